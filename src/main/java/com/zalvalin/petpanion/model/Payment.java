/*
 * Holds one payment record as mapped by Gson from the JSON keys named in each @SerializedName,
 * with a getter and setter for every field. The amounts use three numeric types: int for
 * total_amount and the coin fields, float for vet_amount and admin_amount, and double for
 * refunded_amount. Most fields are primitives, so a key that is absent or null leaves 0 instead of
 * null, and 0 cannot be told apart from a missing value. The quick-advice appointment id and
 * deletedAt are declared as Object and keep whatever JSON type arrives. Instances implement
 * Serializable and can pass through Java serialization.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable {

    @SerializedName("payment_id")
    @Expose
    private int paymentId;
    @SerializedName("new_appointment_id")
    @Expose
    private int newAppointmentId;
    /**
     * Unlike newAppointmentId, this field is an Object, so a JSON null stays null and a number
     * arrives as a Double; for example, 42 becomes 42.0.
     */
    @SerializedName("quick_advice_appointment_id")
    @Expose
    private Object quickAdviceAppointmentId;
    /**
     * As an int, this field only accepts whole numbers. Gson rejects a fractional JSON value such
     * as 12.5 with a parse error instead of rounding it.
     */
    @SerializedName("total_amount")
    @Expose
    private int totalAmount;
    @SerializedName("stripe_charge_id")
    @Expose
    private String stripeChargeId;
    /**
     * Float keeps about seven significant digits and cannot hold most decimal fractions exactly;
     * for example, 0.1f is slightly off 0.1. Any check that vetAmount and adminAmount add up to
     * another amount needs a tolerance.
     */
    @SerializedName("vet_amount")
    @Expose
    private float vetAmount;
    @SerializedName("admin_amount")
    @Expose
    private float adminAmount;
    @SerializedName("coins_used")
    @Expose
    private int coinsUsed;
    @SerializedName("used_coins_amount")
    @Expose
    private int usedCoinsAmount;
    @SerializedName("payment_status")
    @Expose
    private int paymentStatus;
    /**
     * This field is a double, wider than the float amounts above, so copying it into a float loses
     * precision.
     */
    @SerializedName("refunded_amount")
    @Expose
    private double refundedAmount;
    @SerializedName("payment_type")
    @Expose
    private int paymentType;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * As an Object, a JSON null stays null and a string stays a String, so check for null before
     * using the value.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public int getNewAppointmentId() {
        return newAppointmentId;
    }

    public void setNewAppointmentId(int newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    public Object getQuickAdviceAppointmentId() {
        return quickAdviceAppointmentId;
    }

    public void setQuickAdviceAppointmentId(Object quickAdviceAppointmentId) {
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStripeChargeId() {
        return stripeChargeId;
    }

    public void setStripeChargeId(String stripeChargeId) {
        this.stripeChargeId = stripeChargeId;
    }

    public float getVetAmount() {
        return vetAmount;
    }

    public void setVetAmount(float vetAmount) {
        this.vetAmount = vetAmount;
    }

    public float getAdminAmount() {
        return adminAmount;
    }

    public void setAdminAmount(float adminAmount) {
        this.adminAmount = adminAmount;
    }

    public int getCoinsUsed() {
        return coinsUsed;
    }

    public void setCoinsUsed(int coinsUsed) {
        this.coinsUsed = coinsUsed;
    }

    public int getUsedCoinsAmount() {
        return usedCoinsAmount;
    }

    public void setUsedCoinsAmount(int usedCoinsAmount) {
        this.usedCoinsAmount = usedCoinsAmount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public double getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(double refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

}

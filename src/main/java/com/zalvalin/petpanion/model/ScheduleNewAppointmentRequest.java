/*
 * Holds everything sent to book a vet appointment: who books, which vet, pet and slot, the prices
 * and payment details, the symptom-checker answers, push and recording settings, and the card to
 * charge. Gson writes each field under the key in its @SerializedName, taken verbatim, so the keys
 * mix snake_case and camelCase. The only constructor sets every field. Setters can change most of
 * them later. Being Serializable, an instance can also travel through Java serialization.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null object it references is
 * serializable too, including the card detail, the answer list and whatever stripeDump holds;
 * otherwise writeObject throws NotSerializableException.
 */
public class ScheduleNewAppointmentRequest implements Serializable {

    @SerializedName("user_id")
    @Expose
    private int userId;
    /**
     * total_amount, discount_code, payment_status and amount_paid are set only through the
     * constructor and can be read back by getters, but no setter changes them afterwards.
     */
    @SerializedName("total_amount")
    @Expose
    private int totalAmount;
    @SerializedName("discount_code")
    @Expose
    private String discountCode;
    /**
     * Typed Object, so Gson serializes whatever runtime value it holds using that value's own
     * class. A null is left out of the JSON under Gson's default settings.
     */
    @SerializedName("stripe_dump")
    @Expose
    private Object stripeDump;
    @SerializedName("payment_status")
    @Expose
    private int paymentStatus;
    @SerializedName("amount_paid")
    @Expose
    private int amountPaid;
    @SerializedName("vet_user_id")
    @Expose
    private int vetUserId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("vet_availability_time_id")
    @Expose
    private int vetAvailabilityTimeId;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("service_type")
    @Expose
    private int serviceType;
    @SerializedName("user_note")
    @Expose
    private String userNote;
    /**
     * The key is camelCase and spelled exactly like the field, unlike its snake_case neighbours.
     * Gson raises no error when a key does not match the other side, so renaming either one breaks
     * the binding without warning.
     */
    @SerializedName("modicalRecordShow")
    @Expose
    private int modicalRecordShow;
    @SerializedName("payment_type")
    @Expose
    private int paymentType;
    @SerializedName("coins_used")
    @Expose
    private int coinsUsed;
    /**
     * Package-private rather than private. The getAttachments/setAttachments pair and the
     * getSymptomCheckerAnswers/setSymptomCheckerAnswers pair both read and write this same list
     * reference.
     */
    @SerializedName("symptom_checker_answers")
    @Expose
    List<SymptomCheckerAnswer> symptomCheckerAnswers = null;
    @SerializedName("userPushCredSid")
    @Expose
    private String userPushCredSid;
    @SerializedName("vetPushCredSid")
    @Expose
    private String vetPushCredSid;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("recordVideoForUser")
    @Expose
    private int recordVideoForUser;

    @SerializedName("recordAudioForUser")
    @Expose
    private int recordAudioForUser;


    /**
     * Boxed, unlike the int IDs, so it can be null, and Gson's default settings then omit
     * vet_availability_date_id from the JSON. An int field left unset is always written, for
     * example as 0.
     */
    @SerializedName("vet_availability_date_id")
    @Expose
    private  Integer vetAvailabilityDateId ;

    /**
     * Sent under the key card, not a name derived from the field. A null card is omitted like any
     * other null reference.
     */
    @SerializedName("card")
    @Expose
    private UserCardDetail userCardDetail;
    @SerializedName("booking_end_time")
    @Expose
    private String bookingEndTime;
    @SerializedName("booking_start_time")
    @Expose
    private String bookingStartTime;
    @SerializedName("saveCardForLater")
    @Expose
    private int saveCardForLater;

    /**
     * Set only by the constructor, like discount_amount below; the class offers no getter or
     * setter for either. A null value drops the key from Gson's output.
     */
    @SerializedName("user_subscription_id")
    @Expose
    private Integer userSubscriptionId;

    /**
     * Float rather than float, so null is possible and removes discount_amount from the JSON,
     * while 0.0f would still be written as 0.0.
     */
    @SerializedName("discount_amount")
    @Expose
    private Float discount_amount;



    /**
     * Assigns every field positionally, in an order that differs from the declaration order.
     * bookingEndTime comes before bookingStartTime, and both are Strings, as are token, userNote
     * and the push SIDs, so arguments passed in the wrong order still compile and send swapped
     * values. The list and object arguments are stored as given, so later changes the caller makes
     * to the same answer list appear in this request.
     */
    public ScheduleNewAppointmentRequest( int userId,
                                          int vetUserId,
                                          String bookingEndTime,
                                          String bookingStartTime,
                                          int petId,
                                          int vetAvailabilityTimeId,
                                          int amount,
                                          String token,
                                          int serviceType,
                                          String userNote,
                                          int modicalRecordShow,
                                          int paymentType,
                                          int coinsUsed,
                                          List<SymptomCheckerAnswer> symptomCheckerAnswers,
                                          String userPushCredSid,
                                          String vetPushCredSid,
                                          String appointmentDate,
                                          int recordVideoForUser,
                                          UserCardDetail userCardDetail,
                                          Integer vetAvailabilityDateId,
                                          int saveCardForLater,
                                          int recordAudioForUser,
                                          int totalAmount,
                                          String discountCode,
                                          Object stripeDump,
                                          int paymentStatus,
                                          int amountPaid,
                                          Float discount_amount,
                                          Integer userSubscriptionId
   ) {
        this.userId = userId;
        this.vetUserId = vetUserId;
        this.bookingEndTime = bookingEndTime;
        this.bookingStartTime = bookingStartTime;
        this.petId = petId;
        this.vetAvailabilityTimeId = vetAvailabilityTimeId;
        this.amount = amount;
        this.token = token;
        this.serviceType = serviceType;
        this.userNote = userNote;
        this.modicalRecordShow = modicalRecordShow;
        this.paymentType = paymentType;
        this.coinsUsed = coinsUsed;
        this.symptomCheckerAnswers = symptomCheckerAnswers;
        this.userPushCredSid =  userPushCredSid;
        this.vetPushCredSid = vetPushCredSid ;
        this.appointmentDate =  appointmentDate;
        this.recordVideoForUser = recordVideoForUser;
        this.userCardDetail = userCardDetail;
        this.vetAvailabilityDateId = vetAvailabilityDateId ;
        this.saveCardForLater = saveCardForLater;
        this.recordAudioForUser = recordAudioForUser;
        this.totalAmount = totalAmount;
        this.discountCode = discountCode;
        this.stripeDump = stripeDump;
        this.paymentStatus = paymentStatus;
        this.amountPaid = amountPaid;
        this.discount_amount = discount_amount;
        this.userSubscriptionId = userSubscriptionId;
    }

    /**
     * Replaces the value stripeDump received from the constructor. Among the payment fields
     * declared beside it, this is the only one that can be changed after construction.
     */
    public void setStripeDump(Object stripeDump) {
        this.stripeDump = stripeDump;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public Object getStripeDump() {
        return stripeDump;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public int getAmountPaid() {
        return amountPaid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(int vetUserId) {
        this.vetUserId = vetUserId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getVetAvailabilityTimeId() {
        return vetAvailabilityTimeId;
    }

    public void setVetAvailabilityTimeId(int vetAvailabilityTimeId) {
        this.vetAvailabilityTimeId = vetAvailabilityTimeId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public int getModicalRecordShow() {
        return modicalRecordShow;
    }

    public void setModicalRecordShow(int modicalRecordShow) {
        this.modicalRecordShow = modicalRecordShow;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getCoinsUsed() {
        return coinsUsed;
    }

    public void setCoinsUsed(int coinsUsed) {
        this.coinsUsed = coinsUsed;
    }

    /**
     * Returns the same list reference as getSymptomCheckerAnswers. A list set through either pair
     * of accessors is visible through the other.
     */
    public List<SymptomCheckerAnswer> getAttachments() {
        return symptomCheckerAnswers;
    }

    public void setAttachments(List<SymptomCheckerAnswer> symptomCheckerAnswers) {
        this.symptomCheckerAnswers = symptomCheckerAnswers;
    }

    public List<SymptomCheckerAnswer> getSymptomCheckerAnswers() {
        return symptomCheckerAnswers;
    }

    public void setSymptomCheckerAnswers(List<SymptomCheckerAnswer> symptomCheckerAnswers) {
        this.symptomCheckerAnswers = symptomCheckerAnswers;
    }

    public String getUserPushCredSid() {
        return userPushCredSid;
    }

    public void setUserPushCredSid(String userPushCredSid) {
        this.userPushCredSid = userPushCredSid;
    }

    public String getVetPushCredSid() {
        return vetPushCredSid;
    }

    public void setVetPushCredSid(String vetPushCredSid) {
        this.vetPushCredSid = vetPushCredSid;
    }

    public int getRecordVideoForUser() {
        return recordVideoForUser;
    }

    public void setRecordVideoForUser(int recordVideoForUser) {
        this.recordVideoForUser = recordVideoForUser;
    }

    /**
     * May return null. Unboxing that result into an int throws NullPointerException.
     */
    public Integer getVetAvailabilityDateId() {
        return vetAvailabilityDateId;
    }

    public void setVetAvailabilityDateId(Integer vetAvailabilityDateId) {
        this.vetAvailabilityDateId = vetAvailabilityDateId;
    }

    /**
     * Returns the stored card object itself, so changes made to it alter what this request will
     * send.
     */
    public UserCardDetail getUserCardDetail() {
        return userCardDetail;
    }

    public void setUserCardDetail(UserCardDetail userCardDetail) {
        this.userCardDetail = userCardDetail;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public int getSaveCardForLater() {
        return saveCardForLater;
    }

    public void setSaveCardForLater(int saveCardForLater) {
        this.saveCardForLater = saveCardForLater;
    }

    public int getRecordAudioForUser() {
        return recordAudioForUser;
    }

    public void setRecordAudioForUser(int recordAudioForUser) {
        this.recordAudioForUser = recordAudioForUser;
    }
}

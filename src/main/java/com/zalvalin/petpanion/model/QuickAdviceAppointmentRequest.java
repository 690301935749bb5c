/*
 * Collects the values for a quick advice appointment request into one object that Gson writes out
 * under the @SerializedName keys. The constructor sets all fifteen fields in one call, and the
 * setters let single values change before serialization. Ids, amounts and the recording and
 * card-saving options are primitive int, so each is always written, even as 0. The String, card
 * and list fields are left out of the JSON when null under Gson's default settings.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickAdviceAppointmentRequest {

    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("consultation_type")
    @Expose
    private int consulationType;
    /**
     * amount and totalAmount are separate whole-number fields. Nothing here computes one from the
     * other or from coinsUsed and discountCode, so the caller must pass consistent values.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("payment_type")
    @Expose
    private int paymentType;
    @SerializedName("coins_used")
    @Expose
    private int coinsUsed;
    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * Recording choices are int rather than boolean, so the JSON carries a number here;
     * recordAudioForUser and saveCardForLater are the same.
     */
    @SerializedName("recordVideoForUser")
    @Expose
    private int recordVideoForUser;
    @SerializedName("recordAudioForUser")
    @Expose
    private int recordAudioForUser;
    /**
     * Written as a nested object under the key card; a null card is omitted from the output by
     * default.
     */
    @SerializedName("card")
    @Expose    private UserCardDetail userCardDetail;
    @SerializedName("saveCardForLater")
    @Expose    private int saveCardForLater;
    @SerializedName("total_amount")
    @Expose    private int totalAmount;

    @SerializedName("discount_code")
    @Expose    private String discountCode;

    public UserCardDetail getUserCardDetail() {
        return userCardDetail;
    }

    public void setUserCardDetail(UserCardDetail userCardDetail) {
        this.userCardDetail = userCardDetail;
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
    /**
     * Declared below methods, which Gson ignores. Its null initializer never survives
     * construction, because the constructor always assigns the argument, null or not.
     */
    @SerializedName("symptom_checker_answers")
    @Expose
    private List<SymptomCheckerAnswer> symptomCheckerAnswers = null;

    /**
     * Parameter order differs from field order: recordVideoForUser comes right after
     * symptomCheckerAnswers, and recordAudioForUser sits between saveCardForLater and totalAmount.
     * With so many adjacent int parameters, swapping two arguments still compiles, so check each
     * call against this list.
     */
    public QuickAdviceAppointmentRequest(
      int userId,
      int petId,
      int consulationType,
      int amount,
      String token,
      int paymentType,
      int coinsUsed,
      String reason,
      List<SymptomCheckerAnswer> symptomCheckerAnswers,
      int recordVideoForUser,
      UserCardDetail userCardDetail,
      int saveCardForLater,
      int recordAudioForUser,
      int totalAmount,
      String discountCode
    ) {
        this.userId = userId;
        this.petId = petId;
        this.consulationType = consulationType;
        this.amount = amount;
        this.token = token;
        this.paymentType = paymentType;
        this.coinsUsed = coinsUsed;
        this.reason = reason;
        this.symptomCheckerAnswers = symptomCheckerAnswers;
        this.recordVideoForUser=recordVideoForUser;
        this.userCardDetail=userCardDetail;
        this.saveCardForLater=saveCardForLater;
        this.recordAudioForUser=recordAudioForUser;
        this.totalAmount=totalAmount;
        this.discountCode=discountCode;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getConsulationType() {
        return consulationType;
    }

    public void setConsulationType(int consulationType) {
        this.consulationType = consulationType;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<SymptomCheckerAnswer> getSymptomCheckerAnswers() {
        return symptomCheckerAnswers;
    }

    public void setSymptomCheckerAnswers(List<SymptomCheckerAnswer> symptomCheckerAnswers) {
        this.symptomCheckerAnswers = symptomCheckerAnswers;
    }

    public int getRecordVideoForUser() {
        return recordVideoForUser;
    }

    public void setRecordVideoForUser(int recordVideoForUser) {
        this.recordVideoForUser = recordVideoForUser;
    }
}

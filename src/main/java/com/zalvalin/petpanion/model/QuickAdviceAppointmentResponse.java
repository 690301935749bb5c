/*
 * Holds a quick advice appointment record read from JSON by Gson, which fills the fields directly
 * by reflection, so the setters never run during parsing. Most ids and flags are boxed Integer and
 * stay null when their key is missing. The timestamps are raw strings, and vetAcceptedDt and
 * vetUserId are Object, so they accept whatever JSON type arrives.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAdviceAppointmentResponse {

    /**
     * A missing id reads as null, and unboxing it, as in int id = getQuickAdviceAppointmentId(),
     * then throws NullPointerException; the other Integer fields behave the same.
     */
    @SerializedName("quick_advice_appointment_id")
    @Expose
    private Integer quickAdviceAppointmentId;

    @SerializedName("consultation_type")
    @Expose
    private Integer consultationType;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("reason")
    @Expose private    String reason;
    @SerializedName("recordAudioForUser")
    @Expose    private    Integer recordAudioForUser;
    @SerializedName("recordVideoForUser")
    @Expose    private    Integer recordVideoForUser;
    @SerializedName("user_id")
    @Expose    private    Integer userId;
    /**
     * creation_date, createdAt and updatedAt are three separate keys kept as unparsed strings;
     * none is derived from another here.
     */
    @SerializedName("creation_date")
    @Expose
    private String creationDate;
    @SerializedName("updatedAt")
    @Expose    private    String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("advice_appointment_status")
    @Expose    private    Integer adviceAppointmentStatus;
    /**
     * As Object, a JSON string stays a String, a number becomes a Double (7 becomes 7.0), and null
     * stays null, so callers must check the type before use.
     */
    @SerializedName("vet_accepted_dt")
    @Expose    private    Object vetAcceptedDt;
    /**
     * vetUid is a String while vetUserId below is an Object; they come from different keys and
     * nothing here links them.
     */
    @SerializedName("vet_uid")
    @Expose    private    String vetUid;
    @SerializedName("recordVideoForVet")
    @Expose    private    Integer recordVideoForVet;
    @SerializedName("recordAudioForVet")
    @Expose    private    Integer recordAudioForVet;

    /**
     * Integer rather than Boolean, so this flag comes back as a number or null.
     */
    @SerializedName("isVetViewSymptomCheckerAns")
    @Expose    private    Integer isVetViewSymptomCheckerAns;

    /**
     * Reads vetUserId, which is declared after this accessor; field order has no effect on Java or
     * Gson.
     */
    public Object getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Object vetUserId) {
        this.vetUserId = vetUserId;
    }

    /**
     * Same Object mapping as vetAcceptedDt, so a numeric id arrives as a Double rather than an
     * Integer.
     */
    @SerializedName("vet_user_id")
    @Expose    private    Object vetUserId;

    public Integer getRecordVideoForVet() {
        return recordVideoForVet;
    }

    public void setRecordVideoForVet(Integer recordVideoForVet) {
        this.recordVideoForVet = recordVideoForVet;
    }

    public Integer getRecordAudioForVet() {
        return recordAudioForVet;
    }

    public void setRecordAudioForVet(Integer recordAudioForVet) {
        this.recordAudioForVet = recordAudioForVet;
    }

    public Integer getAdviceAppointmentStatus() {
        return adviceAppointmentStatus;
    }

    public void setAdviceAppointmentStatus(Integer adviceAppointmentStatus) {
        this.adviceAppointmentStatus = adviceAppointmentStatus;
    }

    public Object getVetAcceptedDt() {
        return vetAcceptedDt;
    }

    public void setVetAcceptedDt(Object vetAcceptedDt) {
        this.vetAcceptedDt = vetAcceptedDt;
    }

    public String getVetUid() {
        return vetUid;
    }

    public void setVetUid(String vetUid) {
        this.vetUid = vetUid;
    }

    public Integer getIsVetViewSymptomCheckerAns() {
        return isVetViewSymptomCheckerAns;
    }

    public void setIsVetViewSymptomCheckerAns(Integer isVetViewSymptomCheckerAns) {
        this.isVetViewSymptomCheckerAns = isVetViewSymptomCheckerAns;
    }

    public Integer getQuickAdviceAppointmentId() {
        return quickAdviceAppointmentId;
    }

    public void setQuickAdviceAppointmentId(Integer quickAdviceAppointmentId) {
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
    }

    public Integer getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(Integer consultationType) {
        this.consultationType = consultationType;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getRecordAudioForUser() {
        return recordAudioForUser;
    }

    public void setRecordAudioForUser(Integer recordAudioForUser) {
        this.recordAudioForUser = recordAudioForUser;
    }

    public Integer getRecordVideoForUser() {
        return recordVideoForUser;
    }

    public void setRecordVideoForUser(Integer recordVideoForUser) {
        this.recordVideoForUser = recordVideoForUser;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}

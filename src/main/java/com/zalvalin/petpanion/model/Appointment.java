/*
 * Holds one appointment record as Gson reads it from JSON, with each private field bound to its
 * JSON key by @SerializedName and reached through plain getter and setter pairs. The nested
 * appointment time, vet and symptom-checker answers are bound the same way, so one parse fills the
 * whole tree. Implementing Serializable lets Java serialization write an instance out, which at
 * runtime also requires each non-null nested object it holds to be serializable.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Appointment implements Serializable {

    /**
     * All numeric ids and flags are boxed Integer, so a key missing from the JSON leaves the field
     * null. For example, if appointment_status is absent, getAppointmentStatus() == 1 unboxes null
     * and throws NullPointerException, so null-check before comparing.
     */
    @SerializedName("new_appointment_id")
    @Expose
    private Integer newAppointmentId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    @SerializedName("vet_availability_time_id")
    @Expose
    private Integer vetAvailabilityTimeId;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: null stays null, a JSON number
     * becomes a Double and a string becomes a String. Check the runtime type before casting.
     */
    @SerializedName("user_subscription_id")
    @Expose
    private Object userSubscriptionId;
    /**
     * Kept as the raw JSON string with no parsing or format check, so any date or time arithmetic
     * must parse it first.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("appointment_status")
    @Expose
    private Integer appointmentStatus;
    @SerializedName("recordVideoForUser")
    @Expose
    private Integer recordVideoForUser;
    @SerializedName("recordVideoForVet")
    @Expose
    private Integer recordVideoForVet;
    @SerializedName("recordAudioForUser")
    @Expose
    private Integer recordAudioForUser;
    @SerializedName("recordAudioForVet")
    @Expose
    private Integer recordAudioForVet;
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("userPushCredSid")
    @Expose
    private String userPushCredSid;
    @SerializedName("vetPushCredSid")
    @Expose
    private String vetPushCredSid;
    @SerializedName("user_note")
    @Expose
    private String userNote;
    @SerializedName("medicalRecordShow")
    @Expose
    private Integer medicalRecordShow;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Object-typed like userSubscriptionId; its runtime type depends on the JSON value received.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    /**
     * Nested object filled in the same parse; it is null when the key is absent, so check it
     * before reading through it.
     */
    @SerializedName("appointment_time")
    @Expose
    private AppointmentTime appointmentTime;
    /**
     * Explicitly null: a missing key leaves no list at all rather than an empty one, so iterate
     * only after a null check. The setter stores the caller's list reference as is, so later
     * changes to that list show through the getter.
     */
    @SerializedName("symptom_checker_answers")
    @Expose
    private List<SymptomCheckerAnswer> symptomCheckerAnswers = null;
    @SerializedName("vet")
    @Expose
    private Vet vet;
    @SerializedName("appointment_type_id")
    @Expose
    private Integer appointmentTypeId;
    @SerializedName("appointment_type_name")
    @Expose
    private String appointmentTypeName;
    /**
     * Comes from a JSON key separate from appointment_status; neither setter checks or updates the
     * other, so the two can disagree.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public void setNewAppointmentId(Integer newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public Integer getVetAvailabilityTimeId() {
        return vetAvailabilityTimeId;
    }

    public void setVetAvailabilityTimeId(Integer vetAvailabilityTimeId) {
        this.vetAvailabilityTimeId = vetAvailabilityTimeId;
    }

    public Object getUserSubscriptionId() {
        return userSubscriptionId;
    }

    public void setUserSubscriptionId(Object userSubscriptionId) {
        this.userSubscriptionId = userSubscriptionId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public Integer getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(Integer appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public Integer getRecordVideoForUser() {
        return recordVideoForUser;
    }

    public void setRecordVideoForUser(Integer recordVideoForUser) {
        this.recordVideoForUser = recordVideoForUser;
    }

    public Integer getRecordVideoForVet() {
        return recordVideoForVet;
    }

    public void setRecordVideoForVet(Integer recordVideoForVet) {
        this.recordVideoForVet = recordVideoForVet;
    }

    public Integer getRecordAudioForUser() {
        return recordAudioForUser;
    }

    public void setRecordAudioForUser(Integer recordAudioForUser) {
        this.recordAudioForUser = recordAudioForUser;
    }

    public Integer getRecordAudioForVet() {
        return recordAudioForVet;
    }

    public void setRecordAudioForVet(Integer recordAudioForVet) {
        this.recordAudioForVet = recordAudioForVet;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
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

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public Integer getMedicalRecordShow() {
        return medicalRecordShow;
    }

    public void setMedicalRecordShow(Integer medicalRecordShow) {
        this.medicalRecordShow = medicalRecordShow;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public AppointmentTime getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(AppointmentTime appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public List<SymptomCheckerAnswer> getSymptomCheckerAnswers() {
        return symptomCheckerAnswers;
    }

    public void setSymptomCheckerAnswers(List<SymptomCheckerAnswer> symptomCheckerAnswers) {
        this.symptomCheckerAnswers = symptomCheckerAnswers;
    }

    public Vet getVet() {
        return vet;
    }

    public void setVet(Vet vet) {
        this.vet = vet;
    }

    public Integer getAppointmentTypeId() {
        return appointmentTypeId;
    }

    public void setAppointmentTypeId(Integer appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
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

}

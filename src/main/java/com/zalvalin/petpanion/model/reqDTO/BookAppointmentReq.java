/*
 * Request body built through setters and turned into JSON by Gson. It implements Serializable so
 * it can be passed as one object. For Java serialization to succeed, the pet list itself must be a
 * Serializable implementation such as ArrayList, and every map value must be Serializable too.
 * Getters exist only for type, date, start and end time, and notes, so only those can be read back
 * from a built request.
 */
package com.zalvalin.petpanion.model.reqDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Request body of user/add-appointment: a clinic booking for one or more pets. Built on the
 * booking screen and carried to the confirmation screen as a Serializable extra.
 */
public class BookAppointmentReq implements Serializable {

    /**
     * Every field is boxed or a String, so an unset one is null. With Gson's default settings a
     * null field is left out of the JSON rather than sent as 0.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    /**
     * Each pet is a raw HashMap, so Gson writes its keys and values exactly as the caller put
     * them; nothing here fixes their names or types.
     */
    @SerializedName("pet_ids")
    @Expose
    private List<HashMap> petIds;
    @SerializedName("appointment_type_id")
    @Expose
    private Integer appointmentTypeId;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("appointment_start_time")
    @Expose
    private String appointmentStartTime;
    @SerializedName("appointment_end_time")
    @Expose
    private String appointmentEndTime;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * lat and lon are Double objects, unlike the primitive doubles in VetListReq, so a booking can
     * omit the location entirely.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVetClinicId(Integer vetClinicId) {
        this.vetClinicId = vetClinicId;
    }

    public void setPetIds(List<HashMap> petIds) {
        this.petIds = petIds;
    }

    public Integer getAppointmentTypeId() {
        return appointmentTypeId;
    }

    public void setAppointmentTypeId(Integer appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

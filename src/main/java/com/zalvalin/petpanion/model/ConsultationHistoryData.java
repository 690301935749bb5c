/*
 * Holds one past consultation entry parsed by Gson: the appointment id, date, service and status
 * codes, the pet id, and nested Vet and AppointmentTime objects that Gson builds from the JSON
 * objects under "vet" and "appointment_time". Unlike the clinic and clinical-note models, it does
 * not implement Serializable, so it cannot be written with Java serialization as it stands.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationHistoryData {

    @Expose
    @SerializedName("new_appointment_id")
    private Integer newAppointmentId;

    @Expose
    @SerializedName("appointment_date")
    private String appointmentDate;
    /**
     * serviceType and appointmentStatus are Integer codes with no meaning given in this class.
     * Absent keys leave them null, so compare with equals rather than unboxing.
     */
    @Expose
    @SerializedName("service_type")
    private Integer serviceType;
    @Expose
    @SerializedName("appointment_status")
    private Integer appointmentStatus;
    /**
     * Stays null when the response has no "vet" object, so callers must check it before reading
     * vet details.
     */
    @Expose
    @SerializedName("vet")
    private Vet vet;
    @Expose
    @SerializedName("appointment_time")
    private AppointmentTime appointmentTime;
    @Expose
    @SerializedName("pet_id")
    private Integer petId;

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public void setNewAppointmentId(Integer newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(Integer appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public Vet getVet() {
        return vet;
    }

    public void setVet(Vet vet) {
        this.vet = vet;
    }

    public AppointmentTime getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(AppointmentTime appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

}

/*
 * Holds one appointment record parsed from JSON: ids, a type id, start, end and update times as
 * raw strings, notes, a clinic id and a status code.
 */
package com.zalvalin.petpanion.model.respDTO.appointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDto {

    @SerializedName("appointment_id")
    @Expose
    private Integer appointmentId;
    @SerializedName("appointment_type_id")
    @Expose
    private Integer appointmentTypeId;
    /**
     * Start and end times stay as the server's strings; nothing here parses them, so callers must
     * format or compare them.
     */
    @SerializedName("appointment_start_time")
    @Expose
    private String appointmentStartTime;
    @SerializedName("appointment_end_time")
    @Expose
    private String appointmentEndTime;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    /**
     * This key is camelCase updatedAt, unlike the snake_case keys around it. Gson matches keys
     * exactly, so the annotation value must keep this form.
     */
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Boxed, so a missing appointment_status reads as null. Unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("appointment_status")
    @Expose
    private Integer appointmentStatus;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public Integer getAppointmentTypeId() {
        return appointmentTypeId;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getVetClinicId() {
        return vetClinicId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getAppointmentStatus() {
        return appointmentStatus;
    }
}

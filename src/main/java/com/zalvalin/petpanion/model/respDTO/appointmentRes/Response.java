/*
 * Wraps the single appointment object that arrives under the JSON key appointment; getAppointment
 * returns null when that key is absent.
 */
package com.zalvalin.petpanion.model.respDTO.appointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("appointment")
    @Expose
    private AppointmentDto appointment;

    public AppointmentDto getAppointment() {
        return appointment;
    }

    public void setAppointment(AppointmentDto appointment) {
        this.appointment = appointment;
    }
}

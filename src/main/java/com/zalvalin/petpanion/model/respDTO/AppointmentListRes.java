/*
 * Holds a reply whose response key is a list of Appointment. success is a primitive, so a missing
 * key reads as false, and getResponse returns null rather than an empty list when response is
 * absent.
 */
package com.zalvalin.petpanion.model.respDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.Appointment;

import java.util.List;

public class AppointmentListRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<Appointment> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Appointment> getResponse() {
        return response;
    }
}

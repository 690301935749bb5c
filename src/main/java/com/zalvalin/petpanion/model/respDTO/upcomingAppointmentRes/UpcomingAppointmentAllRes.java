/*
 * Reply envelope for upcoming appointments whose response key maps to one UpcomingAppointmentRes
 * object, not a list; the list sits one level down.
 */
package com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingAppointmentAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The field and getter are named for their type rather than for the response key they are read
     * from.
     */
    @SerializedName("response")
    @Expose
    private UpcomingAppointmentRes upcomingAppointmentRes;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UpcomingAppointmentRes getUpcomingAppointmentRes() {
        return upcomingAppointmentRes;
    }
}

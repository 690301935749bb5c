/*
 * Inner body of the upcoming-appointments reply, holding the upcoming_appointment_list rows, which
 * reuse the dashboard's UpcomingAppointmentList type.
 */
package com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.UpcomingAppointmentList;

import java.util.ArrayList;

public class UpcomingAppointmentRes {

    /**
     * Null when the key is absent.
     */
    @SerializedName("upcoming_appointment_list")
    @Expose
    private ArrayList<UpcomingAppointmentList> upcomingAppointmentList;

    public ArrayList<UpcomingAppointmentList> getUpcomingAppointmentList() {
        return upcomingAppointmentList;
    }
}

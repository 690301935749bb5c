/*
 * Holds the dashboard reply: success, message and a single response object parsed into
 * DashboardRes. That object is read through getDashboardRes rather than getResponse.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private DashboardRes dashboardRes;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DashboardRes getDashboardRes() {
        return dashboardRes;
    }
}

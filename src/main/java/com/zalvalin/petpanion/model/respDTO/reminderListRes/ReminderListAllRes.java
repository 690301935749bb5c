/*
 * Holds the reminder list reply: success, message and a response object parsed into ReminderRes.
 * That object is read through getReminderRes, and it is null when the response key is absent.
 */
package com.zalvalin.petpanion.model.respDTO.reminderListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderListAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private ReminderRes reminderRes;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ReminderRes getReminderRes() {
        return reminderRes;
    }
}

/*
 * Read-only Gson model of one notification: every field comes from JSON and has only a getter, and
 * there are no setters. Call fields (access token, room name, vet id and vet name) sit beside the
 * generic message, type and creation time.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "notification_list". For a call notification (types 13 and 15) "data" holds the
 * call details as JSON text.
 */
public class NotificationModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * A primitive, so a missing "notification_type" reads as 0.
     */
    @SerializedName("notification_type")
    @Expose
    private int notificationType;
    /**
     * Boxed, so it is null when the entry has no such key; check for null before unboxing.
     */
    @SerializedName("new_appointment_id")
    @Expose
    private Integer newAppointmentId;
    /**
     * The JSON key keeps the "is" prefix, but the field drops it. It is false when the key is
     * absent.
     */
    @SerializedName("isAppointmentExpired")
    @Expose
    private boolean appointmentExpired;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("vet_user_id")
    @Expose
    private String vetUserId;
    @SerializedName("vetUserName")
    @Expose
    private String vetUserName;
    /**
     * Kept as plain text, not as a nested object, so callers must parse its contents themselves.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public boolean isAppointmentExpired() {
        return appointmentExpired;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getVetUserId() {
        return vetUserId;
    }

    public String getVetUserName() {
        return vetUserName;
    }

    public String getData() {
        return data;
    }
}

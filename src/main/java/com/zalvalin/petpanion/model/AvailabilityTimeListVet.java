/*
 * Holds the same availability slot fields as AvailabilityTimeList, bound to the same JSON keys,
 * but with boxed Integer numbers, no selection flag and no Serializable. Because the numbers are
 * boxed, a missing key reads back as null instead of 0. That lets callers tell an absent value
 * from zero, but unboxing a null getter result throws NullPointerException. Without Serializable,
 * an instance cannot go through Java serialization the way AvailabilityTimeList can.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson builds instances through the implicit no-arg
 * constructor, and every field starts null until its key is read.
 */
public class AvailabilityTimeListVet {

    @SerializedName("vet_availability_time_id")
    @Expose
    private Integer vetAvailabilityTimeId;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    @SerializedName("availability_date")
    @Expose
    private String availabilityDate;
    @SerializedName("availability_start_time")
    @Expose
    private String availabilityStartTime;
    @SerializedName("availability_end_time")
    @Expose
    private String availabilityEndTime;
    /**
     * Example: if the slot JSON omits video_call, getVideoCall() returns null, and getVideoCall()
     * == 1 then throws NullPointerException while unboxing; null-check the result first.
     */
    @SerializedName("video_call")
    @Expose
    private Integer videoCall;
    @SerializedName("audio_call")
    @Expose
    private Integer audioCall;
    @SerializedName("online_chat")
    @Expose
    private Integer onlineChat;
    @SerializedName("home_visit")
    @Expose
    private Integer homeVisit;
    @SerializedName("isBooked")
    @Expose
    private Integer isBooked;
    @SerializedName("shift_type")
    @Expose
    private Integer shiftType;
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Object-typed, so its runtime type follows the JSON value: null, a String, or a Double for
     * numbers.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("vet_availability_date_id")
    @Expose
    private Integer vetAvailabilityDateId;

    /**
     * Accessors appear in a different order from the fields but pair one-to-one with them. Since
     * every field is private, a newly added field needs its own getter and setter to be usable
     * outside this class.
     */
    public String getAvailabilityEndTime() {
        return availabilityEndTime;
    }

    public void setAvailabilityEndTime(String availabilityEndTime) {
        this.availabilityEndTime = availabilityEndTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getVetAvailabilityTimeId() {
        return vetAvailabilityTimeId;
    }

    public void setVetAvailabilityTimeId(Integer vetAvailabilityTimeId) {
        this.vetAvailabilityTimeId = vetAvailabilityTimeId;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Integer getAudioCall() {
        return audioCall;
    }

    public void setAudioCall(Integer audioCall) {
        this.audioCall = audioCall;
    }

    public Integer getShiftType() {
        return shiftType;
    }

    public void setShiftType(Integer shiftType) {
        this.shiftType = shiftType;
    }

    public Integer getHomeVisit() {
        return homeVisit;
    }

    public void setHomeVisit(Integer homeVisit) {
        this.homeVisit = homeVisit;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getAvailabilityStartTime() {
        return availabilityStartTime;
    }

    public void setAvailabilityStartTime(String availabilityStartTime) {
        this.availabilityStartTime = availabilityStartTime;
    }

    public String getAvailabilityDate() {
        return availabilityDate;
    }

    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public Integer getVetAvailabilityDateId() {
        return vetAvailabilityDateId;
    }

    public void setVetAvailabilityDateId(Integer vetAvailabilityDateId) {
        this.vetAvailabilityDateId = vetAvailabilityDateId;
    }

    public Integer getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(Integer videoCall) {
        this.videoCall = videoCall;
    }

    public Integer getOnlineChat() {
        return onlineChat;
    }

    public void setOnlineChat(Integer onlineChat) {
        this.onlineChat = onlineChat;
    }

    public Integer getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(Integer isBooked) {
        this.isBooked = isBooked;
    }
}

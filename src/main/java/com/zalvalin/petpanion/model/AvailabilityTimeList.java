/*
 * Holds one availability time slot as Gson reads it from JSON, plus an isSelected flag that
 * carries no Gson annotations. Every numeric field is a primitive int, so a key missing from the
 * JSON reads back as 0 and no getter can throw while unboxing. Being Serializable, an instance,
 * including its selection state, can be written out with Java serialization.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flags such as videoCall, isBooked and isDeleted are int codes; 0 is both a possible JSON value
 * and the default for an absent key, so the two cases cannot be told apart here.
 */
public class AvailabilityTimeList implements Serializable {

    @SerializedName("vet_availability_time_id")
    @Expose
    private int vetAvailabilityTimeId;
    @SerializedName("vet_user_id")
    @Expose
    private int vetUserId;
    @SerializedName("availability_date")
    @Expose
    private String availabilityDate;
    @SerializedName("availability_start_time")
    @Expose
    private String availabilityStartTime;
    @SerializedName("availability_end_time")
    @Expose
    private String availabilityEndTime;
    @SerializedName("video_call")
    @Expose
    private int videoCall;
    @SerializedName("audio_call")
    @Expose
    private int audioCall;
    @SerializedName("online_chat")
    @Expose
    private int onlineChat;
    @SerializedName("home_visit")
    @Expose
    private int homeVisit;
    @SerializedName("isBooked")
    @Expose
    private int isBooked;
    @SerializedName("shift_type")
    @Expose
    private int shiftType;
    @SerializedName("isDeleted")
    @Expose
    private int isDeleted;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Typed Object: Gson fills it with whatever JSON value arrives (null, a String, or a Double
     * for a number), so callers must check its runtime type before casting.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("vet_availability_date_id")
    @Expose
    private int vetAvailabilityDateId;

    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getVetAvailabilityTimeId() {
        return vetAvailabilityTimeId;
    }

    public void setVetAvailabilityTimeId(int vetAvailabilityTimeId) {
        this.vetAvailabilityTimeId = vetAvailabilityTimeId;
    }

    public int getVetAvailabilityDateId() {
        return vetAvailabilityDateId;
    }

    public void setVetAvailabilityDateId(int vetAvailabilityDateId) {
        this.vetAvailabilityDateId = vetAvailabilityDateId;
    }

    public int getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(int vetUserId) {
        this.vetUserId = vetUserId;
    }


    public String getAvailabilityDate() {
        return availabilityDate;
    }

    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public String getAvailabilityStartTime() {
        return availabilityStartTime;
    }

    public void setAvailabilityStartTime(String availabilityStartTime) {
        this.availabilityStartTime = availabilityStartTime;
    }

    public String getAvailabilityEndTime() {
        return availabilityEndTime;
    }

    public void setAvailabilityEndTime(String availabilityEndTime) {
        this.availabilityEndTime = availabilityEndTime;
    }

    public int getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(int videoCall) {
        this.videoCall = videoCall;
    }

    public int getAudioCall() {
        return audioCall;
    }

    public void setAudioCall(int audioCall) {
        this.audioCall = audioCall;
    }

    public int getOnlineChat() {
        return onlineChat;
    }

    public void setOnlineChat(int onlineChat) {
        this.onlineChat = onlineChat;
    }

    public int getHomeVisit() {
        return homeVisit;
    }

    public void setHomeVisit(int homeVisit) {
        this.homeVisit = homeVisit;
    }

    public int getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public int getShiftType() {
        return shiftType;
    }

    public void setShiftType(int shiftType) {
        this.shiftType = shiftType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

}

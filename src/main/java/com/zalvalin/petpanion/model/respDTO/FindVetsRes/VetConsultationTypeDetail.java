/*
 * Maps one JSON object describing which consultation modes a vet user offers. Gson reads it
 * through the @SerializedName keys, and plain getters and setters expose the fields. The four mode
 * flags, the two ids and the timestamps are independent values, and nothing here checks or
 * combines them.
 */
package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so the whole object must be serializable for Java serialization to
 * succeed, including whatever runtime value deletedAt holds.
 */
public class VetConsultationTypeDetail implements Serializable {
    @SerializedName("vet_service_provide_id")
    @Expose
    private Integer vetServiceProvideId;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    /**
     * The mode flags are boxed Integers, so a key missing from the JSON leaves them null, and
     * unboxing one into an int would throw NullPointerException.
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
    /**
     * Timestamps are kept as the raw JSON strings; no parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null stays null and a string
     * becomes a String.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;

    public Integer getVetServiceProvideId() {
        return vetServiceProvideId;
    }

    public void setVetServiceProvideId(Integer vetServiceProvideId) {
        this.vetServiceProvideId = vetServiceProvideId;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public Integer getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(Integer videoCall) {
        this.videoCall = videoCall;
    }

    public Integer getAudioCall() {
        return audioCall;
    }

    public void setAudioCall(Integer audioCall) {
        this.audioCall = audioCall;
    }

    public Integer getOnlineChat() {
        return onlineChat;
    }

    public void setOnlineChat(Integer onlineChat) {
        this.onlineChat = onlineChat;
    }

    public Integer getHomeVisit() {
        return homeVisit;
    }

    public void setHomeVisit(Integer homeVisit) {
        this.homeVisit = homeVisit;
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

package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded call with a vet: when it was made and where the recording is.
 */
public class RecordedWithUserModel {

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("recording_url")
    @Expose
    private String recordingUrl;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }
}

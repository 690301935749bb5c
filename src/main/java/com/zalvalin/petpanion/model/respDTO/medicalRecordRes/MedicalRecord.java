/*
 * Holds one medical record entry: a records string, an uploader code, and creation and update
 * times kept as strings.
 */
package com.zalvalin.petpanion.model.respDTO.medicalRecordRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalRecord {

    /**
     * The records value is stored as a single string, exactly as sent.
     */
    @SerializedName("records")
    @Expose
    private String records;
    /**
     * A primitive int, so a missing uploaded_by reads as 0.
     */
    @SerializedName("uploaded_by")
    @Expose
    private int uploadedBy;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public String getRecords() {
        return records;
    }

    public int getUploadedBy() {
        return uploadedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

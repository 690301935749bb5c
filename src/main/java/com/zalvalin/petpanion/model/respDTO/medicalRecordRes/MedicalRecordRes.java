/*
 * Holds a reply whose response object parses into this package's Response, which holds the
 * medical_records list. Callers reach the records through getResponse().getMedicalRecords().
 */
package com.zalvalin.petpanion.model.respDTO.medicalRecordRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalRecordRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private Response response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Response getResponse() {
        return response;
    }
}

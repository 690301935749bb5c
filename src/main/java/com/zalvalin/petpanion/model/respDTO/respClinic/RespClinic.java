/*
 * Reply envelope for clinic search: success, message and a List of ResponseClinicDto rows, each
 * the same record as Clinic.
 */
package com.zalvalin.petpanion.model.respDTO.respClinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespClinic {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the reply has no response key.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseClinicDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseClinicDto> getResponse() {
        return response;
    }
}

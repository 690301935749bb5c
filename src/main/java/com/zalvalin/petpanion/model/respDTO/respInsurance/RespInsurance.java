/*
 * Reply envelope for insurance companies: success, message and InsuranceDto rows taken from the
 * response key.
 */
package com.zalvalin.petpanion.model.respDTO.respInsurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespInsurance {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no response key.
     */
    @SerializedName("response")
    @Expose
    private List<InsuranceDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<InsuranceDto> getResponse() {
        return response;
    }
}

/*
 * Reply envelope for a list of RespAllergyDto rows: Gson fills success, message and response from
 * the JSON keys of the same names, and callers read them through the three getters.
 */
package com.zalvalin.petpanion.model.respDTO.respAllergy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespAllergy {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the reply has no response key.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<RespAllergyDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RespAllergyDto> getResponse() {
        return response;
    }
}

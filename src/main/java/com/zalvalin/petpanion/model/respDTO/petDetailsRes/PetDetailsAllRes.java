/*
 * Holds the pet details reply: success, message and a single response object parsed into
 * PetDetailRes. That object is read through getPetDetailRes, and it is null when the response key
 * is absent.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetDetailsAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private PetDetailRes petDetailRes;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PetDetailRes getPetDetailRes() {
        return petDetailRes;
    }
}

/*
 * Reply envelope for a breed list: success, message and BreedDtoList rows mapped from the keys
 * success, message and response.
 */
package com.zalvalin.petpanion.model.respDTO.respBreed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespBreed {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as List, so Gson fills it with its default list implementation; null when the key
     * is absent.
     */
    @SerializedName("response")
    @Expose
    private List<BreedDtoList> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<BreedDtoList> getResponse() {
        return response;
    }
}

/*
 * Reply envelope for cat breeds, whose ResponseCatList rows are the same record as BreedDtoList;
 * unlike most envelopes here, its flag is read through isSuccess.
 */
package com.zalvalin.petpanion.model.respDTO.respCatBreed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespCatBreed {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no response key; an empty JSON array gives an empty list.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<ResponseCatList> response;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ResponseCatList> getResponse() {
        return response;
    }
}

/*
 * Reply envelope for the colour list, whose ColorListDto rows are PetColors records and so fit
 * wherever a pet's colours are expected.
 */
package com.zalvalin.petpanion.model.respDTO.respColor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespColor {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<ColorListDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ColorListDto> getResponse() {
        return response;
    }
}

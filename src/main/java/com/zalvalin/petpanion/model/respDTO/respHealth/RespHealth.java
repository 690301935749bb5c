/*
 * Reply envelope for health issues with only a success flag and RespHealthDto rows; unlike the
 * other envelopes, it maps no message key.
 */
package com.zalvalin.petpanion.model.respDTO.respHealth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespHealth {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("response")
    @Expose
    private ArrayList<RespHealthDto> response;

    public boolean getSuccess() {
        return success;
    }

    public ArrayList<RespHealthDto> getResponse() {
        return response;
    }
}

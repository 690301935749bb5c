/*
 * Reply envelope for microchip companies: success, message and MircrochipDto rows read from the
 * response key.
 */
package com.zalvalin.petpanion.model.respDTO.respMicrochip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespMicrochip {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent.
     */
    @SerializedName("response")
    @Expose
    private List<MircrochipDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MircrochipDto> getResponse() {
        return response;
    }
}

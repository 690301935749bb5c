/*
 * Holds the smallest reply shape, with only success and message, for calls whose data is not read.
 * Gson ignores any other keys in the body.
 */
package com.zalvalin.petpanion.model.respDTO.commonResp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespCommon {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Reply holding only a success flag and a message, mapped by Gson from the keys success and
 * message; a missing success key leaves the flag false.
 */
package com.zalvalin.petpanion.model.respDTO.respAddColor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespAddColor {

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

/*
 * Holds the happiness wellness reply: success and a response object of this package's Response
 * type. No message key is mapped.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HappinessWellnessRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("response")
    @Expose
    private Response response;

    public boolean getSuccess() {
        return success;
    }

    public Response getResponse() {
        return response;
    }
}

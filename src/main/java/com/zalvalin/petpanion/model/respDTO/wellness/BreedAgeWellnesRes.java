/*
 * Breed and age wellness reply: success through isSuccess and a body of the Response type declared
 * in this wellness package, not the login one.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreedAgeWellnesRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("response")
    @Expose
    private Response response;

    public boolean isSuccess() {
        return success;
    }

    public Response getResponse() {
        return response;
    }
}

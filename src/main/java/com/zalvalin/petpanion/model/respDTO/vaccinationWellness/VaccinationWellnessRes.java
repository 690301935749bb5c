/*
 * Vaccination wellness reply: a success flag and a response body typed by this package's own
 * Response class, not the login Response.
 */
package com.zalvalin.petpanion.model.respDTO.vaccinationWellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VaccinationWellnessRes {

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

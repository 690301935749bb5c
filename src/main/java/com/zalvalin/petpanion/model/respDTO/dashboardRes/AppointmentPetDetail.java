/*
 * Holds one pet attached to an appointment and maps only its name from the pet_name key.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentPetDetail {

    @SerializedName("pet_name")
    @Expose
    private String petName;

    public String getPetName() {
        return petName;
    }
}

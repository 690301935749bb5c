/*
 * Holds only the pets_health object, typed by this wellness package's PetsHealth, not the weight
 * one.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetDetails {

    @SerializedName("pets_health")
    @Expose
    private PetsHealth petsHealth;

    public PetsHealth getPetsHealth() {
        return petsHealth;
    }
}

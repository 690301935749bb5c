/*
 * Holds the breed object nested in pet data and maps only breed_name. Gson ignores the breed
 * object's other keys.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BreedDetail implements Serializable {

    @SerializedName("breed_name")
    @Expose
    private String breedName;

    public String getBreedName() {
        return breedName;
    }
}

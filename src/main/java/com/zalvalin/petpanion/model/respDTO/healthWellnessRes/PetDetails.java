/*
 * Holds the pet data of the health wellness reply: saved answers, additional details and health
 * objects. It shares AnsList with the happiness variant but reads health_ans_list instead of
 * happiness_ans_list, so the two classes cannot be swapped.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.wellness.AnsList;

import java.util.ArrayList;

public class PetDetails {

    @SerializedName("health_ans_list")
    @Expose
    private ArrayList<AnsList> healthAnsList;
    @SerializedName("pets_additional_detail")
    @Expose
    private PetsAdditionalDetail petsAdditionalDetail;
    @SerializedName("pets_health")
    @Expose
    private PetsHealth petsHealth;

    public ArrayList<AnsList> getHealthAnsList() {
        return healthAnsList;
    }

    public PetsAdditionalDetail getPetsAdditionalDetail() {
        return petsAdditionalDetail;
    }

    public PetsHealth getPetsHealth() {
        return petsHealth;
    }
}

/*
 * Holds the pet data of the happiness wellness reply: the saved answers as AnsList entries and a
 * PetsActivityBehaviour object. A class of the same name sits in the health wellness package, so
 * imports must pick the right one.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.wellness.AnsList;

import java.util.ArrayList;

public class PetDetails {

    @SerializedName("happiness_ans_list")
    @Expose
    private ArrayList<AnsList> happinessAnsList;
    @SerializedName("pets_activity_behaviour")
    @Expose
    private PetsActivityBehaviour petsActivityBehaviour;

    public ArrayList<AnsList> getHappinessAnsList() {
        return happinessAnsList;
    }

    public PetsActivityBehaviour getPetsActivityBehaviour() {
        return petsActivityBehaviour;
    }
}

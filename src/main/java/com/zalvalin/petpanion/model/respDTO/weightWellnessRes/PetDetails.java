/*
 * Pet section of the weight wellness reply: the pet's health object of this package's PetsHealth
 * type, its weight points and its saved dental answers as AnsList rows.
 */
package com.zalvalin.petpanion.model.respDTO.weightWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeightGraph;
import com.zalvalin.petpanion.model.respDTO.wellness.AnsList;

import java.util.ArrayList;
import java.util.List;

/**
 * weight_graph holds petDetailsRes.WeightGraph rows, the type the weight chart takes.
 */
public class PetDetails {

    @SerializedName("pets_health")
    @Expose
    private PetsHealth petsHealth;
    @SerializedName("weight_graph")
    @Expose
    private List<WeightGraph> weightGraph;
    /**
     * Each AnsList carries a question id and the chosen answer ids; the list is null when the
     * reply omits dental_ans_list.
     */
    @SerializedName("dental_ans_list")
    @Expose
    private ArrayList<AnsList> dentalAnsList;

    public PetsHealth getPetsHealth() {
        return petsHealth;
    }

    public List<WeightGraph> getWeightGraph() {
        return weightGraph;
    }

    public ArrayList<AnsList> getDentalAnsList() {
        return dentalAnsList;
    }
}

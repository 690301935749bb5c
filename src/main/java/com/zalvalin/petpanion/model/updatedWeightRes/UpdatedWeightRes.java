/*
 * Pairs a success flag with one weight point.
 */
package com.zalvalin.petpanion.model.updatedWeightRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeightGraph;

/**
 * Answer of user/add-update-pet-weight-stat: the weight entry just added.
 */
public class UpdatedWeightRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * A single WeightGraph object, not a list as in the weight wellness reply; null when the key
     * is absent.
     */
    @SerializedName("weight_graph")
    @Expose
    private WeightGraph weightGraph;

    public boolean getSuccess() {
        return success;
    }

    public WeightGraph getWeightGraph() {
        return weightGraph;
    }
}

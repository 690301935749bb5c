/*
 * Holds the parsed body of a dental wellness response: pet details, the stored score set and one
 * overall wellness score, each filled by Gson from its snake_case key. Its PetDetails and AllScore
 * types are imported from the weight wellness response package, so a change to those classes
 * changes the shape read here too.
 */
package com.zalvalin.petpanion.model.respDTO.dentalWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.weightWellnessRes.AllScore;
import com.zalvalin.petpanion.model.respDTO.weightWellnessRes.PetDetails;

public class Response {

    @SerializedName("pet_details")
    @Expose
    private PetDetails petDetails;
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    /**
     * Boxed so that a missing or null key leaves it null; unboxing it to int without a check
     * throws NullPointerException.
     */
    @SerializedName("wellness_score")
    @Expose
    private Integer wellnessScore;

    public PetDetails getPetDetails() {
        return petDetails;
    }

    public void setPetDetails(PetDetails petDetails) {
        this.petDetails = petDetails;
    }

    public AllScore getAllScore() {
        return allScore;
    }

    public void setAllScore(AllScore allScore) {
        this.allScore = allScore;
    }

    public Integer getWellnessScore() {
        return wellnessScore;
    }

    public void setWellnessScore(Integer wellnessScore) {
        this.wellnessScore = wellnessScore;
    }

}

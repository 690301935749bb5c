/*
 * Holds the parsed body of a vaccination wellness reply, which Gson fills from the annotated JSON
 * keys, and reuses the AllScore and PetDetails types from the wellness package rather than the
 * weight wellness ones.
 */
package com.zalvalin.petpanion.model.respDTO.vaccinationWellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.wellness.AllScore;
import com.zalvalin.petpanion.model.respDTO.wellness.PetDetails;

public class Response {

    @SerializedName("pet_details")
    @Expose
    private PetDetails petDetails;
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    /**
     * Boxed Integer, so a missing or null wellness_score stays null rather than 0; assigning it to
     * an int variable then throws a NullPointerException.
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

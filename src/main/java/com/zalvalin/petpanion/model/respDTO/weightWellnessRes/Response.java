/*
 * Top-level body of the weight wellness reply, which Gson fills with pet details, this package's
 * AllScore and an overall wellness score.
 */
package com.zalvalin.petpanion.model.respDTO.weightWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("pet_details")
    @Expose
    private PetDetails petDetails;
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    /**
     * Primitive int, so a missing or null wellness_score reads as 0, unlike the boxed Integer in
     * the vaccination wellness Response.
     */
    @SerializedName("wellness_score")
    @Expose
    private int wellnessScore;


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

    public int getWellnessScore() {
        return wellnessScore;
    }

    public void setWellnessScore(int wellnessScore) {
        this.wellnessScore = wellnessScore;
    }

}

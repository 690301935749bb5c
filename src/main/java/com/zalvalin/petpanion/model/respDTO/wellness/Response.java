/*
 * Top-level body of the wellness reply, which Gson fills with pet details, the Serializable
 * AllScore, a human-year figure, a health issue count and an overall wellness score.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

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
     * Primitive ints, so a missing or null pet_human_year, health_issue_count or wellness_score
     * reads as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("pet_human_year")
    @Expose
    private int petHumanYear;
    /**
     * Taken from the server as sent; nothing here checks it against the number of entries in any
     * health issue list.
     */
    @SerializedName("health_issue_count")
    @Expose
    private int healthIssueCount;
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

    public int getPetHumanYear() {
        return petHumanYear;
    }

    public void setPetHumanYear(int petHumanYear) {
        this.petHumanYear = petHumanYear;
    }

    public int getHealthIssueCount() {
        return healthIssueCount;
    }

    public void setHealthIssueCount(int healthIssueCount) {
        this.healthIssueCount = healthIssueCount;
    }

    public int getWellnessScore() {
        return wellnessScore;
    }

    public void setWellnessScore(int wellnessScore) {
        this.wellnessScore = wellnessScore;
    }

}

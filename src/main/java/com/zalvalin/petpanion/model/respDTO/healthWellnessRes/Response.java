/*
 * Top-level body of the health and wellness reply, which Gson fills from JSON: pet details, a list
 * of health issues, an aggregate score object and a single wellness score. Each field reads the
 * JSON key named in its @SerializedName.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("pet_details")
    @Expose
    private PetDetails petDetails;
    /**
     * Left null, not empty, when the key is absent.
     */
    @SerializedName("health_issue_list")
    @Expose
    private List<HealthIssueList> healthIssueList = null;
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    /**
     * Integer, so a missing score is null rather than 0.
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

    public List<HealthIssueList> getHealthIssueList() {
        return healthIssueList;
    }

    public void setHealthIssueList(List<HealthIssueList> healthIssueList) {
        this.healthIssueList = healthIssueList;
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

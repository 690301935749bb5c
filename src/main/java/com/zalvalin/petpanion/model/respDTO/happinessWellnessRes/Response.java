/*
 * Holds the parsed body of a happiness wellness response: pet details, the list of behaviour
 * issues, the stored score set and one overall wellness score. Unlike the dental response, its
 * PetDetails, BehaviourIssueList and AllScore are not imported and so resolve to types in this
 * same package, letting this response's shape differ from the weight wellness one.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("pet_details")
    @Expose
    private PetDetails petDetails;

    /**
     * Stays null, not empty, when the behaviour_issue_list key is missing, so callers must check
     * it before iterating.
     */
    @SerializedName("behaviour_issue_list")
    @Expose
    private List<BehaviourIssueList> behaviourIssueList = null;

    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    @SerializedName("wellness_score")
    @Expose
    private Integer wellnessScore;

    public PetDetails getPetDetails() {
        return petDetails;
    }

    public void setPetDetails(PetDetails petDetails) {
        this.petDetails = petDetails;
    }

    public List<BehaviourIssueList> getBehaviourIssueList() {
        return behaviourIssueList;
    }

    public void setBehaviourIssueList(List<BehaviourIssueList> behaviourIssueList) {
        this.behaviourIssueList = behaviourIssueList;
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

/*
 * Carries a pet's activity, training and behaviour profile, which Gson decodes from the
 * pets_activity_behaviour object nested in PetsDetail. Every field is bound to a JSON key by its
 * SerializedName, and the plain accessors do no checking or conversion. The nested goalGraph links
 * the record to its day, week and month average series. Numeric fields are boxed Integers, so any
 * key absent from the response leaves null, and auto-unboxing that into an int throws
 * NullPointerException.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.respBehaviour.BehaviourDto;

import java.io.Serializable;
import java.util.ArrayList;

public class PetsActivityBehaviour implements Serializable {

    @SerializedName("pet_activity_behaviour_id")
    @Expose
    private Integer petActivityBehaviourId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * activeType and trainedType are numeric codes passed through as received; this class does not
     * map them to labels.
     */
    @SerializedName("active_type")
    @Expose
    private Integer activeType;
    @SerializedName("trained_type")
    @Expose
    private Integer trainedType;

    /**
     * A single issue id and name sit alongside behaviourIssueArray, and nothing in this class
     * keeps the single fields consistent with the list, so code reading one should not assume the
     * other matches.
     */
    @SerializedName("behaviour_issue_id")
    @Expose
    private Integer behaviourIssueId;
    /**
     * This and the isGoodWith fields are integer flags from the server, not booleans; compare them
     * with equals, or null-check before unboxing.
     */
    @SerializedName("isBehaviourIssues")
    @Expose
    private Integer isBehaviourIssues;
    @SerializedName("upset_with")
    @Expose
    private String upsetWith;
    @SerializedName("isGoodWithStrangers")
    @Expose
    private Integer isGoodWithStrangers;
    @SerializedName("isGoodWithChildrens")
    @Expose
    private Integer isGoodWithChildrens;
    @SerializedName("isGoodWithDogs")
    @Expose
    private Integer isGoodWithDogs;
    @SerializedName("isGoodWithCats")
    @Expose
    private Integer isGoodWithCats;
    /**
     * Timestamps stay raw strings in whatever format the server sends; parse them where they are
     * used.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Starts as null rather than an empty list, so a missing key leaves getBehaviourIssueArray
     * returning null; the setter stores the given list reference as is.
     */
    @SerializedName("behaviourIssueArray")
    @Expose
    private ArrayList<BehaviourDto> behaviourIssueArray = null;

    @SerializedName("behaviour_issue_name")
    @Expose
    private String behaviourIssueName;
    /**
     * Nested object decoded into GoalGraph, whose lists hold the averaged series; it is null when
     * the response has no goal_graph key.
     */
    @SerializedName("goal_graph")
    @Expose
    private GoalGraph goalGraph;

    public ArrayList<BehaviourDto> getBehaviourIssueArray() {
        return behaviourIssueArray;
    }

    public void setBehaviourIssueArray(ArrayList<BehaviourDto> behaviourIssueArray) {
        this.behaviourIssueArray = behaviourIssueArray;
    }

    public Integer getPetActivityBehaviourId() {
        return petActivityBehaviourId;
    }

    public void setPetActivityBehaviourId(Integer petActivityBehaviourId) {
        this.petActivityBehaviourId = petActivityBehaviourId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getActiveType() {
        return activeType;
    }

    public void setActiveType(Integer activeType) {
        this.activeType = activeType;
    }

    public Integer getTrainedType() {
        return trainedType;
    }

    public void setTrainedType(Integer trainedType) {
        this.trainedType = trainedType;
    }

    public Integer getIsBehaviourIssues() {
        return isBehaviourIssues;
    }

    public void setIsBehaviourIssues(Integer isBehaviourIssues) {
        this.isBehaviourIssues = isBehaviourIssues;
    }

    public Integer getBehaviourIssueId() {
        return behaviourIssueId;
    }

    public void setBehaviourIssueId(Integer behaviourIssueId) {
        this.behaviourIssueId = behaviourIssueId;
    }

    public Integer getIsGoodWithStrangers() {
        return isGoodWithStrangers;
    }

    public void setIsGoodWithStrangers(Integer isGoodWithStrangers) {
        this.isGoodWithStrangers = isGoodWithStrangers;
    }

    public Integer getIsGoodWithChildrens() {
        return isGoodWithChildrens;
    }

    public void setIsGoodWithChildrens(Integer isGoodWithChildrens) {
        this.isGoodWithChildrens = isGoodWithChildrens;
    }

    public Integer getIsGoodWithDogs() {
        return isGoodWithDogs;
    }

    public void setIsGoodWithDogs(Integer isGoodWithDogs) {
        this.isGoodWithDogs = isGoodWithDogs;
    }

    public Integer getIsGoodWithCats() {
        return isGoodWithCats;
    }

    public void setIsGoodWithCats(Integer isGoodWithCats) {
        this.isGoodWithCats = isGoodWithCats;
    }

    public String getUpsetWith() {
        return upsetWith;
    }

    public void setUpsetWith(String upsetWith) {
        this.upsetWith = upsetWith;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBehaviourIssueName() {
        return behaviourIssueName;
    }

    public void setBehaviourIssueName(String behaviourIssueName) {
        this.behaviourIssueName = behaviourIssueName;
    }

    public GoalGraph getGoalGraph() {
        return goalGraph;
    }

    public void setGoalGraph(GoalGraph goalGraph) {
        this.goalGraph = goalGraph;
    }
}

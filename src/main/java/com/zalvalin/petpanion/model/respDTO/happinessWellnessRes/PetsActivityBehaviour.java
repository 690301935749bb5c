/*
 * Holds a pet's activity and behaviour profile from the happiness wellness data: activity and
 * training type codes, integer flags for behaviour issues and for getting on with strangers,
 * children, dogs and cats, free text on what upsets the pet, timestamps, and a nested list of
 * BehaviourIssueArray elements. Gson builds the whole tree in one pass, creating one
 * BehaviourIssueArray per element of the behaviourIssueArray JSON array.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetsActivityBehaviour {

    @SerializedName("pet_activity_behaviour_id")
    @Expose
    private Integer petActivityBehaviourId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * activeType and trainedType are kept as raw integer codes; nothing here maps them to labels
     * or checks their range.
     */
    @SerializedName("active_type")
    @Expose
    private Integer activeType;
    @SerializedName("trained_type")
    @Expose
    private Integer trainedType;
    /**
     * The is... flags are Integer rather than Boolean, so the JSON must carry numbers: Gson reads
     * them with nextInt, which also takes numeric strings such as "1" but fails the whole parse on
     * a JSON true or false.
     */
    @SerializedName("isBehaviourIssues")
    @Expose
    private Integer isBehaviourIssues;
    /**
     * A single issue id sits here beside the full behaviourIssueArray list; the class does not
     * keep the two consistent, each holds whatever the server sent.
     */
    @SerializedName("behaviour_issue_id")
    @Expose
    private Integer behaviourIssueId;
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
     * Stored as free text, null if the key is missing.
     */
    @SerializedName("upset_with")
    @Expose
    private String upsetWith;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * The null initializer matches the default, so when the key is absent the list stays null
     * rather than empty and must be null-checked before iterating. The getter returns this same
     * list, so changes made through it alter this object.
     */
    @SerializedName("behaviourIssueArray")
    @Expose
    private List<BehaviourIssueArray> behaviourIssueArray = null;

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

    public List<BehaviourIssueArray> getBehaviourIssueArray() {
        return behaviourIssueArray;
    }

    /**
     * Stores the passed reference as is, without copying it.
     */
    public void setBehaviourIssueArray(List<BehaviourIssueArray> behaviourIssueArray) {
        this.behaviourIssueArray = behaviourIssueArray;
    }

}

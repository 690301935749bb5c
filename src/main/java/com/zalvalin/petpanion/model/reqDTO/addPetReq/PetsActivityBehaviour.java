/*
 * Activity and behaviour section of a pet request, which AddPetReq nests under
 * pets_activity_behaviour. Most answers are boxed Integer codes, one list carries several issue
 * IDs, and one free-text string is sent as upset_with. Gson writes each field under the key in its
 * @SerializedName and keeps the mixed camelCase and snake_case keys as written.
 */
package com.zalvalin.petpanion.model.reqDTO.addPetReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PetsActivityBehaviour implements Serializable {

    @SerializedName("active_type")
    @Expose
    private Integer activeType;
    @SerializedName("trained_type")
    @Expose
    private Integer trainedType;
    /**
     * isBehaviourIssues is an Integer code, not a boolean, so it can also be null. Nothing here
     * keeps it consistent with the issue list or the single issue ID below.
     */
    @SerializedName("isBehaviourIssues")
    @Expose
    private Integer isBehaviourIssues;
    /**
     * The list and the single behaviour_issue_id travel as two separate keys. The getter hands
     * back the stored list itself, so edits made through it change this request.
     */
    @SerializedName("behaviourIssueArray")
    @Expose
    private ArrayList<Integer> behaviourIssueArray;
    @SerializedName("behaviour_issue_id")
    @Expose
    private Integer behaviourIssueId;
    /**
     * The four isGoodWith fields are independent Integer codes. Any of them left null is omitted
     * under Gson's default null handling instead of being sent as 0.
     */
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
    @SerializedName("upset_with")
    @Expose
    private String upsetWith;
    /**
     * This ID stays null unless set, and under Gson's default settings an unset ID is not sent.
     */
    @SerializedName("pet_activity_behaviour_id")
    @Expose
    private Integer petActivityBehaviourId;

    public ArrayList<Integer> getBehaviourIssueArray() {
        return behaviourIssueArray;
    }

    public void setBehaviourIssueArray(ArrayList<Integer> behaviourIssueArray) {
        this.behaviourIssueArray = behaviourIssueArray;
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

    public Integer getPetActivityBehaviourId() {
        return petActivityBehaviourId;
    }

    public void setPetActivityBehaviourId(Integer petActivityBehaviourId) {
        this.petActivityBehaviourId = petActivityBehaviourId;
    }
}

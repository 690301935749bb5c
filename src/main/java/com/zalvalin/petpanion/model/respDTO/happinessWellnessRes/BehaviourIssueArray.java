/*
 * Holds one behaviour issue linked to a pet, read as an element of the list inside
 * PetsActivityBehaviour: the link row's own id, the pet and issue ids, a status code, timestamps
 * and the issue's name. Gson fills each field from its SerializedName key and nothing is computed.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BehaviourIssueArray {

    @SerializedName("pet_behaviour_issue_id")
    @Expose
    private Integer petBehaviourIssueId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("behaviour_issue_id")
    @Expose
    private Integer behaviourIssueId;
    /**
     * No check limits status to particular values; whatever integer the server sends is stored as
     * is, or null when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * The name travels with behaviourIssueId in the same element and stays null if its key is
     * absent, so display code should not assume it is set.
     */
    @SerializedName("behaviour_issue_name")
    @Expose
    private String behaviourIssueName;

    public Integer getPetBehaviourIssueId() {
        return petBehaviourIssueId;
    }

    public void setPetBehaviourIssueId(Integer petBehaviourIssueId) {
        this.petBehaviourIssueId = petBehaviourIssueId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getBehaviourIssueId() {
        return behaviourIssueId;
    }

    public void setBehaviourIssueId(Integer behaviourIssueId) {
        this.behaviourIssueId = behaviourIssueId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

}

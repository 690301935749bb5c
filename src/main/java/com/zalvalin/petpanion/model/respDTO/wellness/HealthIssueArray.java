/*
 * Represents one element of a pet health record's healthIssueArray list. It links a pet to a
 * health issue with a status and timestamps, and carries a nested PetHealthIssueName object that
 * Gson reads from the capitalised PetHealthIssueName key.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthIssueArray {
    /**
     * Ids and status are primitive ints, so a missing key gives 0; status is stored as sent and is
     * not checked against any set of allowed values.
     */
    @SerializedName("pet_health_issue_id")
    @Expose
    private int petHealthIssueId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("health_issue_id")
    @Expose
    private int healthIssueId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Null when the JSON has no PetHealthIssueName object; the key match is case-sensitive, so a
     * lower-case petHealthIssueName key would not fill it.
     */
    @SerializedName("PetHealthIssueName")
    @Expose
    private PetHealthIssueName petHealthIssueName;

    public int getPetHealthIssueId() {
        return petHealthIssueId;
    }

    public void setPetHealthIssueId(int petHealthIssueId) {
        this.petHealthIssueId = petHealthIssueId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getHealthIssueId() {
        return healthIssueId;
    }

    public void setHealthIssueId(int healthIssueId) {
        this.healthIssueId = healthIssueId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public PetHealthIssueName getPetHealthIssueName() {
        return petHealthIssueName;
    }

    public void setPetHealthIssueName(PetHealthIssueName petHealthIssueName) {
        this.petHealthIssueName = petHealthIssueName;
    }

}

/*
 * Holds one health issue linked to a pet: the link row id, pet and issue ids, a status code,
 * timestamps and the issue name, filled by Gson from its SerializedName keys. Unlike its sibling
 * BehaviourIssueArray, it implements Serializable, so it can pass through Java serialization as
 * well as JSON.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and data written with the earlier shape then fails to
 * deserialize with InvalidClassException.
 */
public class HealthIssueArray implements java.io.Serializable {

    @SerializedName("pet_health_issue_id")
    @Expose
    private Integer petHealthIssueId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("health_issue_id")
    @Expose
    private Integer healthIssueId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("health_issue_name")
    @Expose
    private String healthIssueName;

    public Integer getPetHealthIssueId() {
        return petHealthIssueId;
    }

    public void setPetHealthIssueId(Integer petHealthIssueId) {
        this.petHealthIssueId = petHealthIssueId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getHealthIssueId() {
        return healthIssueId;
    }

    public void setHealthIssueId(Integer healthIssueId) {
        this.healthIssueId = healthIssueId;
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

    public String getHealthIssueName() {
        return healthIssueName;
    }

    public void setHealthIssueName(String healthIssueName) {
        this.healthIssueName = healthIssueName;
    }

}

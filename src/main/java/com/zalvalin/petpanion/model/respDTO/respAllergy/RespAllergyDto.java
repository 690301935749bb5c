/*
 * Describes one allergic issue as returned in JSON, with an id, a name, a status code and
 * timestamps, plus an extra AllergyName value that can be set through a constructor or setter.
 * Three constructors let code build instances directly: one with every value, one without
 * AllergyName, and one with AllergyName only. None takes no arguments, so when Gson parses JSON
 * into this class it uses none of them, and fields with no matching key start null.
 */
package com.zalvalin.petpanion.model.respDTO.respAllergy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RespAllergyDto implements Serializable {

    @SerializedName("allergic_issue_id")
    @Expose
    private Integer allergicIssueId;
    @SerializedName("allergic_issue_name")
    @Expose
    private String allergicIssueName;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public RespAllergyDto(Integer allergicIssueId, String allergicIssueName, Integer status, String createdAt, String updatedAt, String allergyName) {
        this.allergicIssueId = allergicIssueId;
        this.allergicIssueName = allergicIssueName;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        AllergyName = allergyName;
    }

    public RespAllergyDto(Integer allergicIssueId, String allergicIssueName, Integer status, String createdAt, String updatedAt) {
        this.allergicIssueId = allergicIssueId;
        this.allergicIssueName = allergicIssueName;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves every other field null, giving an object that carries only the allergy name.
     */
    public RespAllergyDto(String allergyName) {
        AllergyName = allergyName;
    }

    private String AllergyName;

    public String getAllergyName() {
        return AllergyName;
    }

    public void setAllergyName(String allergyName) {
        AllergyName = allergyName;
    }


    public Integer getAllergicIssueId() {
        return allergicIssueId;
    }

    public void setAllergicIssueId(Integer allergicIssueId) {
        this.allergicIssueId = allergicIssueId;
    }

    public String getAllergicIssueName() {
        return allergicIssueName;
    }

    public void setAllergicIssueName(String allergicIssueName) {
        this.allergicIssueName = allergicIssueName;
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
}

/*
 * Holds one behaviour issue option: a boxed id, its display name and the pet type it applies to.
 * It is Serializable for Java object serialization.
 */
package com.zalvalin.petpanion.model.respDTO.happinessWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BehaviourIssueList implements Serializable {

    @SerializedName("behaviour_issue_id")
    @Expose
    private Integer behaviourIssueId;
    @SerializedName("behaviour_issue_name")
    @Expose
    private String behaviourIssueName;
    /**
     * A primitive int, so an entry without pet_type reads as 0 rather than null.
     */
    @SerializedName("pet_type")
    @Expose
    private int petType;

    public Integer getBehaviourIssueId() {
        return behaviourIssueId;
    }

    public String getBehaviourIssueName() {
        return behaviourIssueName;
    }

    public int getPetType() {
        return petType;
    }
}

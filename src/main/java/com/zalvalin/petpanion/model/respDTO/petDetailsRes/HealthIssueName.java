package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthIssueArray;

import java.io.Serializable;

/**
 * A health issue of the pet: the HealthIssueArray record plus the pet type it applies to.
 */
public class HealthIssueName extends HealthIssueArray implements Serializable {

    @SerializedName("pet_type")
    @Expose
    private Integer petType;

    public Integer getPetType() {
        return petType;
    }

    public void setPetType(Integer petType) {
        this.petType = petType;
    }
}

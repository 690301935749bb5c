/*
 * One breed of a breed list: Gson maps breed_id and breed_name onto the two fields, and with no
 * setters only parsing fills them.
 */
package com.zalvalin.petpanion.model.respDTO.respBreed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreedDtoList {

    /**
     * Integer, so a missing or null breed_id reads back as null, not 0.
     */
    @SerializedName("breed_id")
    @Expose
    private Integer breedId;
    @SerializedName("breed_name")
    @Expose
    private String breedName;

    public Integer getBreedId() {
        return breedId;
    }

    public String getBreedName() {
        return breedName;
    }
}

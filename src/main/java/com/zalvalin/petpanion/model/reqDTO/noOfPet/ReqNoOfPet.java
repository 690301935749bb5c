/*
 * Holds the three values sent as a JSON request body under the keys user_id, isExperienced and
 * no_of_pets, filled through its setters before Gson serializes it.
 */
package com.zalvalin.petpanion.model.reqDTO.noOfPet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReqNoOfPet {
    /**
     * Boxed fields stay null until set, and Gson omits null fields by default, so an unset value
     * is dropped from the JSON.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("isExperienced")
    @Expose
    private Integer isExperienced;
    @SerializedName("no_of_pets")
    @Expose
    private Integer noOfPets;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getIsExperienced() {
        return isExperienced;
    }

    public void setIsExperienced(Integer isExperienced) {
        this.isExperienced = isExperienced;
    }

    public Integer getNoOfPets() {
        return noOfPets;
    }

    public void setNoOfPets(Integer noOfPets) {
        this.noOfPets = noOfPets;
    }
}

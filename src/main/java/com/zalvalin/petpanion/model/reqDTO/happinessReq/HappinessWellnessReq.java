package com.zalvalin.petpanion.model.reqDTO.happinessReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of user/happiness-wellness: the pet, and the answered questions when they are
 * submitted.
 */
public class HappinessWellnessReq {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("question")
    @Expose
    private List<Question> question;

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }
}

package com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of user/dental-wellness and user/health-wellness: the pet, and the answers when
 * they are submitted (no question list when the page is only loaded).
 */
public class DentalWellnessReq {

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

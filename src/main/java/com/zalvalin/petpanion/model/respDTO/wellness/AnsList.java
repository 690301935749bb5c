package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The saved answers to one wellness question (dental, happiness and health replies).
 */
public class AnsList {

    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("answers")
    @Expose
    private List<Integer> answers;

    public Integer getQuestionId() {
        return questionId;
    }

    public List<Integer> getAnswers() {
        return answers;
    }
}

package com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to one wellness question: the question id and the ids of the chosen options.
 */
public class Question {

    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("answers")
    @Expose
    private List<Integer> answers;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }
}

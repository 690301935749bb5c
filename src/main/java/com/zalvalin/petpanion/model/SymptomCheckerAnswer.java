/*
 * Holds one answer to a symptom-checker question: the question ID, the answer text, and optional
 * file and file-type strings, exchanged through Gson under the keys in @SerializedName.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymptomCheckerAnswer implements Serializable {

    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("files")
    @Expose
    private String files;

    /**
     * Starts as an empty string. An answer with no type set is therefore written with an empty
     * file_type, while a null answer or files is left out under Gson's default settings.
     */
    @SerializedName("file_type")
    @Expose
    private String fileTypes = "";

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
    }
}

/*
 * Holds one answer option read by Gson. optionId and option come from the JSON keys. isSelected
 * has no @Expose or @SerializedName and stores whether the option is ticked on screen.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One symptom option of the first symptom question (option_id, option). The selection flag is
 * kept on the device only.
 */
public class FirstAnswerModel implements Serializable {

    /**
     * optionId is a primitive int, so an entry without "option_id" reads as 0 rather than null.
     */
    @SerializedName("option_id")
    @Expose
    private int optionId;
    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    /**
     * Starts false for every parsed option. If Gson is built with
     * excludeFieldsWithoutExposeAnnotation it skips this field; otherwise it reads and writes it
     * under the key isSelected.
     */
    boolean isSelected;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

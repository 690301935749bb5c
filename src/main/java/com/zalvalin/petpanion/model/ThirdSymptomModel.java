package com.zalvalin.petpanion.model;

/**
 * One fixed answer of the third symptom question and whether it is ticked.
 */
public class ThirdSymptomModel {

    String answer;
    boolean isSelected;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

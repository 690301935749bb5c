/*
 * Holds one plan entry: its name, an int activated value, a checked flag that starts false, and
 * PlanDetails that stays null unless set; the accessors only read and replace fields.
 */
package com.zalvalin.petpanion.model;

public class PlansDataList {
    String PlanName;
    int activated;
    boolean checked;

     PlanDetails planDetails;

    public String getPlanName() {
        return PlanName;
    }

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PlanDetails getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }
}

/*
 * Describes one pet health record in the wellness reply, with weight, allergy and health issue
 * flags, care dates, feeding counts and a list of HealthIssueArray entries, all mapped by Gson
 * from the annotated keys.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Carries the same scalar keys as weightWellnessRes.PetsHealth and adds healthIssueArray, so any
 * change to the shared health payload needs both classes kept in step.
 */
public class PetsHealth {
    @SerializedName("pet_health_id")
    @Expose
    private int petHealthId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    /**
     * Integer codes are stored exactly as the server sends them; this class maps no codes to names
     * and checks no ranges.
     */
    @SerializedName("health_type")
    @Expose
    private int healthType;
    /**
     * Stored as a double so fractional weights survive, for example 12.75 stays 12.75; a missing
     * weight reads as 0.0.
     */
    @SerializedName("weight")
    @Expose
    private double weight;
    @SerializedName("weight_type")
    @Expose
    private int weightType;
    /**
     * Int flags paired with ids: a JSON boolean under a flag key makes Gson fail, and a missing
     * flag or id reads as 0.
     */
    @SerializedName("isAllergicIssues")
    @Expose
    private int isAllergicIssues;
    @SerializedName("allergic_issue_id")
    @Expose
    private int allergicIssueId;
    @SerializedName("isHealthIssues")
    @Expose
    private int isHealthIssues;
    @SerializedName("health_issue_id")
    @Expose
    private int healthIssueId;
    @SerializedName("pet_disability")
    @Expose
    private int petDisability;
    /**
     * Dates are raw strings and are null when absent, so callers check for null before parsing or
     * showing them.
     */
    @SerializedName("next_vaccination_date")
    @Expose
    private String nextVaccinationDate;
    @SerializedName("flea_control_date")
    @Expose
    private String fleaControlDate;
    @SerializedName("worming_treatment_date")
    @Expose
    private String wormingTreatmentDate;
    @SerializedName("eat_type")
    @Expose
    private int eatType;
    @SerializedName("eating_style")
    @Expose
    private int eatingStyle;
    /**
     * eat_per_day and snacks_per_day are read as whole counts with no bound enforced, so any int
     * the server sends is kept.
     */
    @SerializedName("eat_per_day")
    @Expose
    private int eatPerDay;
    @SerializedName("snacks_per_day")
    @Expose
    private int snacksPerDay;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Stays null when the JSON lacks healthIssueArray or sends null; when the key is present Gson
     * builds a new ArrayList, which may be empty, so callers test for null before iterating.
     */
    @SerializedName("healthIssueArray")
    @Expose
    private List<HealthIssueArray> healthIssueArray = null;

    public int getPetHealthId() {
        return petHealthId;
    }

    public void setPetHealthId(int petHealthId) {
        this.petHealthId = petHealthId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getWeightType() {
        return weightType;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public int getIsAllergicIssues() {
        return isAllergicIssues;
    }

    public void setIsAllergicIssues(int isAllergicIssues) {
        this.isAllergicIssues = isAllergicIssues;
    }

    public int getAllergicIssueId() {
        return allergicIssueId;
    }

    public void setAllergicIssueId(int allergicIssueId) {
        this.allergicIssueId = allergicIssueId;
    }

    public int getIsHealthIssues() {
        return isHealthIssues;
    }

    public void setIsHealthIssues(int isHealthIssues) {
        this.isHealthIssues = isHealthIssues;
    }

    public int getHealthIssueId() {
        return healthIssueId;
    }

    public void setHealthIssueId(int healthIssueId) {
        this.healthIssueId = healthIssueId;
    }

    public int getPetDisability() {
        return petDisability;
    }

    public void setPetDisability(int petDisability) {
        this.petDisability = petDisability;
    }

    public String getNextVaccinationDate() {
        return nextVaccinationDate;
    }

    public void setNextVaccinationDate(String nextVaccinationDate) {
        this.nextVaccinationDate = nextVaccinationDate;
    }

    public String getFleaControlDate() {
        return fleaControlDate;
    }

    public void setFleaControlDate(String fleaControlDate) {
        this.fleaControlDate = fleaControlDate;
    }

    public String getWormingTreatmentDate() {
        return wormingTreatmentDate;
    }

    public void setWormingTreatmentDate(String wormingTreatmentDate) {
        this.wormingTreatmentDate = wormingTreatmentDate;
    }

    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public int getEatingStyle() {
        return eatingStyle;
    }

    public void setEatingStyle(int eatingStyle) {
        this.eatingStyle = eatingStyle;
    }

    public int getEatPerDay() {
        return eatPerDay;
    }

    public void setEatPerDay(int eatPerDay) {
        this.eatPerDay = eatPerDay;
    }

    public int getSnacksPerDay() {
        return snacksPerDay;
    }

    public void setSnacksPerDay(int snacksPerDay) {
        this.snacksPerDay = snacksPerDay;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<HealthIssueArray> getHealthIssueArray() {
        return healthIssueArray;
    }

    public void setHealthIssueArray(List<HealthIssueArray> healthIssueArray) {
        this.healthIssueArray = healthIssueArray;
    }

}

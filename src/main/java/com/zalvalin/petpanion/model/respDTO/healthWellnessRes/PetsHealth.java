/*
 * Carries one pet's health and feeding record as Gson maps it from JSON: weight, allergy and
 * health-issue flags and ids, care dates, eating habits and a list of health issues.
 * @SerializedName pins each field to its JSON key, and @Expose keeps the field when Gson is set to
 * handle only annotated fields. No logic runs here, and getters and setters pass values through
 * unchanged, including the list reference.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetsHealth {

    @SerializedName("pet_health_id")
    @Expose
    private Integer petHealthId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * Numeric codes such as this one are stored as received. Nothing here checks their range, so
     * unknown codes pass through untouched.
     */
    @SerializedName("health_type")
    @Expose
    private Integer healthType;
    /**
     * Double accepts both whole and fractional JSON numbers, so 12 and 12.5 both load. weightType
     * is kept apart, and nothing here combines the two.
     */
    @SerializedName("weight")
    @Expose
    private Double weight;
    @SerializedName("weight_type")
    @Expose
    private Integer weightType;
    /**
     * Flags stay as raw numbers, not booleans, and are null when the key is missing.
     */
    @SerializedName("isAllergicIssues")
    @Expose
    private Integer isAllergicIssues;
    @SerializedName("allergic_issue_id")
    @Expose
    private Integer allergicIssueId;
    @SerializedName("isHealthIssues")
    @Expose
    private Integer isHealthIssues;
    @SerializedName("health_issue_id")
    @Expose
    private Integer healthIssueId;
    @SerializedName("pet_disability")
    @Expose
    private Integer petDisability;
    /**
     * Dates are raw strings from the JSON. Nothing here parses or validates them, so a missing or
     * malformed date only surfaces where a caller parses it.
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
    private Integer eatType;
    @SerializedName("eating_style")
    @Expose
    private Integer eatingStyle;
    /**
     * Integer rather than int, so a count that is absent is null instead of 0. Callers that unbox
     * it must check first.
     */
    @SerializedName("eat_per_day")
    @Expose
    private Integer eatPerDay;
    @SerializedName("snacks_per_day")
    @Expose
    private Integer snacksPerDay;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Starts null and stays null when the key is missing or JSON null, so callers must test for
     * null instead of expecting an empty list.
     */
    @SerializedName("healthIssueArray")
    @Expose
    private List<HealthIssueArray> healthIssueArray = null;

    public Integer getPetHealthId() {
        return petHealthId;
    }

    public void setPetHealthId(Integer petHealthId) {
        this.petHealthId = petHealthId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getHealthType() {
        return healthType;
    }

    public void setHealthType(Integer healthType) {
        this.healthType = healthType;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getWeightType() {
        return weightType;
    }

    public void setWeightType(Integer weightType) {
        this.weightType = weightType;
    }

    public Integer getIsAllergicIssues() {
        return isAllergicIssues;
    }

    public void setIsAllergicIssues(Integer isAllergicIssues) {
        this.isAllergicIssues = isAllergicIssues;
    }

    public Integer getAllergicIssueId() {
        return allergicIssueId;
    }

    public void setAllergicIssueId(Integer allergicIssueId) {
        this.allergicIssueId = allergicIssueId;
    }

    public Integer getIsHealthIssues() {
        return isHealthIssues;
    }

    public void setIsHealthIssues(Integer isHealthIssues) {
        this.isHealthIssues = isHealthIssues;
    }

    public Integer getHealthIssueId() {
        return healthIssueId;
    }

    public void setHealthIssueId(Integer healthIssueId) {
        this.healthIssueId = healthIssueId;
    }

    public Integer getPetDisability() {
        return petDisability;
    }

    public void setPetDisability(Integer petDisability) {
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

    public Integer getEatType() {
        return eatType;
    }

    public void setEatType(Integer eatType) {
        this.eatType = eatType;
    }

    public Integer getEatingStyle() {
        return eatingStyle;
    }

    public void setEatingStyle(Integer eatingStyle) {
        this.eatingStyle = eatingStyle;
    }

    public Integer getEatPerDay() {
        return eatPerDay;
    }

    public void setEatPerDay(Integer eatPerDay) {
        this.eatPerDay = eatPerDay;
    }

    public Integer getSnacksPerDay() {
        return snacksPerDay;
    }

    public void setSnacksPerDay(Integer snacksPerDay) {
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
     * Returns the stored list itself, not a copy, so changes the caller makes alter this object's
     * data.
     */
    public List<HealthIssueArray> getHealthIssueArray() {
        return healthIssueArray;
    }

    /**
     * Keeps the given list reference as passed, so later changes to that list show through the
     * getter.
     */
    public void setHealthIssueArray(List<HealthIssueArray> healthIssueArray) {
        this.healthIssueArray = healthIssueArray;
    }

}

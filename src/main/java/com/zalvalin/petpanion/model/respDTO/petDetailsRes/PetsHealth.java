/*
 * Holds one pet's health and feeding record as Gson reads it from a JSON response, with each field
 * bound to the JSON key named in its @SerializedName. Boxed Integer and Float fields stay null
 * when a key is missing, so callers must null-check before unboxing. Related issues arrive in two
 * shapes that the class keeps side by side: a single nested name object and a list, for both
 * allergies and health issues. Getters and setters only copy references, and nothing is validated,
 * converted or derived. Because it implements Serializable, Java serialization of a non-null
 * nested object also requires that nested type to be Serializable.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PetsHealth implements Serializable {

    /**
     * Numeric codes such as this id, the eat type, the eating style and the health type are passed
     * through as received; nothing here maps them to labels or checks their range.
     */
    @SerializedName("allergic_issue_id")
    @Expose
    private Integer allergicIssueId;
    @SerializedName("eat_type")
    @Expose
    private Integer eatType;
    @SerializedName("eating_style")
    @Expose
    private Integer eatingStyle;
    @SerializedName("eat_per_day")
    @Expose
    private Integer eatPerDay;
    @SerializedName("snacks_per_day")
    @Expose
    private Integer snacksPerDay;
    /**
     * Timestamps stay as the raw strings from the response, and no date format is parsed or
     * enforced, so comparing them needs parsing elsewhere.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("pet_health_id")
    @Expose
    private Integer petHealthId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("health_type")
    @Expose
    private Integer healthType;
    /**
     * Boxed, so an absent weight reads as null rather than 0; its unit is carried separately in
     * weightType, so the number alone is not comparable across records.
     */
    @SerializedName("weight")
    @Expose
    private Float weight;
    @SerializedName("weight_type")
    @Expose
    private Integer weightType;
    /**
     * Single nested allergy name object for the key allergic_issue_name, kept alongside the
     * allericIssueArray list; the two are filled independently and either may be null.
     */
    @SerializedName("allergic_issue_name")
    @Expose
    private AllergicIssueName allergicIssueName;

    /**
     * Returns the same list reference that parsing or the setter stored, so a caller that changes
     * it changes what every holder of this object sees.
     */
    public ArrayList<AllergicIssueName> getAllericIssueArray() {
        return allericIssueArray;
    }

    public void setAllericIssueArray(ArrayList<AllergicIssueName> allericIssueArray) {
        this.allericIssueArray = allericIssueArray;
    }

    @SerializedName("allericIssueArray")
    @Expose
    private ArrayList<AllergicIssueName> allericIssueArray;

    public ArrayList<HealthIssueName> getHealthIssuesList() {
        return healthIssuesList;
    }

    public void setHealthIssuesList(ArrayList<HealthIssueName> healthIssuesList) {
        this.healthIssuesList = healthIssuesList;
    }

    /**
     * The Java field name differs from its JSON key healthIssueArray, so renaming the field is
     * harmless but changing the annotation stops that list from being parsed.
     */
    @SerializedName("healthIssueArray")
    @Expose
    private ArrayList<HealthIssueName> healthIssuesList;

    @SerializedName("health_issue_name")
    @Expose
    private HealthIssueName healthIssueName;

    /**
     * Integer flag rather than boolean, so JSON carrying 0 or 1 parses; null means the key was
     * absent, and the class does not tie the flag to whether the allergy list is empty.
     */
    @SerializedName("isAllergicIssues")
    @Expose
    private Integer isAllergicIssues;



    @SerializedName("health_issue_id")
    @Expose
    private Integer healthIssueId;



    @SerializedName("pet_disability")
    @Expose
    private Integer petDisability;

    /**
     * Care dates for vaccination, flea control and worming are unparsed strings, so an empty or
     * malformed value passes through unchanged.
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
    /**
     * Same Integer-flag pattern as isAllergicIssues, sitting beside healthIssuesList and
     * healthIssueId but never checked against them.
     */
    @SerializedName("isHealthIssues")
    @Expose
    private Integer isHealthIssues;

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

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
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

    public AllergicIssueName getAllergicIssueName() {
        return allergicIssueName;
    }

    public void setAllergicIssueName(AllergicIssueName allergicIssueName) {
        this.allergicIssueName = allergicIssueName;
    }

    public HealthIssueName getHealthIssueName() {
        return healthIssueName;
    }

    public void setHealthIssueName(HealthIssueName healthIssueName) {
        this.healthIssueName = healthIssueName;
    }

}

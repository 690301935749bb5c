/*
 * Health and feeding section of a pet request, which AddPetReq nests under pets_health. Weight is
 * a string paired with an Integer unit code, and the three care dates are plain strings. Health
 * and allergy answers each combine an Integer flag, a list of issue IDs and a single issue ID.
 * Gson writes each field under its @SerializedName key; the class stores values as given and
 * checks none of them.
 */
package com.zalvalin.petpanion.model.reqDTO.addPetReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PetsHealth implements Serializable {

    @SerializedName("health_type")
    @Expose
    private Integer healthType;
    /**
     * Weight stays a String, so a value such as "4.5" is sent exactly as typed with no parsing.
     * weightType is kept separate, and nothing here converts between units.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("weight_type")
    @Expose
    private Integer weightType;
    @SerializedName("isHealthIssues")
    @Expose
    private Integer isHealthIssues;
    /**
     * healthIssueArray and health_issue_id go out as two keys. The getter returns the stored list
     * itself, so a caller adding to it changes this request.
     */
    @SerializedName("healthIssueArray")
    @Expose
    private ArrayList<Integer> healthIssueArray;
    @SerializedName("health_issue_id")
    @Expose
    private Integer healthIssueId;

    @SerializedName("isAllergicIssues")
    @Expose
    private Integer isAllergicIssues;

    /**
     * The field, its accessors and its JSON key all use the spelling allericIssueArray, so a
     * search for "allergic" alone will not find them.
     */
    @SerializedName("allericIssueArray")
    @Expose
    private ArrayList<Integer> allericIssueArray;

    /**
     * This ID has a setter but no getter. Gson reads the field directly, so a value set here is
     * still written into the JSON.
     */
    @SerializedName("allergic_issue_id")
    @Expose
    private Integer allergicIssueId;

    @SerializedName("pet_disability")
    @Expose
    private Integer petDisability;
    /**
     * The three care dates are Strings with no format imposed here, so whatever text the caller
     * sets is sent unchanged.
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
     * Meal and snack counts are boxed Integers: 0 is sent as 0, while null is dropped under Gson's
     * default null handling.
     */
    @SerializedName("eat_per_day")
    @Expose
    private Integer eatPerDay;
    @SerializedName("snacks_per_day")
    @Expose
    private Integer snacksPerDay;
    /**
     * This ID stays null unless a caller sets it, and is then sent under pet_health_id.
     */
    @SerializedName("pet_health_id")
    @Expose
    private Integer petHealthId;

    public ArrayList<Integer> getHealthIssueArray() {
        return healthIssueArray;
    }

    public void setHealthIssueArray(ArrayList<Integer> healthIssueArray) {
        this.healthIssueArray = healthIssueArray;
    }

    public Integer getHealthType() {
        return healthType;
    }

    public void setHealthType(Integer healthType) {
        this.healthType = healthType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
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

    public void setAllergicIssueId(Integer allergicIssueId) {
        this.allergicIssueId = allergicIssueId;
    }

    public ArrayList<Integer> getAllericIssueArray() {
        return allericIssueArray;
    }

    public void setAllericIssueArray(ArrayList<Integer> allericIssueArray) {
        this.allericIssueArray = allericIssueArray;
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

    public Integer getPetHealthId() {
        return petHealthId;
    }

    public void setPetHealthId(Integer petHealthId) {
        this.petHealthId = petHealthId;
    }
}

/*
 * Maps the score record in the health wellness response: wellness and pet ids, an integer per
 * scoring area from breed through health, and the timestamps. Each field is filled by Gson from
 * the snake_case key in its SerializedName and is only read or replaced through the plain
 * accessors. It repeats the happiness wellness AllScore key for key; because they are separate
 * classes, a change to the JSON shape has to be made in each.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllScore {

    /**
     * Boxed Integers: a missing or null key leaves the field null, and unboxing that value into an
     * int throws NullPointerException, so check before doing arithmetic on scores.
     */
    @SerializedName("wellness_id")
    @Expose
    private Integer wellnessId;
    /**
     * Fields carry Expose as well as SerializedName; Expose only matters when Gson was built to
     * exclude unmarked fields, and then a field added without it would never be filled.
     */
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("breed_score")
    @Expose
    private Integer breedScore;
    @SerializedName("age_score")
    @Expose
    private Integer ageScore;
    @SerializedName("weight_score")
    @Expose
    private Integer weightScore;
    @SerializedName("vaccination_score")
    @Expose
    private Integer vaccinationScore;
    @SerializedName("parasite_score")
    @Expose
    private Integer parasiteScore;
    @SerializedName("dental_score")
    @Expose
    private Integer dentalScore;
    @SerializedName("happiness_score")
    @Expose
    private Integer happinessScore;
    @SerializedName("health_score")
    @Expose
    private Integer healthScore;
    /**
     * Both timestamps are the server's raw strings; no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Integer getWellnessId() {
        return wellnessId;
    }

    public void setWellnessId(Integer wellnessId) {
        this.wellnessId = wellnessId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getBreedScore() {
        return breedScore;
    }

    public void setBreedScore(Integer breedScore) {
        this.breedScore = breedScore;
    }

    public Integer getAgeScore() {
        return ageScore;
    }

    public void setAgeScore(Integer ageScore) {
        this.ageScore = ageScore;
    }

    public Integer getWeightScore() {
        return weightScore;
    }

    public void setWeightScore(Integer weightScore) {
        this.weightScore = weightScore;
    }

    public Integer getVaccinationScore() {
        return vaccinationScore;
    }

    public void setVaccinationScore(Integer vaccinationScore) {
        this.vaccinationScore = vaccinationScore;
    }

    public Integer getParasiteScore() {
        return parasiteScore;
    }

    public void setParasiteScore(Integer parasiteScore) {
        this.parasiteScore = parasiteScore;
    }

    public Integer getDentalScore() {
        return dentalScore;
    }

    public void setDentalScore(Integer dentalScore) {
        this.dentalScore = dentalScore;
    }

    public Integer getHappinessScore() {
        return happinessScore;
    }

    public void setHappinessScore(Integer happinessScore) {
        this.happinessScore = happinessScore;
    }

    public Integer getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(Integer healthScore) {
        this.healthScore = healthScore;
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

}

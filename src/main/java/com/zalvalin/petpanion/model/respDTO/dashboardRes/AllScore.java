/*
 * Maps a JSON object of eight scores (breed, age, weight, vaccination, parasite, dental, happiness
 * and health), which Gson fills by their @SerializedName keys. The class only stores them. No
 * score is computed, bounded or combined here, so health_score is whatever the JSON sends.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable and holding only Double fields, so an instance can be written with Java
 * serialization as is.
 */
public class AllScore implements Serializable {
    /**
     * Boxed Doubles: a JSON integer such as 4 is read as 4.0, a missing key leaves null, and
     * unboxing null into a double throws NullPointerException.
     */
    @SerializedName("breed_score")
    @Expose
    private Double breedScore;
    @SerializedName("age_score")
    @Expose
    private Double ageScore;
    @SerializedName("weight_score")
    @Expose
    private Double weightScore;
    @SerializedName("vaccination_score")
    @Expose
    private Double vaccinationScore;
    @SerializedName("parasite_score")
    @Expose
    private Double parasiteScore;
    @SerializedName("dental_score")
    @Expose
    private Double dentalScore;
    @SerializedName("happiness_score")
    @Expose
    private Double happinessScore;
    /**
     * Stored beside the seven component scores, not derived from them.
     */
    @SerializedName("health_score")
    @Expose
    private Double healthScore;

    public Double getBreedScore() {
        return breedScore;
    }

    public void setBreedScore(Double breedScore) {
        this.breedScore = breedScore;
    }

    public Double getAgeScore() {
        return ageScore;
    }

    public void setAgeScore(Double ageScore) {
        this.ageScore = ageScore;
    }

    public Double getWeightScore() {
        return weightScore;
    }

    public void setWeightScore(Double weightScore) {
        this.weightScore = weightScore;
    }

    public Double getVaccinationScore() {
        return vaccinationScore;
    }

    public void setVaccinationScore(Double vaccinationScore) {
        this.vaccinationScore = vaccinationScore;
    }

    public Double getParasiteScore() {
        return parasiteScore;
    }

    public void setParasiteScore(Double parasiteScore) {
        this.parasiteScore = parasiteScore;
    }

    public Double getDentalScore() {
        return dentalScore;
    }

    public void setDentalScore(Double dentalScore) {
        this.dentalScore = dentalScore;
    }

    public Double getHappinessScore() {
        return happinessScore;
    }

    public void setHappinessScore(Double happinessScore) {
        this.happinessScore = happinessScore;
    }

    public Double getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(Double healthScore) {
        this.healthScore = healthScore;
    }

}

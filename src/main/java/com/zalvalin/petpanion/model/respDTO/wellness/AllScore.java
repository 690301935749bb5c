/*
 * Holds the per-category scores, ids and timestamps of a pet's wellness record, filled by Gson
 * from the all_score JSON object and used by both the wellness and vaccination wellness Response
 * classes.
 */
package com.zalvalin.petpanion.model.respDTO.wellness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives the version
 * from the class shape, and adding or renaming a field stops older serialized copies from being
 * read; all fields are int or String.
 */
public class AllScore implements Serializable {
    /**
     * Ids and scores are primitive ints, so any key missing from the JSON or sent as null reads as
     * 0, and a zero score cannot be told apart from an absent one.
     */
    @SerializedName("wellness_id")
    @Expose
    private int wellnessId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    /**
     * A non-integral number such as 7.5 under any score key stops Gson with a JsonSyntaxException
     * rather than being truncated.
     */
    @SerializedName("breed_score")
    @Expose
    private int breedScore;
    @SerializedName("age_score")
    @Expose
    private int ageScore;
    @SerializedName("weight_score")
    @Expose
    private int weightScore;
    @SerializedName("vaccination_score")
    @Expose
    private int vaccinationScore;
    @SerializedName("parasite_score")
    @Expose
    private int parasiteScore;
    @SerializedName("dental_score")
    @Expose
    private int dentalScore;
    @SerializedName("happiness_score")
    @Expose
    private int happinessScore;
    @SerializedName("health_score")
    @Expose
    private int healthScore;
    /**
     * Timestamps are kept as raw server strings and no parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public int getWellnessId() {
        return wellnessId;
    }

    public void setWellnessId(int wellnessId) {
        this.wellnessId = wellnessId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getBreedScore() {
        return breedScore;
    }

    public void setBreedScore(int breedScore) {
        this.breedScore = breedScore;
    }

    public int getAgeScore() {
        return ageScore;
    }

    public void setAgeScore(int ageScore) {
        this.ageScore = ageScore;
    }

    public int getWeightScore() {
        return weightScore;
    }

    public void setWeightScore(int weightScore) {
        this.weightScore = weightScore;
    }

    public int getVaccinationScore() {
        return vaccinationScore;
    }

    public void setVaccinationScore(int vaccinationScore) {
        this.vaccinationScore = vaccinationScore;
    }

    public int getParasiteScore() {
        return parasiteScore;
    }

    public void setParasiteScore(int parasiteScore) {
        this.parasiteScore = parasiteScore;
    }

    public int getDentalScore() {
        return dentalScore;
    }

    public void setDentalScore(int dentalScore) {
        this.dentalScore = dentalScore;
    }

    public int getHappinessScore() {
        return happinessScore;
    }

    public void setHappinessScore(int happinessScore) {
        this.happinessScore = happinessScore;
    }

    public int getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(int healthScore) {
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

/*
 * Holds one point of a weight chart: a pet id, a month number and a weightAvg value, as Gson reads
 * them from the JSON.
 */
package com.zalvalin.petpanion.model.respDTO.weightWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeightGraph {
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("month")
    @Expose
    private Integer month;
    /**
     * Kept as a String. Gson takes either a JSON string or a number here and stores the text, so
     * callers parse it, for example Double.parseDouble("4.25"), and must handle null when
     * weightAvg is missing.
     */
    @SerializedName("weightAvg")
    @Expose
    private String weightAvg;

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getWeightAvg() {
        return weightAvg;
    }

    public void setWeightAvg(String weightAvg) {
        this.weightAvg = weightAvg;
    }

}

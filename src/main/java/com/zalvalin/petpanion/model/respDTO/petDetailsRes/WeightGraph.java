/*
 * Represents one weight entry for a pet's weight graph as Gson maps it from JSON, with snake_case
 * field names matching their keys. The numeric weight is also offered as kg and lbs strings plus a
 * unit string, and the class keeps no link between them; getters and setters only copy values.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeightGraph implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;

    /**
     * Primitive float, unlike the boxed fields: a missing or null weight key leaves 0.0, so a zero
     * here cannot be told apart from no value.
     */
    @SerializedName("weight")
    @Expose
    private float weight;
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("updated_date")
    @Expose
    private String updated_date;
    @SerializedName("weight_unit")
    @Expose
    private String weight_unit;

    /**
     * Kept as strings, so a caller must parse them before plotting, and a non-numeric value fails
     * only at that point.
     */
    @SerializedName("weight_kg")
    @Expose
    private String weight_kg;

    @SerializedName("weight_lbs")
    @Expose
    private String weight_lbs;

    @SerializedName("pet_weight_stat_id")
    @Expose
    private String pet_weight_stat_id;

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getWeight_kg() {
        return weight_kg;
    }

    public void setWeight_kg(String weight_kg) {
        this.weight_kg = weight_kg;
    }

    public String getWeight_lbs() {
        return weight_lbs;
    }

    public void setWeight_lbs(String weight_lbs) {
        this.weight_lbs = weight_lbs;
    }

    public String getPet_weight_stat_id() {
        return pet_weight_stat_id;
    }

    public void setPet_weight_stat_id(String pet_weight_stat_id) {
        this.pet_weight_stat_id = pet_weight_stat_id;
    }
}

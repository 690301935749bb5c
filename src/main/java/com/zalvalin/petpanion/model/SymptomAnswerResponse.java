/*
 * Wraps a response that pairs one pet with a list of symptom answers, filled by Gson from the pet
 * and data keys. The data list stays null when its key is absent.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymptomAnswerResponse {

    @SerializedName("pet")
    @Expose
    private Pet pet;
    @SerializedName("data")
    @Expose
    private List<SymptomAnswerModel> data = null;

    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }

    public List<SymptomAnswerModel> getData() {
        return data;
    }

    public void setData(List<SymptomAnswerModel> data) {
        this.data = data;
    }

}

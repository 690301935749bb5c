package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The pet's daily walk goal: goal type 1 is a distance goal, otherwise a time goal in minutes.
 */
public class PetGoalDetails implements Serializable {

    @SerializedName("pet_goal_id")
    @Expose
    private Integer petGoalId;
    @SerializedName("goal_type")
    @Expose
    private int goalType;
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("time")
    @Expose
    private int time;

    public Integer getPetGoalId() {
        return petGoalId;
    }

    public int getGoalType() {
        return goalType;
    }

    public double getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }
}

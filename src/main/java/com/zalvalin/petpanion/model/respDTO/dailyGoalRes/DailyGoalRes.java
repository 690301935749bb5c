/*
 * Holds one scheduled daily goal entry that links a pet goal to a user and a pet on a given date.
 */
package com.zalvalin.petpanion.model.respDTO.dailyGoalRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyGoalRes {

    /**
     * Gson matches the key exactly as the reply spells it, so the annotation keeps
     * pet_daliy_goal_id.
     */
    @SerializedName("pet_daliy_goal_id")
    @Expose
    private Integer petDaliyGoalId;
    @SerializedName("pet_goal_id")
    @Expose
    private Integer petGoalId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * The date string as sent; it is not parsed here.
     */
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;

    public Integer getPetDaliyGoalId() {
        return petDaliyGoalId;
    }

    public Integer getPetGoalId() {
        return petGoalId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getPetId() {
        return petId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }
}

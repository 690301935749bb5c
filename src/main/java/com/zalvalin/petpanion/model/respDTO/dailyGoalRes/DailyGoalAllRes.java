/*
 * Holds a daily goals reply whose response array parses into DailyGoalRes entries. No message key
 * is mapped, so any message in the reply is dropped.
 */
package com.zalvalin.petpanion.model.respDTO.dailyGoalRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyGoalAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The field name differs from the JSON key, so the annotation alone ties response to this
     * list.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<DailyGoalRes> dailyGoalResList;

    public boolean getSuccess() {
        return success;
    }

    public ArrayList<DailyGoalRes> getDailyGoalResList() {
        return dailyGoalResList;
    }
}

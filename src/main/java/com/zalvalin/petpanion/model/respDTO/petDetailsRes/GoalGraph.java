/*
 * Groups three averaged series, per day, per week and per month, which Gson reads from the
 * day_average, week_average and month_average arrays. Each list holds one element per JSON array
 * entry, in the order the server sent them.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoalGraph implements Serializable {

    /**
     * Each list starts as null, so a response without the key makes the getter return null rather
     * than an empty list, and callers must null-check before iterating.
     */
    @SerializedName("day_average")
    @Expose
    private List<DayAverage> dayAverage = null;
    @SerializedName("week_average")
    @Expose
    private List<WeekAverage> weekAverage = null;
    @SerializedName("month_average")
    @Expose
    private List<MonthAverage> monthAverage = null;

    public List<DayAverage> getDayAverage() {
        return dayAverage;
    }

    public void setDayAverage(List<DayAverage> dayAverage) {
        this.dayAverage = dayAverage;
    }

    public List<WeekAverage> getWeekAverage() {
        return weekAverage;
    }

    public void setWeekAverage(List<WeekAverage> weekAverage) {
        this.weekAverage = weekAverage;
    }

    public List<MonthAverage> getMonthAverage() {
        return monthAverage;
    }

    public void setMonthAverage(List<MonthAverage> monthAverage) {
        this.monthAverage = monthAverage;
    }
}

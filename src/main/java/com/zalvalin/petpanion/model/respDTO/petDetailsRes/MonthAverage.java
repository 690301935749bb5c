/*
 * One point of the month_average series in GoalGraph: the pet it belongs to, the date string that
 * labels the point, and the averaged value.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MonthAverage implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    /**
     * Read from the day_average key even in month entries; as a boxed Double an absent value is
     * null, and unboxing it throws.
     */
    @SerializedName("day_average")
    @Expose
    private Double dayAverage;

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public Double getDayAverage() {
        return dayAverage;
    }

    public void setDayAverage(Double dayAverage) {
        this.dayAverage = dayAverage;
    }
}

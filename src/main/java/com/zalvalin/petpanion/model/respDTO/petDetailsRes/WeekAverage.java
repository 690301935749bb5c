/*
 * Carries one day's average value for a pet, as Gson maps it from the pet_id, schedule_date and
 * day_average keys; the date stays a raw string, and the average is a boxed Double that is null
 * when its key is absent, so check it before unboxing.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeekAverage implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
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

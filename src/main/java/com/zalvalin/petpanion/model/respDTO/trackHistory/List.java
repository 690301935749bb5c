/*
 * Walk record mapped from schedule_date, distance_travel, path_image and seconds; every field is a
 * String, Double or int, so Java serialization of a row needs nothing further.
 */
package com.zalvalin.petpanion.model.respDTO.trackHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recorded walk of the track history.
 */
public class List implements Serializable {

    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    /**
     * Double, so a missing distance reads null, whereas seconds is an int and reads 0 instead.
     */
    @SerializedName("distance_travel")
    @Expose
    private Double distanceTravel;
    @SerializedName("path_image")
    @Expose
    private String pathImage;
    @SerializedName("seconds")
    @Expose
    private int seconds;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public Double getDistanceTravel() {
        return distanceTravel;
    }

    public String getPathImage() {
        return pathImage;
    }

    public int getSeconds() {
        return seconds;
    }
}

/*
 * Holds one entry with a start time string and a distance travelled. Distance is a boxed Double,
 * so an absent distance_travel reads as null, and unboxing it throws.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayAverage implements Serializable {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("distance_travel")
    @Expose
    private Double distanceTravel;

    public String getStartTime() {
        return startTime;
    }

    public Double getDistanceTravel() {
        return distanceTravel;
    }
}

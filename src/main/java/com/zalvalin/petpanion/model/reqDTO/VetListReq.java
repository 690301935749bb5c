/*
 * Gson request body with setters only.
 */
package com.zalvalin.petpanion.model.reqDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of user/user-vet-list and user/nearest-vet-list: the user and where the device is.
 */
public class VetListReq {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * userLat and userLon are primitive doubles, so they are always sent, as 0.0 when never set.
     * Only userId, a boxed Integer, can be null.
     */
    @SerializedName("user_lat")
    @Expose
    private double userLat;
    @SerializedName("user_lon")
    @Expose
    private double userLon;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public void setUserLon(double userLon) {
        this.userLon = userLon;
    }
}

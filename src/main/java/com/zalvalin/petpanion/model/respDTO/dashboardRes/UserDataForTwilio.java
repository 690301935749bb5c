/*
 * Holds the access token and room name sent for a Twilio session. Either value is null when its
 * key is absent.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataForTwilio {

    @SerializedName("accessTokenForUser")
    @Expose
    private String accessTokenForUser;
    @SerializedName("roomName")
    @Expose
    private String roomName;

    public String getAccessTokenForUser() {
        return accessTokenForUser;
    }

    public String getRoomName() {
        return roomName;
    }
}

/*
 * Profile reply envelope: success plus the response object parsed as a UserProfile; there is no
 * message key.
 */
package com.zalvalin.petpanion.model.respDTO.userProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("response")
    @Expose
    private UserProfile userProfile;

    public boolean getSuccess() {
        return success;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }
}

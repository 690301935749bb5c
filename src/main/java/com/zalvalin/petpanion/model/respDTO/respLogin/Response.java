/*
 * Wrapper around the user object of the login reply; getUser returns null when that key is absent.
 */
package com.zalvalin.petpanion.model.respDTO.respLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}

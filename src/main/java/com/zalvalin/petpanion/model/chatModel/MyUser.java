package com.zalvalin.petpanion.model.chatModel;

import java.io.Serializable;

/**
 * A chat participant as stored in the realtime database under user/<uid>. The database reads it
 * through its getters.
 */
public class MyUser implements Serializable {
    String profileImage = "", profileName = "";

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }
}

/*
 * Profile record of a user, mapped by Gson from snake_case keys; it has getters only, and since
 * every field is a String, Integer or int, Java serialization of a profile needs nothing further.
 */
package com.zalvalin.petpanion.model.respDTO.userProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    /**
     * An Integer, so it reads null when the key is missing, unlike rewards.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("l_name")
    @Expose
    private String lName;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * Kept as a String, so codes with letters or leading zeros survive as sent.
     */
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * Primitive int, so a missing rewards key reads 0, and a fractional value makes Gson throw
     * while parsing.
     */
    @SerializedName("rewards")
    @Expose
    private int rewards;

    public Integer getUserId() {
        return userId;
    }

    public String getFName() {
        return fName;
    }

    public String getLName() {
        return lName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getContact() {
        return contact;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getRewards() {
        return rewards;
    }
}

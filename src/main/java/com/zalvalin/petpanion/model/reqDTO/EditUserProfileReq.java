/*
 * Gson request body filled through setters. Only userId, first name and last name also have
 * getters, so those are the only values that can be read back.
 */
package com.zalvalin.petpanion.model.reqDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of user/user-profile-update.
 */
public class EditUserProfileReq {

    /**
     * Every field is boxed or a String, so an unset one stays null. With Gson's default settings
     * it is not written at all, and only the values that were set reach the server.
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
    /**
     * An Integer here, whereas LoginRequest keeps userType as a primitive int that is always sent.
     */
    @SerializedName("user_type")
    @Expose
    private Integer userType;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    /**
     * lat and lon are Double objects, so a profile can be saved without a location by leaving them
     * unset.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}

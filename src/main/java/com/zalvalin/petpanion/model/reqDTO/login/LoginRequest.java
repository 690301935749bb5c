/*
 * Write-only Gson request filled through setters, with the device details nested as an Appversion
 * object under "appversion".
 */
package com.zalvalin.petpanion.model.reqDTO.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of login: email and password, or a Google/Facebook id with the display name.
 */
public class LoginRequest {

    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("f_name")
    @Expose
    private String fName;
    /**
     * userType and osType are primitive ints, so they are always written, as 0 if never set.
     * signinType is a boxed Integer and is left out when null under Gson's default settings.
     */
    @SerializedName("user_type")
    @Expose
    private int userType;
    @SerializedName("signin_type")
    @Expose
    private Integer signinType;
    /**
     * googleId and facebookId are separate fields. With Gson's default settings only the ones that
     * were set to a non-null value appear in the body.
     */
    @SerializedName("google_id")
    @Expose
    private String googleId;
    @SerializedName("facebook_id")
    @Expose
    private String facebookId;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("os_type")
    @Expose
    private int osType;
    /**
     * Gson writes the nested Appversion's fields inside this object, and leaves the key out when
     * it is null.
     */
    @SerializedName("appversion")
    @Expose
    private Appversion appversion;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSigninType(Integer signinType) {
        this.signinType = signinType;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setAppversion(Appversion appversion) {
        this.appversion = appversion;
    }
}

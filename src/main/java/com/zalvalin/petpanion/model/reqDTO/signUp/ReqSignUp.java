/*
 * Carries the fields a sign-up request sends, each under its snake_case JSON key. It has only
 * setters, so callers fill it and Gson reads the fields directly when writing the body. Gson
 * leaves out null fields unless its instance is set to serialize nulls, so any field never set is
 * simply not sent.
 */
package com.zalvalin.petpanion.model.reqDTO.signUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.reqDTO.login.Appversion;

/**
 * Request body of register; forget-password sends it with only email_id and user_type.
 */
public class ReqSignUp {

    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("l_name")
    @Expose
    private String lName;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("os_type")
    @Expose
    private String osType;
    /**
     * Boxed, so signup_type stays null and is left out of the body until setSignupType is called.
     */
    @SerializedName("signup_type")
    @Expose
    private Integer signupType;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * A nested object from the login request package, written as a JSON object under the
     * appversion key.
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

    /**
     * The value set here goes out under f_name; setLName does the same for l_name.
     */
    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSignupType(Integer signupType) {
        this.signupType = signupType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setAppversion(Appversion appversion) {
        this.appversion = appversion;
    }
}

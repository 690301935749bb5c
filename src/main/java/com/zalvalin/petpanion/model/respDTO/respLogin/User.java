/*
 * Logged-in user record of the login reply, mapped by Gson from snake_case keys except
 * isSetNumberOfPets, which keeps its camelCase key.
 */
package com.zalvalin.petpanion.model.respDTO.respLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("token")
    @Expose
    private String token;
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
     * Boolean, so it is null when the key is missing, and unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("isSetNumberOfPets")
    @Expose
    private Boolean isSetNumberOfPets;
    /**
     * A primitive int, so a missing key reads 0 rather than null.
     */
    @SerializedName("no_of_added_pets")
    @Expose
    private int noOfAddedPets;

    public Integer getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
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

    public Boolean getIsSetNumberOfPets() {
        return isSetNumberOfPets;
    }

    public int getNoOfAddedPets() {
        return noOfAddedPets;
    }
}

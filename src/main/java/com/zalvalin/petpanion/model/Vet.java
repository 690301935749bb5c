/*
 * Carries a vet's summary as Gson reads it from JSON: ID, first, last and full name, practice name
 * and image. Plain getters and setters copy each value in or out.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vet implements Serializable {

    @SerializedName("vet_user_id")
    @Expose
    private int vetUserId;
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("l_name")
    @Expose
    private String lName;
    /**
     * Stored exactly as received and independent of f_name and l_name. Nothing here builds it from
     * them, so setting one name leaves the others unchanged.
     */
    @SerializedName("full_name")
    @Expose
    private String fullname;
    @SerializedName("vet_practice_name")
    @Expose
    private String vetPracticeName;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(int vetUserId) {
        this.vetUserId = vetUserId;
    }

    /**
     * Named FName rather than following the field's fName spelling. Gson binds by field, so this
     * does not change the JSON key, but JavaBeans introspection reports the property as FName.
     */
    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getLName() {
        return lName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public String getVetPracticeName() {
        return vetPracticeName;
    }

    public void setVetPracticeName(String vetPracticeName) {
        this.vetPracticeName = vetPracticeName;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}

/*
 * Request body for sharing a pet. Gson writes each field under the JSON key named in its
 * @SerializedName, and callers fill the object through setters before it is serialized. Nothing
 * here checks values or ties one field to another.
 */
package com.zalvalin.petpanion.model.reqDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SharePetDataReq {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("share_email_id")
    @Expose
    private String shareEmailId;
    @SerializedName("share_contact_number")
    @Expose
    private String shareContactNumber;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("share_category_id")
    @Expose
    private Integer share_category_id;
    /**
     * This is a primitive int, so it is never null: an unset request sends 0, while the Integer
     * fields stay null and are left out of the JSON under Gson's default settings.
     */
    @SerializedName("sharePasswordVia")
    @Expose
    private int sharePasswordVia;

    public Integer getShare_category_id() {
        return share_category_id;
    }

    public void setShare_category_id(Integer share_category_id) {
        this.share_category_id = share_category_id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public String getShareEmailId() {
        return shareEmailId;
    }

    public void setShareEmailId(String shareEmailId) {
        this.shareEmailId = shareEmailId;
    }

    public String getShareContactNumber() {
        return shareContactNumber;
    }

    public void setShareContactNumber(String shareContactNumber) {
        this.shareContactNumber = shareContactNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSharePasswordVia() {
        return sharePasswordVia;
    }

    public void setSharePasswordVia(int sharePasswordVia) {
        this.sharePasswordVia = sharePasswordVia;
    }

}

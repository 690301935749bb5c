/*
 * Represents one link between a vet and a language as Gson reads it: the link's own ID, the
 * language and vet IDs, the nested language details, and deletion and timestamp fields. Every
 * numeric field is a boxed Integer, so a key missing from the JSON leaves null, and unboxing it
 * into an int throws NullPointerException. Java serialization of an instance also needs the nested
 * LanguageDetail and whatever deletedAt holds to be serializable.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VetUserLanguageList implements Serializable {

    @SerializedName("vet_user_language_id")
    @Expose
    private Integer vetUserLanguageId;
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    /**
     * Receives whatever JSON type arrives. Gson turns a JSON object into a map and any number into
     * a Double, so check the type before casting.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    /**
     * Parsed by Gson from language_detail and null when that key is absent. Nothing here checks it
     * against languageId.
     */
    @SerializedName("language_detail")
    @Expose
    private LanguageDetail languageDetail;
    @SerializedName("language_id")
    @Expose
    private Integer languageId;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Integer getVetUserLanguageId() {
        return vetUserLanguageId;
    }

    public void setVetUserLanguageId(Integer vetUserLanguageId) {
        this.vetUserLanguageId = vetUserLanguageId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public LanguageDetail getLanguageDetail() {
        return languageDetail;
    }

    public void setLanguageDetail(LanguageDetail languageDetail) {
        this.languageDetail = languageDetail;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}

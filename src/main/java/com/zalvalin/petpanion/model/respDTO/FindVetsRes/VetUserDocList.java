/*
 * Maps one JSON object describing a document attached to a vet user, with its ids, title, link,
 * status flags, timestamps and a nested doc_detail object. Gson fills the fields by their
 * @SerializedName keys. The getters and setters only read and write them, with no checks or
 * conversions.
 */
package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so Java serialization of an instance also writes docDetail and deletedAt, and
 * their runtime classes must be serializable for it to succeed.
 */
public class VetUserDocList implements Serializable {

    @SerializedName("vet_doc_id")
    @Expose
    private Integer vetDocId;
    @SerializedName("doc_type_id")
    @Expose
    private Integer docTypeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    @SerializedName("doc_url")
    @Expose
    private String docUrl;
    /**
     * The keys isVerifyed and isDeleted must match the incoming JSON exactly; changing the
     * annotation value would stop Gson filling the field, leaving it null.
     */
    @SerializedName("isVerifyed")
    @Expose
    private Integer isVerifyed;
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, and the field stays null when
     * the key is null or absent.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    /**
     * Gson parses this nested object into a DocDetail instance; it is null when the key is
     * missing, so callers need a null check before reading it.
     */
    @SerializedName("doc_detail")
    @Expose
    private DocDetail docDetail;

    public Integer getVetDocId() {
        return vetDocId;
    }

    public void setVetDocId(Integer vetDocId) {
        this.vetDocId = vetDocId;
    }

    public Integer getDocTypeId() {
        return docTypeId;
    }

    public void setDocTypeId(Integer docTypeId) {
        this.docTypeId = docTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public Integer getIsVerifyed() {
        return isVerifyed;
    }

    public void setIsVerifyed(Integer isVerifyed) {
        this.isVerifyed = isVerifyed;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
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

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public DocDetail getDocDetail() {
        return docDetail;
    }

    public void setDocDetail(DocDetail docDetail) {
        this.docDetail = docDetail;
    }
}

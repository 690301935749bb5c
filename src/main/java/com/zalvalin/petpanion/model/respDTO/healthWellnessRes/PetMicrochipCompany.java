/*
 * Describes a microchip company as the health wellness response sends it: id, name, web address,
 * status code and timestamps, each filled by Gson from its SerializedName key with no checks or
 * conversion.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetMicrochipCompany {

    @SerializedName("microchip_company_id")
    @Expose
    private Integer microchipCompanyId;
    /**
     * The JSON key and the field, getter and setter names all use the spelling
     * microchip_campany_name; Gson matches the key exactly, so changing the string here without
     * the server doing the same leaves the name null.
     */
    @SerializedName("microchip_campany_name")
    @Expose
    private String microchipCampanyName;
    /**
     * The address is kept as a plain String; nothing here checks that it parses as a URL.
     */
    @SerializedName("microchip_company_url")
    @Expose
    private String microchipCompanyUrl;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Integer getMicrochipCompanyId() {
        return microchipCompanyId;
    }

    public void setMicrochipCompanyId(Integer microchipCompanyId) {
        this.microchipCompanyId = microchipCompanyId;
    }

    public String getMicrochipCampanyName() {
        return microchipCampanyName;
    }

    public void setMicrochipCampanyName(String microchipCampanyName) {
        this.microchipCampanyName = microchipCampanyName;
    }

    public String getMicrochipCompanyUrl() {
        return microchipCompanyUrl;
    }

    public void setMicrochipCompanyUrl(String microchipCompanyUrl) {
        this.microchipCompanyUrl = microchipCompanyUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

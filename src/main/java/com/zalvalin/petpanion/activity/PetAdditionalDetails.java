/*
 * Serializable holder for one string, which Gson reads from and writes to the JSON key
 * "microchip_company_url"; @Expose marks it for Gson setups that handle only exposed fields.
 */
package com.zalvalin.petpanion.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PetAdditionalDetails implements Serializable {

    @SerializedName("microchip_company_url")
    @Expose
    private String microchipCompanyUrl;

    public String getMicrochipCompanyUrl() {
        return microchipCompanyUrl;
    }

    public void setMicrochipCompanyUrl(String microchipCompanyUrl) {
        this.microchipCompanyUrl = microchipCompanyUrl;
    }
}

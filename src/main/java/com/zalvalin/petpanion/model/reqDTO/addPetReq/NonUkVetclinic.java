/*
 * Vet clinic details entered as free text (name, contact, email, post code, city and country),
 * which PetsAdditionalDetail nests under the JSON key non_uk_vet_clinic_detail. Every field is a
 * String with a plain getter and setter, and none is checked for format.
 */
package com.zalvalin.petpanion.model.reqDTO.addPetReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NonUkVetclinic implements Serializable {
    @SerializedName("vet_clinic_name")
    @Expose
    private String vetClinicName;
    /**
     * Contact and email are stored exactly as given. An empty string is sent as "", whereas null
     * is left out under Gson's default settings.
     */
    @SerializedName("vet_clinic_contact")
    @Expose
    private String vetClinicContact;
    @SerializedName("vet_clinic_email")
    @Expose
    private String vetClinicEmail;
    /**
     * Post code, city and country are kept as separate strings, and nothing here ties them
     * together or checks them against each other.
     */
    @SerializedName("vet_clinic_post_code")
    @Expose
    private String vetClinicPostCode;

    @SerializedName("vet_clinic_city")
    @Expose
    private String vetClinicCity;
    @SerializedName("vet_clinic_country")
    @Expose
    private String vetClinicCountry;

    public String getVetClinicName() {
        return vetClinicName;
    }

    public void setVetClinicName(String vetClinicName) {
        this.vetClinicName = vetClinicName;
    }

    public String getVetClinicContact() {
        return vetClinicContact;
    }

    public void setVetClinicContact(String vetClinicContact) {
        this.vetClinicContact = vetClinicContact;
    }

    public String getVetClinicEmail() {
        return vetClinicEmail;
    }

    public void setVetClinicEmail(String vetClinicEmail) {
        this.vetClinicEmail = vetClinicEmail;
    }

    public String getVetClinicPostCode() {
        return vetClinicPostCode;
    }

    public void setVetClinicPostCode(String vetClinicPostCode) {
        this.vetClinicPostCode = vetClinicPostCode;
    }

    public String getVetClinicCity() {
        return vetClinicCity;
    }

    public void setVetClinicCity(String vetClinicCity) {
        this.vetClinicCity = vetClinicCity;
    }

    public String getVetClinicCountry() {
        return vetClinicCountry;
    }

    public void setVetClinicCountry(String vetClinicCountry) {
        this.vetClinicCountry = vetClinicCountry;
    }
}

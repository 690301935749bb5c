/*
 * Holds a pet's extra details as Gson maps them from JSON: registration flags, clinic, microchip
 * and insurance ids and names, timestamps, and nested clinic, insurance and microchip records.
 * Each field's @SerializedName fixes the exact JSON key it reads and writes, and @Expose keeps the
 * field in play when the Gson instance is built to skip fields without that annotation. No logic
 * runs here: getters and setters pass values straight through, and nested objects are filled from
 * their own JSON keys by the same mapping.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetsAdditionalDetail {

    @SerializedName("pet_additional_detail_id")
    @Expose
    private Integer petAdditionalDetailId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * Flag fields like this one keep the raw number from the JSON and are not turned into a
     * boolean, so callers compare the value themselves. A missing key leaves null, and unboxing
     * that into an int throws a NullPointerException.
     */
    @SerializedName("isUK")
    @Expose
    private Integer isUK;
    @SerializedName("isRegWithVetClinic")
    @Expose
    private Integer isRegWithVetClinic;
    /**
     * Only an id; nothing in this class ties it to petVetClinic, which Gson fills on its own from
     * its own key.
     */
    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    @SerializedName("isPersonalVetDoctor")
    @Expose
    private Integer isPersonalVetDoctor;
    @SerializedName("microchip_company_id")
    @Expose
    private Integer microchipCompanyId;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a Double
     * for any number, a map for an object, or null. Callers must check the type before casting.
     * The key string is matched character for character, so the Java field can be renamed but this
     * string cannot be changed without losing the value.
     */
    @SerializedName("microchip_campany_name")
    @Expose
    private Object microchipCampanyName;
    @SerializedName("insurance_company_id")
    @Expose
    private Integer insuranceCompanyId;
    /**
     * Object-typed like microchipCampanyName, so the same type checks apply before use.
     */
    @SerializedName("insurance_company_name")
    @Expose
    private Object insuranceCompanyName;
    @SerializedName("vet_doctor_name")
    @Expose
    private String vetDoctorName;
    @SerializedName("isPetsInsurance")
    @Expose
    private Integer isPetsInsurance;
    /**
     * Kept as Object, so a numeric policy number arrives as a Double, not as text, and callers
     * must convert it with that in mind.
     */
    @SerializedName("insurance_policy_number")
    @Expose
    private Object insurancePolicyNumber;
    @SerializedName("isRegMicrochip")
    @Expose
    private Integer isRegMicrochip;
    @SerializedName("microchip_number")
    @Expose
    private String microchipNumber;
    /**
     * Timestamps stay as the raw JSON text with no parsing, so callers handle any date format.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Filled from the nested JSON object under this key. It stays null when the key is absent or
     * null, so check it before reading its fields.
     */
    @SerializedName("pet_vet_clinic")
    @Expose
    private PetVetClinic petVetClinic;
    /**
     * Unlike the clinic and microchip records, this one has no typed class, so it arrives in
     * Gson's generic map form, as another JSON type, or as null.
     */
    @SerializedName("pet_insurance_company")
    @Expose
    private Object petInsuranceCompany;
    @SerializedName("pet_microchip_company")
    @Expose
    private PetMicrochipCompany petMicrochipCompany;

    public Integer getPetAdditionalDetailId() {
        return petAdditionalDetailId;
    }

    public void setPetAdditionalDetailId(Integer petAdditionalDetailId) {
        this.petAdditionalDetailId = petAdditionalDetailId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public Integer getIsUK() {
        return isUK;
    }

    public void setIsUK(Integer isUK) {
        this.isUK = isUK;
    }

    public Integer getIsRegWithVetClinic() {
        return isRegWithVetClinic;
    }

    public void setIsRegWithVetClinic(Integer isRegWithVetClinic) {
        this.isRegWithVetClinic = isRegWithVetClinic;
    }

    public Integer getVetClinicId() {
        return vetClinicId;
    }

    public void setVetClinicId(Integer vetClinicId) {
        this.vetClinicId = vetClinicId;
    }

    public Integer getIsPersonalVetDoctor() {
        return isPersonalVetDoctor;
    }

    public void setIsPersonalVetDoctor(Integer isPersonalVetDoctor) {
        this.isPersonalVetDoctor = isPersonalVetDoctor;
    }

    public Object getMicrochipCampanyName() {
        return microchipCampanyName;
    }

    public void setMicrochipCampanyName(Object microchipCampanyName) {
        this.microchipCampanyName = microchipCampanyName;
    }

    public Object getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(Object insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getVetDoctorName() {
        return vetDoctorName;
    }

    public void setVetDoctorName(String vetDoctorName) {
        this.vetDoctorName = vetDoctorName;
    }

    public Integer getIsPetsInsurance() {
        return isPetsInsurance;
    }

    public void setIsPetsInsurance(Integer isPetsInsurance) {
        this.isPetsInsurance = isPetsInsurance;
    }

    public Integer getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(Integer insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public Object getInsurancePolicyNumber() {
        return insurancePolicyNumber;
    }

    public void setInsurancePolicyNumber(Object insurancePolicyNumber) {
        this.insurancePolicyNumber = insurancePolicyNumber;
    }

    public Integer getIsRegMicrochip() {
        return isRegMicrochip;
    }

    public void setIsRegMicrochip(Integer isRegMicrochip) {
        this.isRegMicrochip = isRegMicrochip;
    }

    public Integer getMicrochipCompanyId() {
        return microchipCompanyId;
    }

    public void setMicrochipCompanyId(Integer microchipCompanyId) {
        this.microchipCompanyId = microchipCompanyId;
    }

    public String getMicrochipNumber() {
        return microchipNumber;
    }

    public void setMicrochipNumber(String microchipNumber) {
        this.microchipNumber = microchipNumber;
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

    /**
     * Returns the stored nested object itself, so changes made through it alter this record.
     */
    public PetVetClinic getPetVetClinic() {
        return petVetClinic;
    }

    public void setPetVetClinic(PetVetClinic petVetClinic) {
        this.petVetClinic = petVetClinic;
    }

    public Object getPetInsuranceCompany() {
        return petInsuranceCompany;
    }

    public void setPetInsuranceCompany(Object petInsuranceCompany) {
        this.petInsuranceCompany = petInsuranceCompany;
    }

    public PetMicrochipCompany getPetMicrochipCompany() {
        return petMicrochipCompany;
    }

    public void setPetMicrochipCompany(PetMicrochipCompany petMicrochipCompany) {
        this.petMicrochipCompany = petMicrochipCompany;
    }

}

/*
 * Additional-detail section of a pet request, which AddPetReq nests under pets_additional_detail.
 * It groups Integer flag fields for vet clinic, insurance and microchip, each beside an ID and a
 * free-text name or number. It also holds an isUK flag and a nested NonUkVetclinic for clinic
 * details typed out by hand. Gson maps every field to the key in its @SerializedName; the class
 * only stores values and does not enforce which fields go with which flag.
 */
package com.zalvalin.petpanion.model.reqDTO.addPetReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PetsAdditionalDetail implements Serializable {

    /**
     * The Java field is isUk while the JSON key is isUK. Gson follows the annotation, so renaming
     * the field does not change what is sent.
     */
    @SerializedName("isUK")
    @Expose
    private Integer isUk;
    @SerializedName("isRegWithVetClinic")
    @Expose
    private Integer isRegWithVetClinic;
    /**
     * This value is sent under the key auto_medical_request even though the field and accessors
     * use autoMedicalRecord; only the annotation decides the key.
     */
    @SerializedName("auto_medical_request")
    @Expose
    private Integer autoMedicalRecord;

    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    @SerializedName("isPersonalVetDoctor")
    @Expose
    private Integer isPersonalVetDoctor;
    @SerializedName("vet_doctor_name")
    @Expose
    private String vetDoctorName;
    @SerializedName("isPetsInsurance")
    @Expose
    private Integer isPetsInsurance;
    /**
     * Insurance can be described by an ID, a name, or both. The two travel as separate keys and
     * nothing here chooses between them.
     */
    @SerializedName("insurance_company_id")
    @Expose
    private Integer insuranceCompanyId;

    @SerializedName("insurance_company_name")
    @Expose
    private String insuranceCompanyName;

    @SerializedName("insurance_policy_number")
    @Expose
    private String insurancePolicyNumber;
    @SerializedName("isRegMicrochip")
    @Expose
    private Integer isRegMicrochip;
    /**
     * The microchip company likewise goes out both as an ID and as a name. The name's key is
     * spelled microchip_campany_name, and the field follows that spelling.
     */
    @SerializedName("microchip_company_id")
    @Expose
    private Integer microchipCompanyId;

    @SerializedName("microchip_campany_name")
    @Expose
    private String microchipCampanyName;
    /**
     * Policy and microchip numbers are Strings, so leading zeros or letters are kept as entered.
     */
    @SerializedName("microchip_number")
    @Expose
    private String microchipNumber;
    @SerializedName("pet_additional_detail_id")
    @Expose
    private Integer petAdditionalDetailId;

    /**
     * The clinic details are a nested object rather than flat fields. When it is null, the whole
     * non_uk_vet_clinic_detail key is omitted under Gson's default settings.
     */
    @SerializedName("non_uk_vet_clinic_detail")
    @Expose
    private NonUkVetclinic nonUkVetclinic;

    public String getMicrochipCampanyName() {
        return microchipCampanyName;
    }

    public void setMicrochipCampanyName(String microchipCampanyName) {
        this.microchipCampanyName = microchipCampanyName;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public Integer getIsUk() {
        return isUk;
    }

    public void setIsUk(Integer isUk) {
        this.isUk = isUk;
    }

    public NonUkVetclinic getNonUkVetclinic() {
        return nonUkVetclinic;
    }

    public void setNonUkVetclinic(NonUkVetclinic nonUkVetclinic) {
        this.nonUkVetclinic = nonUkVetclinic;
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

    public String getInsurancePolicyNumber() {
        return insurancePolicyNumber;
    }

    public void setInsurancePolicyNumber(String insurancePolicyNumber) {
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

    public Integer getPetAdditionalDetailId() {
        return petAdditionalDetailId;
    }

    public void setPetAdditionalDetailId(Integer petAdditionalDetailId) {
        this.petAdditionalDetailId = petAdditionalDetailId;
    }

    public Integer getAutoMedicalRecord() {
        return autoMedicalRecord;
    }

    public void setAutoMedicalRecord(Integer autoMedicalRecord) {
        this.autoMedicalRecord = autoMedicalRecord;
    }
}

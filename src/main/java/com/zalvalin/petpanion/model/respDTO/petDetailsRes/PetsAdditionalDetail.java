/*
 * Records a pet's vet clinic, personal vet, insurance and microchip registration, which Gson
 * decodes from the pets_additional_detail object of PetsDetail. Each topic pairs a numeric
 * is-prefixed flag with the id, name or number fields it describes. The class only stores what the
 * server sent and enforces no link between a flag and its details. Fields are bound to JSON keys
 * through SerializedName, and because they are boxed types an absent key leaves null.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.NonUkVetclinic;

import java.io.Serializable;

public class PetsAdditionalDetail implements Serializable {

    @SerializedName("pet_additional_detail_id")
    @Expose
    private Integer petAdditionalDetailId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * The clinic is described by up to three fields: vetClinicId, vetClinicName and
     * nonUkVetclinic. Gson fills whichever keys are present and leaves the others null, and this
     * class does not choose among them.
     */
    @SerializedName("isRegWithVetClinic")
    @Expose
    private Integer isRegWithVetClinic;
    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    @SerializedName("vet_clinic_name")
    @Expose
    private String vetClinicName;
    /**
     * Integer flag, not a boolean; unboxing a null here into an int throws NullPointerException,
     * so null-check it or compare with equals.
     */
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
     * The insurer is carried both as this id and as insuranceCompanyName; both come straight from
     * the response and are not cross-checked.
     */
    @SerializedName("insurance_company_id")
    @Expose
    private Integer insuranceCompanyId;
    /**
     * Policy and microchip numbers are Strings, so leading zeros and non-digit characters survive
     * decoding unchanged.
     */
    @SerializedName("insurance_policy_number")
    @Expose
    private String insurancePolicyNumber;
    @SerializedName("isRegMicrochip")
    @Expose
    private Integer isRegMicrochip;
    /**
     * Follows the same id-plus-name pattern as insurance; the name arrives separately under
     * microchip_campany_name.
     */
    @SerializedName("microchip_company_id")
    @Expose
    private Integer microchipCompanyId;
    @SerializedName("microchip_number")
    @Expose
    private String microchipNumber;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("insurance_company_name")
    @Expose
    private String insuranceCompanyName;
    /**
     * Gson matches the annotation string, not the Java name, so the key text must stay identical
     * to what the server sends, or the field will always decode as null.
     */
    @SerializedName("microchip_campany_name")
    @Expose
    private String microchipCampanyName;

    /**
     * isUK and non_uk_vet_clinic_detail are also declared on PetsDetail. These fields are read
     * from this nested object only, and nothing here keeps the two levels in sync.
     */
    @SerializedName("isUK")
    @Expose
    private Integer isUk;

    /**
     * NonUkVetclinic is imported from the addPetReq request package, so any change to its fields
     * also changes how this response decodes.
     */
    @SerializedName("non_uk_vet_clinic_detail")
    @Expose
    private NonUkVetclinic nonUkVetclinic;

    public NonUkVetclinic getNonUkVetclinic() {
        return nonUkVetclinic;
    }

    public void setNonUkVetclinic(NonUkVetclinic nonUkVetclinic) {
        this.nonUkVetclinic = nonUkVetclinic;
    }

    public Integer getIsUk() {
        return isUk;
    }

    public void setIsUk(Integer isUk) {
        this.isUk = isUk;
    }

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

    public String getVetClinicName() {
        return vetClinicName;
    }

    public void setVetClinicName(String vetClinicName) {
        this.vetClinicName = vetClinicName;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getMicrochipCampanyName() {
        return microchipCampanyName;
    }

    public void setMicrochipCampanyName(String microchipCampanyName) {
        this.microchipCampanyName = microchipCampanyName;
    }
}

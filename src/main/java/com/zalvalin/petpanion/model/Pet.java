/*
 * Holds one pet record as mapped by Gson, pairing each field with a JSON key and a getter and
 * setter. Numeric codes such as pet_type, gender, isNeutered and status are primitive ints, so an
 * absent or null key reads as 0. The breed appears three ways: as breed_id, as a nested
 * BreedDetail object and as breed_name. Health data arrives as a nested PetsHealth object, and
 * nested objects stay null when their key is missing. Java serialization of a Pet also writes the
 * nested objects it holds, so they must be serializable when non-null.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.PetsHealth;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BreedDetail;

import java.io.Serializable;

public class Pet implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("pet_name")
    @Expose
    private String petName;
    @SerializedName("pet_type")
    @Expose
    private int petType;
    @SerializedName("gender")
    @Expose
    private int gender;
    /**
     * dateOfBirth is an Object while age is a String, and the two are stored independently.
     * Nothing here derives age from the birth date or keeps the two consistent, and a JSON string
     * birth date stays a String.
     */
    @SerializedName("date_of_birth")
    @Expose
    private Object dateOfBirth;
    @SerializedName("age")
    @Expose
    private String age;
    /**
     * Setting breedId does not touch breedDetail or breedName. Code that changes the breed must
     * update all three to keep them in step.
     */
    @SerializedName("breed_id")
    @Expose
    private int breedId;
    @SerializedName("pet_image")
    @Expose
    private String petImage;
    @SerializedName("colour_id")
    @Expose
    private Object colourId;
    /**
     * This flag is an int rather than a boolean. Gson will not read a JSON true or false into it,
     * so the payload must send a number.
     */
    @SerializedName("isNeutered")
    @Expose
    private int isNeutered;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("auto_medical_request")
    @Expose
    private int autoMedicalRequest;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("breed_detail")
    @Expose
    private BreedDetail breedDetail;
    /**
     * petsHealth uses a class from the request DTO package, while breedDetail uses one from the
     * response DTO package. Gson parses both the same way as nested objects.
     */
    @SerializedName("pets_health")
    @Expose
    private PetsHealth petsHealth;
    @SerializedName("breed_name")
    @Expose
    private String breedName;

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public int getPetType() {
        return petType;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Object getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Object dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getBreedId() {
        return breedId;
    }

    public void setBreedId(int breedId) {
        this.breedId = breedId;
    }

    public String getPetImage() {
        return petImage;
    }

    public void setPetImage(String petImage) {
        this.petImage = petImage;
    }

    public Object getColourId() {
        return colourId;
    }

    public void setColourId(Object colourId) {
        this.colourId = colourId;
    }

    public int getIsNeutered() {
        return isNeutered;
    }

    public void setIsNeutered(int isNeutered) {
        this.isNeutered = isNeutered;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAutoMedicalRequest() {
        return autoMedicalRequest;
    }

    public void setAutoMedicalRequest(int autoMedicalRequest) {
        this.autoMedicalRequest = autoMedicalRequest;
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

    public BreedDetail getBreedDetail() {
        return breedDetail;
    }

    public void setBreedDetail(BreedDetail breedDetail) {
        this.breedDetail = breedDetail;
    }

    public PetsHealth getPetsHealth() {
        return petsHealth;
    }

    public void setPetsHealth(PetsHealth petsHealth) {
        this.petsHealth = petsHealth;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

}

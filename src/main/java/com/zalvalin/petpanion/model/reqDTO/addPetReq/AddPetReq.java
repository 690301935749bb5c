/*
 * Top-level request body for a pet, which Gson turns into one JSON object holding three nested
 * objects (health, activity and behaviour, additional details) plus a colour list. Callers build
 * each part with setters and attach it here. The three nested classes also implement Serializable,
 * so a filled request can go through Java serialization as long as its colour entries can too. No
 * method checks that related fields agree.
 */
package com.zalvalin.petpanion.model.reqDTO.addPetReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.respColor.ColorListDto;

import java.io.Serializable;
import java.util.ArrayList;

public class AddPetReq implements Serializable {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_name")
    @Expose
    private String petName;

    /**
     * Codes such as petType, gender and isNeutered are boxed Integers, so null means not given
     * and, under Gson's default settings, the key is left out of the JSON rather than sent as 0.
     */
    @SerializedName("pet_type")
    @Expose
    private Integer petType;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    /**
     * Date of birth and age are both plain strings with no format or consistency check here, and
     * the class does not derive one from the other.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("breed_id")
    @Expose
    private Integer breedId;

    @SerializedName("pet_image")
    @Expose
    private String petImage;
    /**
     * This list is null until set, and the getter returns the same list object the setter
     * received, so a caller that adds to it changes this request.
     */
    @SerializedName("pet_colours")
    @Expose
    private ArrayList<ColorListDto> petColours = null;

    @SerializedName("isNeutered")
    @Expose
    private Integer isNeutered;

    @SerializedName("pets_health")
    @Expose
    private PetsHealth petsHealth;

    @SerializedName("pets_activity_behaviour")
    @Expose
    private PetsActivityBehaviour petsActivityBehaviour;

    @SerializedName("pets_additional_detail")
    @Expose
    private PetsAdditionalDetail petsAdditionalDetail;

    /**
     * The ID stays null unless a caller sets it, and under Gson's default null handling an unset
     * ID is not sent.
     */
    @SerializedName("pet_id")
    @Expose
    private Integer petId;

    /**
     * This list is sent under the key delete_pet_colour, separate from pet_colours. The Java name
     * uses "Color" while the key uses "colour".
     */
    @SerializedName("delete_pet_colour")
    @Expose
    private ArrayList<Integer> deleteColorArray;

    public ArrayList<Integer> getDeleteColorArray() {
        return deleteColorArray;
    }

    public void setDeleteColorArray(ArrayList<Integer> deleteColorArray) {
        this.deleteColorArray = deleteColorArray;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public Integer getPetType() {
        return petType;
    }

    public void setPetType(Integer petType) {
        this.petType = petType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Integer getBreedId() {
        return breedId;
    }

    public void setBreedId(Integer breedId) {
        this.breedId = breedId;
    }

    public String getPetImage() {
        return petImage;
    }

    public void setPetImage(String petImage) {
        this.petImage = petImage;
    }

    public ArrayList<ColorListDto> getPetColours() {
        return petColours;
    }

    public void setPetColours(ArrayList<ColorListDto> petColours) {
        this.petColours = petColours;
    }

    public Integer getIsNeutered() {
        return isNeutered;
    }

    public void setIsNeutered(Integer isNeutered) {
        this.isNeutered = isNeutered;
    }

    public PetsHealth getPetsHealth() {
        return petsHealth;
    }

    public void setPetsHealth(PetsHealth petsHealth) {
        this.petsHealth = petsHealth;
    }

    public PetsActivityBehaviour getPetsActivityBehaviour() {
        return petsActivityBehaviour;
    }

    public void setPetsActivityBehaviour(PetsActivityBehaviour petsActivityBehaviour) {
        this.petsActivityBehaviour = petsActivityBehaviour;
    }

    public PetsAdditionalDetail getPetsAdditionalDetail() {
        return petsAdditionalDetail;
    }

    public void setPetsAdditionalDetail(PetsAdditionalDetail petsAdditionalDetail) {
        this.petsAdditionalDetail = petsAdditionalDetail;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }


}

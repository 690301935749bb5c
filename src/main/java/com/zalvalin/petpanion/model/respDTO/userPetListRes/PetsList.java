/*
 * Gson fills every annotated field from the pet-list reply. App code may then overwrite identity,
 * name, image, breed, gender, birth date, age, colour id, scores and subscription through setters.
 * Pet type, colours, weight, weight type, goal and additional details have no setter and stay as
 * parsed.
 */
package com.zalvalin.petpanion.model.respDTO.userPetListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.activity.PetAdditionalDetails;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetColors;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetGoalDetails;
import com.zalvalin.petpanion.model.respDTO.wellness.AllScore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the user's pet list. petSelected is the selection state of the pet pickers and is not
 * part of the reply.
 */
public class PetsList implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_name")
    @Expose
    private String petName;
    @SerializedName("pet_image")
    @Expose
    private String petImage;
    @SerializedName("pet_type")
    @Expose
    private Integer petType;
    @SerializedName("breed_id")
    @Expose
    private Integer breedId;
    @SerializedName("breed_name")
    @Expose
    private String breedName;
    /**
     * Primitive int, so a missing gender key reads 0 and cannot be told apart from a sent 0,
     * whereas the Integer fields read null.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * Age arrives as its own string and is not derived from dateOfBirth here, so setting one does
     * not update the other.
     */
    @SerializedName("age")
    @Expose
    private String age;
    /**
     * A single colour id beside the pet_colours list; the two are separate keys and nothing here
     * keeps them in step.
     */
    @SerializedName("colour_id")
    @Expose
    private Integer colourId;
    @SerializedName("pet_colours")
    @Expose
    private ArrayList<PetColors> petColours;
    /**
     * Weight is a string, and weightType is an int that defaults to 0.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("weight_type")
    @Expose
    private int weightType;
    /**
     * Java serialization of a row also writes this and the other nested objects, and each non-null
     * one must be Serializable or writing throws NotSerializableException.
     */
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;
    @SerializedName("user_subscription")
    @Expose
    private Subscription userSubscription;
    @SerializedName("pet_goal_detail")
    @Expose
    private PetGoalDetails petGoalDetail;
    @SerializedName("pet_additional_details")
    @Expose
    private PetAdditionalDetails petAdditionalDetails;
    private boolean petSelected;

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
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

    public String getPetImage() {
        return petImage;
    }

    public void setPetImage(String petImage) {
        this.petImage = petImage;
    }

    public Integer getPetType() {
        return petType;
    }

    public Integer getBreedId() {
        return breedId;
    }

    public void setBreedId(Integer breedId) {
        this.breedId = breedId;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getColourId() {
        return colourId;
    }

    public void setColourId(Integer colourId) {
        this.colourId = colourId;
    }

    public ArrayList<PetColors> getPetColours() {
        return petColours;
    }

    public String getWeight() {
        return weight;
    }

    public int getWeightType() {
        return weightType;
    }

    public AllScore getAllScore() {
        return allScore;
    }

    public void setAllScore(AllScore allScore) {
        this.allScore = allScore;
    }

    public Subscription getUserSubscription() {
        return userSubscription;
    }

    public void setUserSubscription(Subscription userSubscription) {
        this.userSubscription = userSubscription;
    }

    public PetGoalDetails getPetGoalDetail() {
        return petGoalDetail;
    }

    public PetAdditionalDetails getPetAdditionalDetails() {
        return petAdditionalDetails;
    }

    public boolean isPetSelected() {
        return petSelected;
    }

    /**
     * Touches only this row, so callers that keep a single selection must clear the flag on the
     * other rows themselves.
     */
    public void setPetSelected(boolean petSelected) {
        this.petSelected = petSelected;
    }
}

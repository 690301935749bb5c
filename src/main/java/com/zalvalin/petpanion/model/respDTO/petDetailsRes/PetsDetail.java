/*
 * Top-level pet record that Gson decodes from the pets_detail object of PetDetailRes. It combines
 * the pet's own fields with nested objects for health, activity and behaviour, additional
 * registration details, colours, subscription, weight graph and goal details. Data flows one way:
 * Gson fills each field from the key in its SerializedName, and readers get it back through plain
 * getters that return the stored references without copying. Because it is Serializable, a
 * PetsDetail can be Java-serialized whole, which also serializes every nested object it holds, so
 * each of those types must be Serializable as well.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.NonUkVetclinic;
import com.zalvalin.petpanion.model.respDTO.respColor.ColorListDto;

import java.io.Serializable;
import java.util.ArrayList;

public class PetsDetail implements Serializable {

    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("pet_name")
    @Expose
    private String petName;

    /**
     * petType and gender are numeric codes passed through as received; nothing here maps them to
     * names.
     */
    @SerializedName("pet_type")
    @Expose
    private Integer petType;

    @SerializedName("gender")
    @Expose
    private Integer gender;

    /**
     * dateOfBirth and age both come from the server as strings. This class does not derive age
     * from dateOfBirth, so the two can disagree if only one is changed through the setters.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    /**
     * isUK and non_uk_vet_clinic_detail are also declared inside PetsAdditionalDetail; these
     * copies are read from the top level of pets_detail and are independent of the nested ones.
     */
    @SerializedName("isUK")
    @Expose
    private Integer isUk;

    @SerializedName("non_uk_vet_clinic_detail")
    @Expose
    private NonUkVetclinic nonUkVetclinic;

    /**
     * The viewMedicalRecord and weightGraphList accessors sit before their field declarations.
     * Java allows this because fields are class members, and the initialiser on weightGraphList
     * still runs during construction, before any getter can be called.
     */
    public Integer getViewMedicalRecord() {
        return viewMedicalRecord;
    }

    public void setViewMedicalRecord(Integer viewMedicalRecord) {
        this.viewMedicalRecord = viewMedicalRecord;
    }

    public ArrayList<WeightGraph> getWeightGraphList() {
        return weightGraphList;
    }

    public void setWeightGraphList(ArrayList<WeightGraph> weightGraphList) {
        this.weightGraphList = weightGraphList;
    }

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("breed_id")
    @Expose
    private Integer breedId;

    @SerializedName("breed_name")
    @Expose
    private String breedName;

    @SerializedName("pet_image")
    @Expose
    private String petImage;

    /**
     * A single colourId is kept next to the petColours list; both are filled independently, and
     * this class does not derive one from the other.
     */
    @SerializedName("colour_id")
    @Expose
    private Integer colourId;

    /**
     * Integer flag and status code; absent keys give null, so unboxing without a null check throws
     * NullPointerException.
     */
    @SerializedName("isNeutered")
    @Expose
    private Integer isNeutered;

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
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
     * Starts as null, so a response without pet_colours makes getPetColours return null, unlike
     * weightGraphList, which starts empty.
     */
    @SerializedName("pet_colours")
    @Expose
    private ArrayList<ColorListDto> petColours = null;

    /**
     * These use the same keys as in PetsAdditionalDetail but are filled only from the top-level
     * object and are never copied from the nested one.
     */
    @SerializedName("insurance_company_name")
    @Expose
    private String insuranceCompanyName;

    @SerializedName("microchip_campany_name")
    @Expose
    private String microchipCampanyName;
    /**
     * Subscription is decoded as a nested object under user_subscription and is null when the key
     * is absent.
     */
    @SerializedName("user_subscription")
    @Expose
    private Subscription userSubscription;
    /**
     * Initialised to an empty list, so when the key is absent the getter returns an empty list and
     * iteration needs no null check; a JSON null for the key replaces it with null.
     */
    @SerializedName("weight_graph")
    @Expose
    private ArrayList<WeightGraph> weightGraphList = new ArrayList<>();

    @SerializedName("pet_goal_details")
    @Expose
    private PetGoalDetails petGoalDetails;

    /**
     * Integer flag read from viewMedicalRecord; its getter and setter appear near the top of the
     * class.
     */
    @SerializedName("viewMedicalRecord")
    @Expose
    private Integer viewMedicalRecord;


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

    public Integer getPetType() {
        return petType;
    }

    public Subscription getUserSubscription() {
        return userSubscription;
    }

    public void setUserSubscription(Subscription userSubscription) {
        this.userSubscription = userSubscription;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public Integer getColourId() {
        return colourId;
    }

    public void setColourId(Integer colourId) {
        this.colourId = colourId;
    }

    public Integer getIsNeutered() {
        return isNeutered;
    }

    public void setIsNeutered(Integer isNeutered) {
        this.isNeutered = isNeutered;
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

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public ArrayList<ColorListDto> getPetColours() {
        return petColours;
    }

    public void setPetColours(ArrayList<ColorListDto> petColours) {
        this.petColours = petColours;
    }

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

    public PetGoalDetails getPetGoalDetails() {
        return petGoalDetails;
    }

    public void setPetGoalDetails(PetGoalDetails petGoalDetails) {
        this.petGoalDetails = petGoalDetails;
    }
}

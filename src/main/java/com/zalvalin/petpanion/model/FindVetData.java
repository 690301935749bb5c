/*
 * Holds one veterinarian record as parsed from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName and read or written through a plain getter and setter pair. Nested lists
 * of specialities, languages, documents and availability slots, plus one consultation-type object,
 * are parsed into their own model types and kept by reference. Every field except the isSelected
 * flag maps to one payload key, so a missing key leaves a boxed or reference field null.
 * isSelected carries no JSON annotation and defaults to false. Because the class implements
 * Serializable, Java serialization writes a whole instance, including its lists, and every
 * non-null object those fields hold must be serializable too.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetConsultationTypeDetail;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserDocList;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserSpecialistList;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so Gson creates instances through the implicit no-argument
 * constructor. That lets the initializers for isSelected and the two lists run before any JSON
 * values are assigned.
 */
public class FindVetData implements Serializable {

    /**
     * The field is a boxed Integer rather than int, so a record whose vet_user_id key is absent or
     * null reads back as null. Unboxing it into an int, for example in an arithmetic comparison,
     * then throws NullPointerException.
     */
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    /**
     * This key is camelCase, unlike most of the snake_case keys here. Gson matches keys
     * case-sensitively, so each annotation's spelling must match the payload exactly or the field
     * stays null.
     */
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    /**
     * The field is declared as Object, so Gson fills it with whatever JSON type arrives: a string
     * stays a String, a number becomes a Double (5 becomes 5.0), an object becomes a Map, and null
     * stays null. Callers must check the runtime type before casting.
     */
    @SerializedName("google_id")
    @Expose
    private Object googleId;
    /**
     * The value is stored as a Float, which keeps about seven significant digits. A longitude such
     * as 151.2093456 comes back only within about 0.00001 of itself, so roughly five decimal
     * places survive at this magnitude.
     */
    @SerializedName("lon")
    @Expose
    private Float lon;
    /**
     * The payload string is kept as-is and nothing here parses it as a date, so any sorting or
     * formatting must parse it first.
     */
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Float amounts are binary approximations: a value such as 0.1 is not stored exactly, and
     * adding several wallet values can drift by small fractions.
     */
    @SerializedName("wallet")
    @Expose
    private Float wallet;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    /**
     * The same Object handling described for googleId applies here. It also applies to
     * verificationExpDate, vetClinicId, bankDetail, stripeUserId, facebookId, verificationCode and
     * appleId.
     */
    @SerializedName("state")
    @Expose
    private Object state;
    /**
     * The list starts null and stays null when the key is missing, so callers must null-check
     * before iterating. When the key is present, Gson builds a list holding one
     * VetUserSpecialistList per JSON array element.
     */
    @SerializedName("vet_user_specialist_list")
    @Expose
    private List<VetUserSpecialistList> vetUserSpecialistList = null;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("verification_exp_date")
    @Expose
    private Object verificationExpDate;
    @SerializedName("full_name")
    @Expose
    private String fullName;
     boolean  isSelected = false;

    @SerializedName("login_status")
    @Expose
    private Integer loginStatus;
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("country_flag_code")
    @Expose
    private String countryFlagCode;
    @SerializedName("vet_clinic_id")
    @Expose
    private Object vetClinicId;
    /**
     * Null handling matches the specialist list: the list is absent until the payload supplies the
     * key.
     */
    @SerializedName("availability_time_list")
    @Expose
    private List<AvailabilityTimeList> availabilityTimeList = null;

    /**
     * Both getfName and getFName read the same fName field, and both setters write it. Either pair
     * can be used without the values drifting apart.
     */
    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    /**
     * fullName is stored separately from fName and lName. Nothing here joins the name parts, so
     * changing either part leaves fullName unchanged.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * getlName and getLName both read the lName field declared further down, and their setters
     * both write it.
     */
    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("os_type")
    @Expose
    private Integer osType;
    @SerializedName("service_provide_add")
    @Expose
    private Integer serviceProvideAdd;
    @SerializedName("l_name")
    @Expose
    private String lName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("vet_status")
    @Expose
    private Integer vetStatus;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("specialist_add")
    @Expose
    private Integer specialistAdd;
    @SerializedName("signup_In_type")
    @Expose
    private Integer signupInType;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("user_type")
    @Expose
    private Integer userType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getGoogleId() {
        return googleId;
    }

    public void setGoogleId(Object googleId) {
        this.googleId = googleId;
    }

    public Float getLon() {
        return lon;
    }

    public void setLon(Float lon) {
        this.lon = lon;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Float getWallet() {
        return wallet;
    }

    public void setWallet(Float wallet) {
        this.wallet = wallet;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public List<VetUserSpecialistList> getVetUserSpecialistList() {
        return vetUserSpecialistList;
    }

    public void setVetUserSpecialistList(List<VetUserSpecialistList> vetUserSpecialistList) {
        this.vetUserSpecialistList = vetUserSpecialistList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getVerificationExpDate() {
        return verificationExpDate;
    }

    public void setVerificationExpDate(Object verificationExpDate) {
        this.verificationExpDate = verificationExpDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getCountryFlagCode() {
        return countryFlagCode;
    }

    public void setCountryFlagCode(String countryFlagCode) {
        this.countryFlagCode = countryFlagCode;
    }

    public Object getVetClinicId() {
        return vetClinicId;
    }

    public void setVetClinicId(Object vetClinicId) {
        this.vetClinicId = vetClinicId;
    }

    public List<AvailabilityTimeList> getAvailabilityTimeList() {
        return availabilityTimeList;
    }

    public void setAvailabilityTimeList(List<AvailabilityTimeList> availabilityTimeList) {
        this.availabilityTimeList = availabilityTimeList;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Object getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(Object bankDetail) {
        this.bankDetail = bankDetail;
    }

    @SerializedName("bank_detail")
    @Expose
    private Object bankDetail;

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    public Integer getOsType() {
        return osType;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public Integer getServiceProvideAdd() {
        return serviceProvideAdd;
    }

    public void setServiceProvideAdd(Integer serviceProvideAdd) {
        this.serviceProvideAdd = serviceProvideAdd;
    }

    public String getLName() {
        return lName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Integer getVetStatus() {
        return vetStatus;
    }

    public void setVetStatus(Integer vetStatus) {
        this.vetStatus = vetStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getSpecialistAdd() {
        return specialistAdd;
    }

    public void setSpecialistAdd(Integer specialistAdd) {
        this.specialistAdd = specialistAdd;
    }

    public Integer getSignupInType() {
        return signupInType;
    }

    public void setSignupInType(Integer signupInType) {
        this.signupInType = signupInType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public VetConsultationTypeDetail getVetConsultationTypeDetail() {
        return vetConsultationTypeDetail;
    }

    public void setVetConsultationTypeDetail(VetConsultationTypeDetail vetConsultationTypeDetail) {
        this.vetConsultationTypeDetail = vetConsultationTypeDetail;
    }

    /**
     * This is a single nested object, not a list. An absent key leaves it null, so code reading
     * consultation details must null-check first.
     */
    @SerializedName("vet_consultation_type_detail")
    @Expose
    private VetConsultationTypeDetail vetConsultationTypeDetail;

    public Object getStripeUserId() {
        return stripeUserId;
    }

    public void setStripeUserId(Object stripeUserId) {
        this.stripeUserId = stripeUserId;
    }

    @SerializedName("stripe_user_id")
    @Expose
    private Object stripeUserId;

    public Object getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(Object facebookId) {
        this.facebookId = facebookId;
    }

    @SerializedName("facebook_id")
    @Expose
    private Object facebookId;

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    @SerializedName("reg_no")
    @Expose
    private String regNo;

    public List<VetUserLanguageList> getVetUserLanguageList() {
        return vetUserLanguageList;
    }

    public void setVetUserLanguageList(List<VetUserLanguageList> vetUserLanguageList) {
        this.vetUserLanguageList = vetUserLanguageList;
    }

    @SerializedName("vet_user_language_list")
    @Expose
    private List<VetUserLanguageList> vetUserLanguageList;

    /**
     * lat uses the same Float precision as lon. The two are separate boxed fields, so either can
     * be null while the other is set.
     */
    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    @SerializedName("lat")
    @Expose
    private Float lat;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    @SerializedName("last_login")
    @Expose
    private String lastLogin;

    public Object getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(Object verificationCode) {
        this.verificationCode = verificationCode;
    }

    @SerializedName("verification_code")
    @Expose
    private Object verificationCode;

    public List<VetUserDocList> getVetUserDocList() {
        return vetUserDocList;
    }

    public void setVetUserDocList(List<VetUserDocList> vetUserDocList) {
        this.vetUserDocList = vetUserDocList;
    }

    /**
     * This key starts with a capital V, unlike vet_user_specialist_list and
     * vet_user_language_list. Because Gson matches keys case-sensitively, a payload sending
     * vet_user_doc_list would leave this list null.
     */
    @SerializedName("Vet_user_doc_list")
    @Expose
    private List<VetUserDocList> vetUserDocList;

    public Integer getCertificateAdd() {
        return certificateAdd;
    }

    public void setCertificateAdd(Integer certificateAdd) {
        this.certificateAdd = certificateAdd;
    }

    @SerializedName("certificate_add")
    @Expose
    private Integer certificateAdd;

    public String getVetPracticeName() {
        return vetPracticeName;
    }

    public void setVetPracticeName(String vetPracticeName) {
        this.vetPracticeName = vetPracticeName;
    }

    @SerializedName("vet_practice_name")
    @Expose
    private String vetPracticeName;

    /**
     * As a boxed Float, the rating is null rather than 0 when the payload has no rating. Display
     * code must handle null before formatting it.
     */
    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    @SerializedName("rating")
    @Expose
    private Float rating;

    public Object getAppleId() {
        return appleId;
    }

    public void setAppleId(Object appleId) {
        this.appleId = appleId;
    }

    @SerializedName("apple_id")
    @Expose
    private Object appleId;

    /**
     * Returns the boxed id, which may be null. Comparing two ids with == compares Integer
     * references: 127 == 127 matches through the Integer cache, but 1000 == 1000 can be false, so
     * compare with equals.
     */
    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }
}

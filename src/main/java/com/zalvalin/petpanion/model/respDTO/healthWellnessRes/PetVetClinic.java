/*
 * Describes a vet clinic as sent in the health wellness response: id, name, address, coordinates,
 * email, phone, an image value, status and timestamps. Gson fills every field from its
 * SerializedName key, and the accessors only read and replace values, with no validation.
 */
package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetVetClinic {

    @SerializedName("vet_clinic_id")
    @Expose
    private Integer vetClinicId;
    @SerializedName("vet_clinic_name")
    @Expose
    private String vetClinicName;
    @SerializedName("vet_clinic_address")
    @Expose
    private String vetClinicAddress;
    /**
     * Latitude and longitude are boxed Doubles, so a missing key leaves them null; check both
     * before using them as a position, since unboxing a null throws.
     */
    @SerializedName("vet_clinic_lat")
    @Expose
    private Double vetClinicLat;
    @SerializedName("vet_clinic_lon")
    @Expose
    private Double vetClinicLon;
    @SerializedName("clinic_email")
    @Expose
    private String clinicEmail;
    /**
     * The contact number is a String, which keeps leading zeros and a leading + that a numeric
     * type would lose; Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("clinic_contact")
    @Expose
    private String clinicContact;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number Double, an object a LinkedTreeMap and an array a List, and null stays null; callers
     * must check with instanceof before casting.
     */
    @SerializedName("vet_clinic_image")
    @Expose
    private Object vetClinicImage;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Integer getVetClinicId() {
        return vetClinicId;
    }

    public void setVetClinicId(Integer vetClinicId) {
        this.vetClinicId = vetClinicId;
    }

    public String getVetClinicName() {
        return vetClinicName;
    }

    public void setVetClinicName(String vetClinicName) {
        this.vetClinicName = vetClinicName;
    }

    public String getVetClinicAddress() {
        return vetClinicAddress;
    }

    public void setVetClinicAddress(String vetClinicAddress) {
        this.vetClinicAddress = vetClinicAddress;
    }

    public Double getVetClinicLat() {
        return vetClinicLat;
    }

    public void setVetClinicLat(Double vetClinicLat) {
        this.vetClinicLat = vetClinicLat;
    }

    public Double getVetClinicLon() {
        return vetClinicLon;
    }

    public void setVetClinicLon(Double vetClinicLon) {
        this.vetClinicLon = vetClinicLon;
    }

    public String getClinicEmail() {
        return clinicEmail;
    }

    public void setClinicEmail(String clinicEmail) {
        this.clinicEmail = clinicEmail;
    }

    public String getClinicContact() {
        return clinicContact;
    }

    public void setClinicContact(String clinicContact) {
        this.clinicContact = clinicContact;
    }

    public Object getVetClinicImage() {
        return vetClinicImage;
    }

    public void setVetClinicImage(Object vetClinicImage) {
        this.vetClinicImage = vetClinicImage;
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

}

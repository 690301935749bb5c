/*
 * Holds one veterinary clinic record in two forms. The fields annotated for Gson are filled from
 * JSON keys such as "vet_clinic_name" and "distance", while the plain fields under the map-values
 * comment are set by callers through setters. Gson reads and writes the annotated fields directly
 * by reflection, so the getters and setters serve only application code. The class is
 * Serializable, so a whole record, including any map values already set, can go through Java
 * serialization. With no serialVersionUID declared, adding or renaming fields changes the computed
 * id, and older serialized copies will then fail to load.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clinic implements Serializable {

    public String getVet_clinic_image() {
        return vet_clinic_image;
    }

    public void setVet_clinic_image(String vet_clinic_image) {
        this.vet_clinic_image = vet_clinic_image;
    }

    @Expose
    @SerializedName("vet_clinic_image")
    private String vet_clinic_image;

    /**
     * Boxed, so a missing or JSON null "vet_clinic_id" stays null, and unboxing it into an int
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("vet_clinic_id")
    private Integer vetClinicId;
    @Expose
    @SerializedName("vet_clinic_name")
    private String vetClinicName;
    @Expose
    @SerializedName("vet_clinic_address")
    private String vetClinicAddress;
    /**
     * Primitive, so an absent or null "vet_clinic_lat" leaves 0.0 rather than null, and a real
     * coordinate of 0.0 cannot be told apart from a missing one. The same holds for vetClinicLon.
     */
    @Expose
    @SerializedName("vet_clinic_lat")
    private double vetClinicLat;
    @Expose
    @SerializedName("vet_clinic_lon")
    private double vetClinicLon;
    @Expose
    @SerializedName("clinic_email")
    private String clinicEmail;
    @Expose
    @SerializedName("clinic_contact")
    private String clinicContact;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Reached only through Gson reflection, and separate from currentPlaceId, so setting one never
     * changes the other.
     */
    @Expose
    @SerializedName("place_id")
    private String place_id;
    /**
     * Stored as text: Gson accepts either a JSON string or a JSON number here and keeps it as a
     * String, so any arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("distance")
    private String distance;

    // map values
    private String currentPlaceId;
    /**
     * Unlike vetClinicLat, these coordinates and currentPlaceRating are boxed Doubles, so they
     * stay null until a setter is called and must be checked before unboxing.
     */
    private Double currentPlaceLatitude;
    private Double currentPlaceLongitude;
    private String currentPlaceName;
    private String currentPlaceOpeningHourStatus;
    private Double currentPlaceRating;
    private String currentPlaceAddress;
    private String icon;
    /**
     * These two fields have capitalised names, so their setters assign them without this; the
     * lowercase parameters do not shadow them.
     */
    private String NearVetsName;
    private String NearVetDistance;
    private String phoneNumber;

    public String getNearVetDistance() {
        return NearVetDistance;
    }

    public void setNearVetDistance(String nearVetDistance) {
        NearVetDistance = nearVetDistance;
    }

    public String getNearVetsName() {
        return NearVetsName;
    }

    public void setNearVetsName(String nearVetsName) {
        NearVetsName = nearVetsName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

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

    public double getVetClinicLat() {
        return vetClinicLat;
    }

    public void setVetClinicLat(double vetClinicLat) {
        this.vetClinicLat = vetClinicLat;
    }

    public double getVetClinicLon() {
        return vetClinicLon;
    }

    public void setVetClinicLon(double vetClinicLon) {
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCurrentPlaceId() {
        return currentPlaceId;
    }

    public void setCurrentPlaceId(String currentPlaceId) {
        this.currentPlaceId = currentPlaceId;
    }

    public Double getCurrentPlaceLatitude() {
        return currentPlaceLatitude;
    }

    public void setCurrentPlaceLatitude(Double currentPlaceLatitude) {
        this.currentPlaceLatitude = currentPlaceLatitude;
    }

    public Double getCurrentPlaceLongitude() {
        return currentPlaceLongitude;
    }

    public void setCurrentPlaceLongitude(Double currentPlaceLongitude) {
        this.currentPlaceLongitude = currentPlaceLongitude;
    }

    public String getCurrentPlaceName() {
        return currentPlaceName;
    }

    public void setCurrentPlaceName(String currentPlaceName) {
        this.currentPlaceName = currentPlaceName;
    }

    public String getCurrentPlaceOpeningHourStatus() {
        return currentPlaceOpeningHourStatus;
    }

    public void setCurrentPlaceOpeningHourStatus(String currentPlaceOpeningHourStatus) {
        this.currentPlaceOpeningHourStatus = currentPlaceOpeningHourStatus;
    }

    public Double getCurrentPlaceRating() {
        return currentPlaceRating;
    }

    public void setCurrentPlaceRating(Double currentPlaceRating) {
        this.currentPlaceRating = currentPlaceRating;
    }

    public String getCurrentPlaceAddress() {
        return currentPlaceAddress;
    }

    public void setCurrentPlaceAddress(String currentPlaceAddress) {
        this.currentPlaceAddress = currentPlaceAddress;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

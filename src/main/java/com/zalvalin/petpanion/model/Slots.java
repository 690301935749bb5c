/*
 * Describes one availability date for a vet as Gson reads it from JSON: the date record's IDs, the
 * date string and day name, timestamps, a deletion flag, and the nested list of time entries for
 * that date. Each field binds to the key in its @SerializedName. Getters and setters copy values
 * in and out without validation or conversion.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Slots {

    /**
     * A plain int, so a missing key leaves 0 here rather than null. ScheduleNewAppointmentRequest
     * holds the same key as a nullable Integer.
     */
    @SerializedName("vet_availability_date_id")
    @Expose
    private int vetAvailabilityDateId;
    @SerializedName("vet_user_id")
    @Expose
    private int vetUserId;
    @SerializedName("availability_date")
    @Expose
    private String availabilityDate;
    @SerializedName("availability_type")
    @Expose
    private int availabilityType;
    @SerializedName("isDeleted")
    @Expose
    private int isDeleted;
    /**
     * Timestamps stay raw strings. Nothing here parses them, so whatever format arrives is kept as
     * is.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so Gson fills it with whatever JSON arrives: null, a String, a Double for any
     * number, or a map for an object. Check the runtime type before casting.
     */
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    /**
     * Stays null, not empty, when the key is absent, so callers iterating it must test for null
     * first.
     */
    @SerializedName("availability_time_list")
    @Expose
    private List<AvailabilityTimeList> availabilityTimeList = null;

    @SerializedName("dayName")
    @Expose
    private String dayName;

    public int getVetAvailabilityDateId() {
        return vetAvailabilityDateId;
    }

    public void setVetAvailabilityDateId(int vetAvailabilityDateId) {
        this.vetAvailabilityDateId = vetAvailabilityDateId;
    }

    public int getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(int vetUserId) {
        this.vetUserId = vetUserId;
    }

    public String getAvailabilityDate() {
        return availabilityDate;
    }

    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public int getAvailabilityType() {
        return availabilityType;
    }

    public void setAvailabilityType(int availabilityType) {
        this.availabilityType = availabilityType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public List<AvailabilityTimeList> getAvailabilityTimeList() {
        return availabilityTimeList;
    }

    public void setAvailabilityTimeList(List<AvailabilityTimeList> availabilityTimeList) {
        this.availabilityTimeList = availabilityTimeList;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }
}

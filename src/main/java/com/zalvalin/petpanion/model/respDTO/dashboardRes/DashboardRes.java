/*
 * Maps the dashboard JSON response. It carries account details such as uid, name and image,
 * several counters, the policy and terms links, two lists of upcoming appointments and pet
 * reminders, and a nested AllScore object. Gson fills each field from its @SerializedName key. The
 * getters and setters pass values through unchanged, so any defaulting or null handling falls to
 * the callers.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;

import java.util.ArrayList;

public class DashboardRes {
    /**
     * These two fields keep snake_case Java names, so their accessors are getPrivacy_policy_url
     * and getTerms_condition_url, unlike the camelCase rest.
     */
    @SerializedName("privacy_policy_url")
    @Expose
    private String privacy_policy_url;

    @SerializedName("terms_condition_url")
    @Expose
    private String terms_condition_url;
    /**
     * Counters are boxed Integers, null when the key is missing; a JSON number that is not a valid
     * int makes Gson fail the whole parse.
     */
    @SerializedName("no_of_unassigned_plans")
    @Expose
    private Integer noOfUnassignedPlans;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * Held as a String, while the other counts are Integers. Gson accepts either a JSON string or
     * a JSON number here and keeps its text, so a caller doing arithmetic must parse it.
     */
    @SerializedName("totalRewardPoint")
    @Expose
    private String totalRewardPoint;
    @SerializedName("totalPetAdded")
    @Expose
    private Integer totalPetAdded;
    @SerializedName("sea_tree_count")
    @Expose
    private Integer seaTreeCount;
    @SerializedName("unread_count")
    @Expose
    private Integer unreadCount;
    /**
     * The explicit null initializer means a response without this key yields null, not an empty
     * list, so iterate only after a null check; the same holds for petReminderList.
     */
    @SerializedName("upcoming_appointment_list")
    @Expose
    private ArrayList<UpcomingAppointmentList> upcomingAppointmentList = null;
    @SerializedName("pet_reminder_list")
    @Expose
    private ArrayList<ReminderList> petReminderList = null;
    /**
     * Nested score object, null when all_score is absent.
     */
    @SerializedName("all_score")
    @Expose
    private AllScore allScore;

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getTerms_condition_url() {
        return terms_condition_url;
    }

    public void setTerms_condition_url(String terms_condition_url) {
        this.terms_condition_url = terms_condition_url;
    }

    public Integer getNoOfUnassignedPlans() {
        return noOfUnassignedPlans;
    }

    public void setNoOfUnassignedPlans(Integer noOfUnassignedPlans) {
        this.noOfUnassignedPlans = noOfUnassignedPlans;
    }


    public Integer getTotalPetAdded() {
        return totalPetAdded;
    }

    public void setTotalPetAdded(Integer totalPetAdded) {
        this.totalPetAdded = totalPetAdded;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalRewardPoint() {
        return totalRewardPoint;
    }

    public void setTotalRewardPoint(String totalRewardPoint) {
        this.totalRewardPoint = totalRewardPoint;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public ArrayList<UpcomingAppointmentList> getUpcomingAppointmentList() {
        return upcomingAppointmentList;
    }

    public void setUpcomingAppointmentList(ArrayList<UpcomingAppointmentList> upcomingAppointmentList) {
        this.upcomingAppointmentList = upcomingAppointmentList;
    }

    public ArrayList<ReminderList> getPetReminderList() {
        return petReminderList;
    }

    public void setPetReminderList(ArrayList<ReminderList> petReminderList) {
        this.petReminderList = petReminderList;
    }

    public AllScore getAllScore() {
        return allScore;
    }

    public void setAllScore(AllScore allScore) {
        this.allScore = allScore;
    }

    public Integer getSeaTreeCount() {
        return seaTreeCount;
    }

    public void setSeaTreeCount(Integer seaTreeCount) {
        this.seaTreeCount = seaTreeCount;
    }
}

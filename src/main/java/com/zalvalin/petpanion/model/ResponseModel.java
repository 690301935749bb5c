/*
 * Holds counts, reward points, a charity type and two lists read from JSON by Gson. Each field is
 * public and also has a getter and setter, and both routes touch the same field. The ints are
 * primitive, so a key missing from the JSON leaves 0 and cannot be told apart from a real 0. The
 * strings and lists stay null instead.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also serializes both lists, so it throws NotSerializableException unless
 * NotificationModel and CharityModel are serializable.
 */
public class ResponseModel implements Serializable {

    @SerializedName("charity_reward_point")
    public int charity_reward_point;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SerializedName("count")
    public int count;
    @SerializedName("unread_count")
    public int unread_count;

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getReward_point() {
        return reward_point;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }

    public String getReward_for_name() {
        return reward_for_name;
    }

    public void setReward_for_name(String reward_for_name) {
        this.reward_for_name = reward_for_name;
    }

    @SerializedName("reward_point")
    public int reward_point;
    @SerializedName("reward_for_name")
    public String reward_for_name;

    public String getCharity_type_name() {
        return charity_type_name;
    }

    public void setCharity_type_name(String charity_type_name) {
        this.charity_type_name = charity_type_name;
    }

    @SerializedName("charity_type_name")
    public String charity_type_name;

   @SerializedName("charity_type_id")
   public int charity_type_id;

    public int getCharity_type_id() {
        return charity_type_id;
    }

    public void setCharity_type_id(int charity_type_id) {
        this.charity_type_id = charity_type_id;
    }

    public int getCharity_reward_point() {
        return charity_reward_point;
    }

    public void setCharity_reward_point(int charity_reward_point) {
        this.charity_reward_point = charity_reward_point;
    }

    public ArrayList<NotificationModel> getNotification_list() {
        return notification_list;
    }

    public void setNotification_list(ArrayList<NotificationModel> notification_list) {
        this.notification_list = notification_list;
    }

    @SerializedName("notification_list")
    public ArrayList<NotificationModel> notification_list;

    /**
     * The JSON key rows fills charityList. For a response carrying only count 5, count reads 5,
     * unread_count reads 0 and both lists are null.
     */
    @SerializedName("rows")
    public ArrayList<CharityModel> charityList;

    public ArrayList<CharityModel> getCharityList() {
        return charityList;
    }

    public void setCharityList(ArrayList<CharityModel> charityList) {
        this.charityList = charityList;
    }
}

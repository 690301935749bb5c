/*
 * Wraps a reminder list response: a count and the list found under the JSON key pets_list, both
 * filled by Gson with no check that the count matches the list size.
 */
package com.zalvalin.petpanion.model.respDTO.reminderListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReminderRes implements Serializable {


    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Starts null and stays null if the key is missing, so callers must guard before iterating.
     */
    @SerializedName("pets_list")
    @Expose
    private ArrayList<ReminderList> reminderList = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public ArrayList<ReminderList> getReminderList() {
        return reminderList;
    }

    public void setReminderList(ArrayList<ReminderList> reminderList) {
        this.reminderList = reminderList;
    }

}

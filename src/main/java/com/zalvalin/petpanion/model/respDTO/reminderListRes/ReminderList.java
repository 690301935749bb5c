/*
 * Holds one reminder entry: the pet's id, name, image and type, a category, schedule date and time
 * strings, alert and repeat codes, and notes. It is Serializable for Java object serialization.
 */
package com.zalvalin.petpanion.model.respDTO.reminderListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReminderList implements Serializable {

    /**
     * pet_reminder_id, pet_id, pet_type and category_id are primitive ints, so any of them read as
     * 0, not null, when absent.
     */
    @SerializedName("pet_reminder_id")
    @Expose
    private int petReminderId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("pet_name")
    @Expose
    private String petName;
    @SerializedName("pet_image")
    @Expose
    private String petImage;
    @SerializedName("pet_type")
    @Expose
    private int petType;
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    /**
     * Date and time arrive as separate strings; combining and parsing them is left to callers.
     */
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("schedule_time")
    @Expose
    private String scheduleTime;
    /**
     * alert and repeat are boxed, so unlike the int fields they read as null when absent. Check
     * them before unboxing.
     */
    @SerializedName("alert")
    @Expose
    private Integer alert;
    @SerializedName("repeat")
    @Expose
    private Integer repeat;
    @SerializedName("notes")
    @Expose
    private String notes;

    public int getPetReminderId() {
        return petReminderId;
    }

    public int getPetId() {
        return petId;
    }

    public String getPetName() {
        return petName;
    }

    public String getPetImage() {
        return petImage;
    }

    public int getPetType() {
        return petType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public Integer getAlert() {
        return alert;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public String getNotes() {
        return notes;
    }
}

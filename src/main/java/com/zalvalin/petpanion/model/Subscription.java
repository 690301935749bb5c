/*
 * Holds one subscription record as read through Gson: its two IDs, purchase and expiry strings,
 * status, plan name, offerings list and the linked pet, plus a checked flag that carries no JSON
 * annotation. The numeric fields are boxed Integers, so values missing from the JSON come back as
 * null rather than 0.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the referenced Pet and offerings list are
 * serializable as well.
 */
public class Subscription implements Serializable {

    @SerializedName("user_subscription_id")
    @Expose
    private Integer userSubscriptionId;
    @SerializedName("subscription_id")
    @Expose
    private Integer subscriptionId;
    @SerializedName("purchased_on")
    @Expose
    private String purchasedOn;
    @SerializedName("expired_on")
    @Expose
    private String expiredOn;
    @SerializedName("subscription_status")
    @Expose
    private Integer subscriptionStatus;

    @SerializedName("pet")
    @Expose
    private Pet pet;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Declared after its accessors. Field order inside the class has no effect on how Gson maps
     * keys.
     */
    @SerializedName("plan_name")
    @Expose
    private String planName;

    /**
     * Null, not empty, when offerings is missing from the JSON.
     */
    @SerializedName("offerings")
    @Expose
    private List<String> offerings = null;

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    public List<String> getOfferings() {
        return offerings;
    }

    boolean checked;

    public Integer getUserSubscriptionId() {
        return userSubscriptionId;
    }

    public void setUserSubscriptionId(Integer userSubscriptionId) {
        this.userSubscriptionId = userSubscriptionId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPurchasedOn(String purchasedOn) {
        this.purchasedOn = purchasedOn;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public Integer getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Integer subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }



    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }
}

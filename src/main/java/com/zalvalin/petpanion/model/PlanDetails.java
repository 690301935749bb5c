/*
 * Keeps a plan's purchase and expiry values as unparsed strings in package-private fields, read
 * and replaced through plain getters and setters.
 */
package com.zalvalin.petpanion.model;

public class PlanDetails {
    String purchasedOn,expiredOn;

    public String getPurchasedOn() {
        return purchasedOn;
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
}

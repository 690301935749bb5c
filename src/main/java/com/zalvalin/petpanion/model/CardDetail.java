package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved card from user/get-user-card-list (response.cards[]). The CVV typed into the row and
 * the selection flag are kept on the device only.
 */
public class CardDetail implements Serializable {

    @SerializedName("card_holder_name")
    @Expose
    private String cardHolderName;
    @SerializedName("card_no")
    @Expose
    private String cardNo;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    String cvv;
    boolean isSelected;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

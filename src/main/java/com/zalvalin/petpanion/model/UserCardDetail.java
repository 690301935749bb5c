/*
 * Write-only Gson body set once through its constructor. It has no getters or setters, so its four
 * values are used only when serialized.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The card sent under "card" with a new or quick-advice appointment request.
 */
public class UserCardDetail implements Serializable {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("card_holder_name")
    @Expose
    private String cardHolderName;
    @SerializedName("card_no")
    @Expose
    private String cardNo;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    /**
     * Arguments are stored as given without checks; with Gson's default settings a null one is
     * left out of the JSON.
     */
    public UserCardDetail(String uid, String cardHolderName, String cardNo, String expiryDate) {
        this.uid = uid;
        this.cardHolderName = cardHolderName;
        this.cardNo = cardNo;
        this.expiryDate = expiryDate;
    }
}

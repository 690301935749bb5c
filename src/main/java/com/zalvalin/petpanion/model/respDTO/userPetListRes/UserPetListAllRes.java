/*
 * Reply envelope whose response key maps to a single UserPetListRes, which holds the pets list and
 * the payment-page flag.
 */
package com.zalvalin.petpanion.model.respDTO.userPetListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPetListAllRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the response key is absent.
     */
    @SerializedName("response")
    @Expose
    private UserPetListRes userPetListRes;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserPetListRes getUserPetListRes() {
        return userPetListRes;
    }
}

package com.zalvalin.petpanion.model.respDTO.userPetListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * isShowPaymentPage is 1 when a booking must be paid and 2 when the user's plan covers it.
 */
public class UserPetListRes {

    @SerializedName("pets_list")
    @Expose
    private ArrayList<PetsList> petsList;
    @SerializedName("isShowPaymentPage")
    @Expose
    private int isShowPaymentPage;

    public ArrayList<PetsList> getPetsList() {
        return petsList;
    }

    public int getIsShowPaymentPage() {
        return isShowPaymentPage;
    }
}

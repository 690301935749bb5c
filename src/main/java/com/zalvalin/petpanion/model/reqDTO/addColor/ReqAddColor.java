package com.zalvalin.petpanion.model.reqDTO.addColor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of user/add-colour-by-user: a colour name the user typed.
 */
public class ReqAddColor {

    @SerializedName("colour_name")
    @Expose
    private String colourName;

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }
}

/*
 * Maps one pet-to-colour link from JSON through Gson: a link id, the pet id, the colour id and the
 * colour's display name.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PetColors implements Serializable {

    /**
     * All ids are primitive ints, so a key missing from the JSON leaves 0, which callers cannot
     * tell apart from an id of 0; only colourName can come back null.
     */
    @SerializedName("pet_colour_id")
    @Expose
    private int petColourId;
    @SerializedName("pet_id")
    @Expose
    private int petId;
    @SerializedName("colour_id")
    @Expose
    private int colourId;
    @SerializedName("colour_name")
    @Expose
    private String colourName;

    public int getPetColourId() {
        return petColourId;
    }

    public void setPetColourId(int petColourId) {
        this.petColourId = petColourId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getColourId() {
        return colourId;
    }

    public void setColourId(int colourId) {
        this.colourId = colourId;
    }

    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }
}

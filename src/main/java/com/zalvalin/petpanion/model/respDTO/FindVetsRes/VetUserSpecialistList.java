/*
 * Holds one specialist entry of a vet and maps only the specialist_name key. It is Serializable,
 * so Java serialization of an object holding it can include it.
 */
package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VetUserSpecialistList implements Serializable {

    @SerializedName("specialist_name")
    @Expose
    private String specialistName;

    public String getSpecialistName() {
        return specialistName;
    }
}

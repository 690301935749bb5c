/*
 * Outer wrapper that Gson decodes a pet detail response into; the whole payload sits under the
 * pets_detail key and is reached through getPetsDetail.
 */
package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetDetailRes {

    @SerializedName("pets_detail")
    @Expose
    private PetsDetail petsDetail;

    public PetsDetail getPetsDetail() {
        return petsDetail;
    }

    public void setPetsDetail(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;
    }
}

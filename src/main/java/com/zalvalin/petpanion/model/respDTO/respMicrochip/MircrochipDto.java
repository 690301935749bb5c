/*
 * One microchip company of a list, mapped from microchip_company_id and microchip_campany_name.
 */
package com.zalvalin.petpanion.model.respDTO.respMicrochip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MircrochipDto {

    @SerializedName("microchip_company_id")
    @Expose
    private Integer microchipCompanyId;
    /**
     * Gson matches this key exactly as written, so the string must keep the server's spelling for
     * the name to be filled.
     */
    @SerializedName("microchip_campany_name")
    @Expose
    private String microchipCampanyName;

    public Integer getMicrochipCompanyId() {
        return microchipCompanyId;
    }

    public String getMicrochipCampanyName() {
        return microchipCampanyName;
    }
}

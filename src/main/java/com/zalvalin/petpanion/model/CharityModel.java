/*
 * Gson-bound charity organization id, name and logo string, held in public fields named exactly
 * like their JSON keys; the int id reads 0 when its key is missing.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CharityModel implements Serializable {

    @SerializedName("charity_organization_id")
    public int charity_organization_id;

    @SerializedName("charity_organization_name")
    public String charity_organization_name;

    @SerializedName("charity_organization_logo")
    public String charity_organization_logo;

}

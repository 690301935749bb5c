/*
 * Write-only request body: callers fill it through the setters and Gson turns it into JSON. There
 * are no getters, so nothing reads these values back.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of user/vet-clinic-list: one page (limit, offset) of clinics near lat/lon whose
 * name matches searchKey.
 */
public class LimitDto {

    /**
     * limit, offset and listFor are primitives, so they are always sent, as 0 when unset. With
     * Gson's default settings the unset String fields (lat, lon, searchKey) are left out instead.
     */
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("search_key")
    @Expose
    private String searchKey;
    @SerializedName("list_for")
    @Expose
    private int listFor;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setListFor(int listFor) {
        this.listFor = listFor;
    }
}

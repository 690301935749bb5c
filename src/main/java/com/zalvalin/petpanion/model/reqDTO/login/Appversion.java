/*
 * Write-only Gson body of six device strings. It is filled through setters, has no getters, and is
 * serialized as a nested object.
 */
package com.zalvalin.petpanion.model.reqDTO.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App and device details sent with login and sign-up.
 */
public class Appversion {

    /**
     * Each value is a String, so an unset one is null. With Gson's default settings it is dropped
     * from the JSON rather than sent as an empty value.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("os_version")
    @Expose
    private String osVersion;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model_name")
    @Expose
    private String modelName;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    /**
     * The key is "uniqueid" in lower case, the same spelling the field and setter use.
     */
    @SerializedName("uniqueid")
    @Expose
    private String uniqueid;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }
}

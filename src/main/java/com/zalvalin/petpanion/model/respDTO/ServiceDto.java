/*
 * Holds one service entry of a list: a numeric id, a display name and an image string. All fields
 * are object types, so absent keys read as null; the class is Serializable for Java object
 * serialization.
 */
package com.zalvalin.petpanion.model.respDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceDto implements Serializable {

    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("service_image")
    @Expose
    private String serviceImage;

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }
}

/*
 * Generic JSON envelope that Gson fills with a success flag, a message and one ResponseModel
 * payload, held in public fields. Because success is a primitive boolean, an absent key reads as
 * false.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    @SerializedName("response")
    public ResponseModel response;
}

/*
 * Same envelope as BaseModel but with response as a list of ResponseModel; an absent key leaves
 * the list null rather than empty.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseModelArray implements Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    @SerializedName("response")
    public ArrayList<ResponseModel> response;
}

/*
 * Gson maps success, message and response, parsing each response element into ServiceDto. Without
 * a response key getResponse returns null, not an empty list, so callers must check before
 * iterating.
 */
package com.zalvalin.petpanion.model.respDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/service-list: the local pet services the search tab lists.
 */
public class ServiceListRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ServiceDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ServiceDto> getResponse() {
        return response;
    }
}

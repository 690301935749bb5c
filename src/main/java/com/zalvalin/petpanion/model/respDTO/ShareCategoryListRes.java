/*
 * Holds a reply whose response array parses into ShareCategoryDto entries. A missing success reads
 * as false, and getResponse is null when response is absent, so callers check both before using
 * the list.
 */
package com.zalvalin.petpanion.model.respDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.ShareCategoryDto;

import java.util.List;

public class ShareCategoryListRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ShareCategoryDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ShareCategoryDto> getResponse() {
        return response;
    }
}

/*
 * Gson fills the three fields from the reply's success, message and response keys. Only getters
 * exist, so the object is read-only after parsing.
 */
package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.FindVetData;

import java.util.List;

/**
 * Reply of user/find-a-vet: the vets found, in the FindVetData shape the vet screens use.
 */
public class FindVetsAllRes {

    /**
     * A primitive, so a reply without success parses as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<FindVetData> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<FindVetData> getResponse() {
        return response;
    }
}

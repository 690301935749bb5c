/*
 * Reply envelope for a list of BehaviourDto rows, each the same record as BehaviourIssueList; Gson
 * sets success, message and response from the matching JSON keys.
 */
package com.zalvalin.petpanion.model.respDTO.respBehaviour;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespBehaviour {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null when the reply lacks a response key, while a missing success key reads false.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<BehaviourDto> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BehaviourDto> getResponse() {
        return response;
    }
}

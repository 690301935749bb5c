/*
 * Envelope of success, message and the walk rows.
 */
package com.zalvalin.petpanion.model.respDTO.trackHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of user/Pet-daily-goal-tracking-list: the recorded walks.
 */
public class TrackHistoryRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * List here resolves to this package's walk record, since java.util.List is not imported; the
     * field is null when the response key is absent.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<List> response;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<List> getResponse() {
        return response;
    }
}

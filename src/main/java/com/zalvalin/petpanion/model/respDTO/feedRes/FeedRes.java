/*
 * Holds the feed reply: the response key parses into Feeds, whose rows list holds the posts.
 * Callers reach them through getFeeds().getRows() and must check each step for null.
 */
package com.zalvalin.petpanion.model.respDTO.feedRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private Feeds feeds;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Feeds getFeeds() {
        return feeds;
    }
}

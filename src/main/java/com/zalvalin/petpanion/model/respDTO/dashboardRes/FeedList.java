/*
 * Holds one feed item: a numeric feed type, an image string, a title and a creation time kept as a
 * string. Row extends this class, so any field added here also appears in every feed row.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedList implements Serializable {

    /**
     * Boxed, so an item without feed_type reads as null, and comparing it to an int unboxes and
     * throws.
     */
    @SerializedName("feed_type")
    @Expose
    private Integer feedType;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public Integer getFeedType() {
        return feedType;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

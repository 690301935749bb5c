/*
 * Adds post-specific keys on top of the inherited FeedList fields. Gson fills fields declared in
 * both this class and its superclass from the same JSON object, and Row is Serializable through
 * FeedList.
 */
package com.zalvalin.petpanion.model.respDTO.feedRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.FeedList;

/**
 * A feed post. The feed type, image, title and date come from FeedList.
 */
public class Row extends FeedList {

    /**
     * Boxed id, so it is null when feed_id is absent.
     */
    @SerializedName("feed_id")
    @Expose
    private Integer feedId;
    /**
     * category_id and category_name arrive as two separate keys and are stored as sent.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The link is kept as the raw string from the reply.
     */
    @SerializedName("website_link")
    @Expose
    private String websiteLink;

    public Integer getFeedId() {
        return feedId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }
}

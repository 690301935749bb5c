/*
 * Read-only Gson model of one share category, holding an id and a name. Both are null when their
 * keys are missing, because the id is a boxed Integer.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of pet data the user can share (user/share-category-list).
 */
public class ShareCategoryDto implements Serializable {

    @SerializedName("share_category_id")
    @Expose
    private Integer shareCategoryId;
    @SerializedName("share_category_name")
    @Expose
    private String shareCategoryName;

    public Integer getShareCategoryId() {
        return shareCategoryId;
    }

    public String getShareCategoryName() {
        return shareCategoryName;
    }
}

/*
 * Wraps the rows array of the feed response. rows is null when the key is missing.
 */
package com.zalvalin.petpanion.model.respDTO.feedRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Feeds {

    @SerializedName("rows")
    @Expose
    private ArrayList<Row> rows;

    public ArrayList<Row> getRows() {
        return rows;
    }
}

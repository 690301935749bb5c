/*
 * Holds a single int view type, 0 until set, behind a plain getter and setter.
 */
package com.zalvalin.petpanion.model;

public class ChatData {
    int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

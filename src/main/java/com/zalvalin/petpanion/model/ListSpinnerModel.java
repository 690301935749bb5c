/*
 * Holds a single string, given at construction and replaceable through its setter; the class
 * carries no other state.
 */
package com.zalvalin.petpanion.model;

public class ListSpinnerModel {

    String textviewname;

    public ListSpinnerModel(String textviewname) {
        this.textviewname = textviewname;
    }

    public String getTextviewname() {
        return textviewname;
    }

    public void setTextviewname(String textviewname) {
        this.textviewname = textviewname;
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's bottom-right corner. */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}

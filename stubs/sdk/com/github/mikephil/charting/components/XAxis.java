// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn under the plot. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

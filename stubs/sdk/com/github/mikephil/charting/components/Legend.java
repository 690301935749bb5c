// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend under the chart: one coloured square and label per data set that has a label. */
public class Legend extends ComponentBase {
}

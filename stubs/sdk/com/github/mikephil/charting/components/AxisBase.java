// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its range (fixed or taken from the data), the step between labels, whether labels and
 * grid lines are drawn, and how labels are written.
 */
public abstract class AxisBase extends ComponentBase {

    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The fixed minimum, or the given data minimum when none was set. */
    public float resolveMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The fixed maximum, or the given data maximum when none was set. */
    public float resolveMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    public float getGranularity() {
        return granularity;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The label for a value on this axis. */
    public String format(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : ValueFormatter.formatPlain(value);
    }
}

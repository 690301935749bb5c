// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A list of points drawn as one line, with its look. Sizes are in dp. */
public class LineDataSet {

    /** How points are joined; without a mode they are joined by straight lines. */
    public enum Mode {
        /**
         * Only cubic curves are offered and an unset mode stays null, while MPAndroidChart
         * defaults to LINEAR and has other modes too.
         */
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(64, 137, 214);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private Mode mode;
    private Drawable fillDrawable;
    private boolean drawFilled;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(64, 137, 214);
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        // The entries are copied and sorted by x here; MPAndroidChart keeps the given list and
        // expects it already in x order.
        List<Entry> sorted = new ArrayList<>(entries == null ? Collections.<Entry>emptyList() : entries);
        // Points are joined in x order.
        Collections.sort(sorted, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        this.entries = sorted;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setCircleRadius(float radiusDp) {
        circleRadius = radiusDp;
    }

    /** Older name of {@link #setCircleRadius(float)}. */
    public void setCircleSize(float sizeDp) {
        setCircleRadius(sizeDp);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Mode getMode() {
        return mode;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public String formatValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : ValueFormatter.formatPlain(value);
    }
}

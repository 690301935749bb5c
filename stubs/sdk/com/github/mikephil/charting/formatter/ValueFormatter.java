// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Turns a value into the text drawn for it (axis labels and point values). */
public class ValueFormatter {

    private static final DecimalFormat PLAIN =
            new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    /** Default: the value with at most one decimal, e.g. 4 or 12.5. */
    public String getFormattedValue(float value) {
        return formatPlain(value);
    }

    public static String formatPlain(float value) {
        synchronized (PLAIN) {
            return PLAIN.format(value);
        }
    }
}

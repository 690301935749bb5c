/*
 * A TextView that, when inflated from a layout, loads a regular-weight font from assets while
 * keeping the layout's textStyle. The one-argument constructor skips this and leaves the platform
 * default face, as does the layout editor preview.
 */
package com.zalvalin.petpanion.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextViewPetPanionRegular extends TextView {

    private static final String TAG = "TextView";

    // Constructor to create code
    public TextViewPetPanionRegular(final Context context) {
        super(context);
    }

    // Constructor to create layout
    public TextViewPetPanionRegular(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TextViewPetPanionRegular(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        init();
    }

    /**
     * Loads whatever asset path the caller gives, returning false and logging under the "TextView"
     * tag shared with the other font views when it cannot be loaded.
     */
    public boolean setCustomFont(Context ctx,
                                 String asset)
    {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(tf);


        return true;
    }

    private void init() {
        try {
            if (!isInEditMode()) {
                // Keeps the style the layout set (textStyle); with none, this face is drawn at its own
                // weight, with no synthetic bold.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/gilory_text_reg.otf"), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        } catch (Exception ex) {
            // A failed load only prints the stack trace, so the view keeps the face it already
            // had.
            ex.printStackTrace();
        }
    }

}

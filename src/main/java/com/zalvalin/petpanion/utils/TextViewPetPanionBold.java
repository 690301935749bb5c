/*
 * A TextView that, when inflated from a layout, loads a bold font from assets and applies it with
 * Typeface.BOLD, overriding any textStyle the layout set. The one-argument constructor skips this,
 * and the layout editor preview keeps the default face.
 */
package com.zalvalin.petpanion.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextViewPetPanionBold extends TextView {

    private static final String TAG = "TextView";

    // Constructor to create code
    public TextViewPetPanionBold(final Context context) {
        super(context);
    }

    // Constructor to create layout
    public TextViewPetPanionBold(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TextViewPetPanionBold(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        init();
    }

    public boolean setCustomFont(Context ctx,
                                 String asset)
    {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            // createFromAsset throws for a missing or unreadable asset; the failure is logged
            // under the shared "TextView" tag and the typeface is left as it was.
            return false;
        }

        setTypeface(tf);


        return true;
    }

    private void init() {
        try {
            if (!isInEditMode()) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/gilory_text_bold.otf"), Typeface.BOLD);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

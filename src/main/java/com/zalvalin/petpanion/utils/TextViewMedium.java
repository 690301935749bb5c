/*
 * A TextView that loads a medium font from the app's assets when inflated from a layout, keeping
 * any textStyle the layout set. Views built in code with the one-argument constructor skip this
 * and keep the default face until setCustomFont is called. The layout editor preview loads no
 * asset.
 */
package com.zalvalin.petpanion.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextViewMedium extends TextView {

    private static final String TAG = "TextView";

    // Constructor to create code
    public TextViewMedium(final Context context) {
        super(context);
    }

    // Constructor to create layout
    public TextViewMedium(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TextViewMedium(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        init();
    }

    public boolean setCustomFont(Context ctx,
                                 String asset)
    {
        Typeface tf = null;
        try {
            // Returns false and leaves the current typeface when the asset cannot be loaded; on
            // success the layout's style gives way to the face's own.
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
                // Keeps the style the layout set (textStyle); with none, the font's own medium
                // weight is kept.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/gilroy_midum.ttf"), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

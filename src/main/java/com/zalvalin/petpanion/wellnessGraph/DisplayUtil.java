package com.zalvalin.petpanion.wellnessGraph;

import android.content.Context;

/**
 * Unit conversion for the wellness wheel screens.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

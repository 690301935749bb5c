package com.zalvalin.petpanion.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loader shown while a request runs: a spinning progress bar on a small white box, no title.
 * Callers show and dismiss it and decide whether it can be cancelled.
 */
public class WhiteProgressDialog extends Dialog {

    /**
     * @param type callers pass 0, 1 or a resource id; all get the same loader.
     */
    public WhiteProgressDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(padding / 2f);

        FrameLayout frame = new FrameLayout(context);
        frame.setBackground(box);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
    }
}

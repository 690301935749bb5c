// Stand-in for CurveBottomBar (com.akshay.library): not served by any registry; holds only the members this app calls.
package com.akshay.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A bottom navigation bar whose background is painted by hand with a round notch cut into the
 * middle of its top edge (room for a centre button). The menu, its items and the
 * BottomNavigationMenuView child come from material's BottomNavigationView.
 */
public class CurveBottomBar extends BottomNavigationView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path barPath = new Path();
    private float curveRadius;

    public CurveBottomBar(Context context) {
        this(context, null);
    }

    public CurveBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.WHITE);
        // The bar paints its own shape, so the default background must not cover the notch.
        setBackgroundColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setBottomBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /** Radius of the notch, in pixels. */
    public void setCurveRadius(int radius) {
        curveRadius = Math.max(0, radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = Math.min(curveRadius, Math.min(w / 2f, h));
        float cx = w / 2f;
        barPath.reset();
        barPath.moveTo(0, 0);
        if (r > 0) {
            barPath.lineTo(cx - r, 0);
            // Half circle dipping into the bar, from the left edge of the notch to the right one.
            barPath.arcTo(cx - r, -r, cx + r, r, 180f, -180f, false);
        }
        barPath.lineTo(w, 0);
        barPath.lineTo(w, h);
        barPath.lineTo(0, h);
        barPath.close();
        canvas.drawPath(barPath, barPaint);
        super.onDraw(canvas);
    }
}

/*
 * Draws a centred disc, a see-through fill under a stroked ring, in the view's padded area. Its
 * radius comes from WheelView.outerRadius, given this view's own size and padding, so it matches
 * the wheel on the same bounds. Nothing is drawn unless that radius is positive.
 */
package com.zalvalin.petpanion.wellnessGraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The filled disc shown over the wellness wheel while a category is open. It takes the wheel's
 * size and inset so the two line up.
 */
public class WheelViewFill extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelViewFill(Context context) {
        this(context, null);
    }

    public WheelViewFill(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewFill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        // Alpha 200 of 255 leaves the fill partly see-through.
        fillPaint.setColor(Color.argb(200, 255, 255, 255));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.rgb(30, 136, 229));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = WheelView.outerRadius(getWidth(), getHeight(), getPaddingLeft(), getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
        if (radius <= 0) {
            return;
        }
        // This is the centre of the padded area. Width 400 with padding left 20 and right 40 gives
        // 20 + 340 / 2 = 190.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        // The ring is drawn after the fill so it sits on top. The 4 px stroke is centred on the
        // disc's edge.
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}

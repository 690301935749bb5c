// Stand-in for RangeSeekBar (com.jaygoo.widget): not served by any registry; holds only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A horizontal bar with two thumbs choosing a range between a minimum and a maximum. The bounds
 * come from android:min and android:max in the layout (0 and 100 when absent). Dragging a thumb
 * reports the new range to the listener.
 */
public class RangeSeekBar extends View {

    /** Told of every change of the chosen range. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    }

    private final float min;
    private final float max;
    private float leftValue;
    private float rightValue;
    private OnRangeChangedListener listener;
    /** Thumb being dragged: 0 none, 1 left, 2 right. */
    private int dragging;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Bounds come from android:min and android:max here, whereas the library reads its own
        // rsb_min and rsb_max attributes, so a layout that sets only those gets the range 0 to 100
        // in this stub.
        int[] wanted = {android.R.attr.min, android.R.attr.max};
        int[] sorted = wanted.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        float from = a.getFloat(Arrays.binarySearch(sorted, android.R.attr.min), 0f);
        float to = a.getFloat(Arrays.binarySearch(sorted, android.R.attr.max), 100f);
        a.recycle();
        min = Math.min(from, to);
        max = Math.max(from, to) > min ? Math.max(from, to) : min + 1f;
        leftValue = min;
        rightValue = max;

        int accent = Color.rgb(33, 150, 243);
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accent = tv.data;
        }
        trackPaint.setColor(Color.rgb(210, 210, 210));
        trackPaint.setStrokeWidth(dp(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(accent);
        rangePaint.setStrokeWidth(dp(3));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbEdgePaint.setColor(accent);
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(dp(2));
    }

    private float dp(float v) {
        return v * density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves both thumbs (clamped to the bounds, left never past right). */
    public void setValue(float left, float right) {
        float l = clamp(Math.min(left, right));
        float r = clamp(Math.max(left, right));
        leftValue = l;
        rightValue = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return dp(10);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius() + dp(2);
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius() - dp(2);
    }

    private float xOf(float value) {
        return trackStart() + (value - min) / (max - min) * (trackEnd() - trackStart());
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        if (width <= 0) {
            return min;
        }
        return clamp(min + (x - trackStart()) / width * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius() * 2 + dp(12)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, trackPaint);
        float lx = xOf(leftValue);
        float rx = xOf(rightValue);
        canvas.drawLine(lx, cy, rx, cy, rangePaint);
        float r = thumbRadius();
        canvas.drawCircle(lx, cy, r, thumbPaint);
        canvas.drawCircle(lx, cy, r, thumbEdgePaint);
        canvas.drawCircle(rx, cy, r, thumbPaint);
        canvas.drawCircle(rx, cy, r, thumbEdgePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - xOf(leftValue));
                float dr = Math.abs(x - xOf(rightValue));
                // On overlapping thumbs, the side of the touch decides which one moves.
                dragging = dl < dr || (dl == dr && x < xOf(leftValue)) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                dragging = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        if (dragging == 0) {
            return;
        }
        float v = valueAt(x);
        if (dragging == 1) {
            leftValue = Math.min(v, rightValue);
        } else {
            rightValue = Math.max(v, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}

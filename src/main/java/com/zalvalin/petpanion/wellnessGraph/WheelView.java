package com.zalvalin.petpanion.wellnessGraph;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The wellness wheel: a ring of eight equal sections drawn on a Canvas. Section i is centred on
 * the angle i * 45°, counted clockwise from the right-hand side, the same angles the screens use
 * to place their score labels (0 breed, 1 age, 2 dental, 3 happiness, 4 health, 5 vaccination,
 * 6 parasite, 7 weight). A tap that starts and ends on the same section marks it (its colour
 * fades in over the colour duration) and reports its position to the OnCheckListener. A disabled
 * wheel swallows taps; a wheel that is not clickable lets them through. Once the wheel knows its
 * size it reports its outer radius in pixels to the OnGetRadius listener; the screens place their
 * labels just outside it, so the wheel leaves a band free around itself for them.
 */
public class WheelView extends View {

    public interface OnCheckListener {
        void onCheck(int position);
    }

    public interface OnGetRadius {
        void getRadius(int radius);
    }

    private static final int SECTIONS = 8;
    private static final float SWEEP = 360f / SECTIONS;
    // Share of the half size kept free around the ring for the labels.
    private static final float LABEL_BAND = 0.2f;
    // Inner (hole) radius as a share of the outer radius.
    private static final float HOLE = 0.38f;
    private static final int[] SECTION_COLORS = {
            0xFF1E88E5, 0xFF43A047, 0xFF8E24AA, 0xFFF4511E,
            0xFF00897B, 0xFF3949AB, 0xFFD81B60, 0xFF6D4C41
    };

    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    private float cx, cy, outerRadius, innerRadius;
    private OnCheckListener onCheckListener;
    private OnGetRadius radiusListener;
    private int colorDuration;
    private String[] menuTexts = new String[0];
    private Drawable[] menuIcons = new Drawable[0];
    private int checkedPosition = -1;
    private float checkedFraction;
    private ValueAnimator colorAnimator;
    private int downSection = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sectionPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.WHITE);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setStrokeWidth(3f);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /**
     * Outer radius of the ring for a view of this size and padding.
     */
    static float outerRadius(int width, int height, int left, int top, int right, int bottom) {
        float half = Math.min(width - left - right, height - top - bottom) / 2f;
        return half * (1 - LABEL_BAND);
    }

    public void setRadiusListener(OnGetRadius radiusListener) {
        this.radiusListener = radiusListener;
        if (outerRadius > 0) {
            post(this::reportRadius);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * How long, in ms, a tapped section takes to fade to its marked colour.
     */
    public void setColorDuration(int colorDuration) {
        this.colorDuration = colorDuration;
    }

    /**
     * Captions and icons drawn in the sections, one per section from position 0; sections beyond
     * either array get none. An icon id that names no drawable is skipped.
     */
    public void setMenu(String[] texts, int[] icons) {
        menuTexts = texts == null ? new String[0] : texts;
        int count = icons == null ? 0 : icons.length;
        menuIcons = new Drawable[count];
        for (int i = 0; i < count; i++) {
            try {
                menuIcons[i] = ContextCompat.getDrawable(getContext(), icons[i]);
            } catch (Resources.NotFoundException e) {
                menuIcons[i] = null;
            }
        }
        invalidate();
    }

    public void setMenuTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        outerRadius = outerRadius(w, h, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        innerRadius = outerRadius * HOLE;
        ringRect.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius);
        textPaint.setTextSize((outerRadius - innerRadius) * 0.16f);
        // Reported after this layout pass, since the listeners change other views' layout.
        if (outerRadius > 0) {
            post(this::reportRadius);
        }
    }

    private void reportRadius() {
        if (radiusListener != null && outerRadius > 0) {
            radiusListener.getRadius(Math.round(outerRadius));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outerRadius <= 0) {
            return;
        }
        for (int i = 0; i < SECTIONS; i++) {
            float start = i * SWEEP - SWEEP / 2;
            sectionPaint.setColor(SECTION_COLORS[i]);
            canvas.drawArc(ringRect, start, SWEEP, true, sectionPaint);
            if (i == checkedPosition && checkedFraction > 0) {
                highlightPaint.setAlpha((int) (110 * checkedFraction));
                canvas.drawArc(ringRect, start, SWEEP, true, highlightPaint);
            }
        }
        for (int i = 0; i < SECTIONS; i++) {
            double edge = Math.toRadians(i * SWEEP - SWEEP / 2);
            canvas.drawLine(cx + (float) Math.cos(edge) * innerRadius, cy + (float) Math.sin(edge) * innerRadius,
                    cx + (float) Math.cos(edge) * outerRadius, cy + (float) Math.sin(edge) * outerRadius, dividerPaint);
        }
        canvas.drawCircle(cx, cy, innerRadius, holePaint);

        float band = outerRadius - innerRadius;
        for (int i = 0; i < SECTIONS; i++) {
            double middle = Math.toRadians(i * SWEEP);
            if (i < menuIcons.length && menuIcons[i] != null) {
                float r = innerRadius + band * 0.3f;
                int half = (int) (band * 0.14f);
                int x = (int) (cx + Math.cos(middle) * r);
                int y = (int) (cy + Math.sin(middle) * r);
                menuIcons[i].setBounds(x - half, y - half, x + half, y + half);
                menuIcons[i].draw(canvas);
            }
            if (i < menuTexts.length && menuTexts[i] != null) {
                float r = innerRadius + band * 0.68f;
                float x = (float) (cx + Math.cos(middle) * r);
                float y = (float) (cy + Math.sin(middle) * r) - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(menuTexts[i], x, y, textPaint);
            }
        }
    }

    /**
     * The section under a point, or -1 when the point is in the hole or outside the ring.
     */
    private int sectionAt(float x, float y) {
        float dx = x - cx;
        float dy = y - cy;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (outerRadius <= 0 || distance < innerRadius || distance > outerRadius) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        return (int) Math.floor((angle + SWEEP / 2) / SWEEP) % SECTIONS;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (!isEnabled()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downSection = sectionAt(event.getX(), event.getY());
                return downSection >= 0;
            case MotionEvent.ACTION_UP:
                int section = sectionAt(event.getX(), event.getY());
                if (section >= 0 && section == downSection) {
                    performClick();
                    check(section);
                }
                downSection = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downSection = -1;
                return true;
            default:
                return downSection >= 0;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void check(int position) {
        checkedPosition = position;
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        if (colorDuration > 0) {
            colorAnimator = ValueAnimator.ofFloat(0f, 1f);
            colorAnimator.setDuration(colorDuration);
            colorAnimator.addUpdateListener(animation -> {
                checkedFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            colorAnimator.start();
        } else {
            checkedFraction = 1f;
            invalidate();
        }
        if (onCheckListener != null) {
            onCheckListener.onCheck(position);
        }
    }
}

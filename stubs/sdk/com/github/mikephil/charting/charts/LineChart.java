// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by any registry; holds only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain line chart drawn on a Canvas: grid and labels of the x axis (below) and the y axes,
 * then each data set as a straight or cubic line, an optional fill under it, a circle and a value
 * label at every point, the legend and the description. It has no zoom or drag gestures.
 */
public class LineChart extends View {

    private static final int GRID_COLOR = Color.rgb(220, 220, 220);
    private static final int AXIS_COLOR = Color.GRAY;
    private static final int LABEL_COLOR = Color.DKGRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private ValueAnimator animator;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1.5f));
        fillPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.75f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description == null ? new Description() : description;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** With touch off the chart takes no touch events, so a parent can scroll through it. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** The chart has no pinch zoom; there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The chart has no drag gesture; there is nothing to switch. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart has no scaling gesture; there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart has no double-tap zoom; there is nothing to switch. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the View's own handling runs when touch is on, so a tap never highlights a value,
        // unlike MPAndroidChart.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phaseX = 1f;
        }
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float pad = dp(8);
        textPaint.setTextSize(dp(10));

        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(LABEL_COLOR);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", w / 2f, h / 2f, textPaint);
            return;
        }

        // Data bounds.
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        float maxValueText = 0f, maxCircle = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, e.getY());
                dyMax = Math.max(dyMax, e.getY());
            }
            maxValueText = Math.max(maxValueText, dp(set.getValueTextSize()));
            maxCircle = Math.max(maxCircle, dp(set.getCircleRadius()));
        }
        float xMin = xAxis.resolveMinimum(dxMin);
        float xMax = xAxis.resolveMaximum(dxMax);
        if (xMax <= xMin) {
            xMin -= 1f;
            xMax = xMin + 2f;
        }
        // The y range is the left axis's fixed bounds or the exact data extremes, and the right
        // axis's bounds are never read; MPAndroidChart also adds axis space above and below, ten
        // percent each by default.
        float yMin = axisLeft.resolveMinimum(dyMin);
        float yMax = axisLeft.resolveMaximum(dyMax);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean showLegend = legend.isEnabled() && hasLabelledSet();
        // The description shows only with non-empty text, and its default text here is empty, so
        // none appears unless one is set; MPAndroidChart shows a default description label.
        boolean showDescription = description.isEnabled() && !description.getText().isEmpty();
        float top = pad + maxValueText + maxCircle;
        float bottom = h - pad - (xLabels ? textHeight + dp(4) : 0f)
                - (showLegend || showDescription ? textHeight + dp(4) : 0f);

        // As many y labels as fit one above the other (at most six), and about six x labels.
        int yCount = (int) Math.max(1, Math.min(6, (bottom - top) / (textHeight * 1.5f)));
        List<Float> yTicks = ticks(yMin, yMax, axisLeft.getGranularity(), yCount);
        List<Float> xTicks = ticks(xMin, xMax, xAxis.getGranularity(), 6);
        float yLabelWidth = 0f;
        for (float v : yTicks) {
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(axisLeft.format(v)));
        }
        float left = pad + Math.max(maxCircle, leftLabels ? yLabelWidth + dp(4) : 0f);
        float right = w - pad - Math.max(maxCircle, rightLabels ? yLabelWidth + dp(4) : 0f);
        content.set(left, top, right, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float sx = content.width() / (xMax - xMin);
        float sy = content.height() / (yMax - yMin);

        // Horizontal grid and y labels.
        gridPaint.setColor(GRID_COLOR);
        textPaint.setColor(LABEL_COLOR);
        for (float v : yTicks) {
            float y = content.bottom - (v - yMin) * sy;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            // The right-side labels reuse the left axis's values and formatter, while
            // MPAndroidChart writes the right axis with its own formatter and range.
            String label = axisLeft.format(v);
            if (leftLabels) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, content.left - dp(4), y + textHeight / 3f, textPaint);
            }
            if (rightLabels) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, content.right + dp(4), y + textHeight / 3f, textPaint);
            }
        }
        // Vertical grid and x labels.
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : xTicks) {
            float x = content.left + (v - xMin) * sx;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            }
            if (xLabels) {
                // X labels are always drawn under the plot, whatever the axis position;
                // MPAndroidChart puts them on top by default.
                canvas.drawText(xAxis.format(v), x, content.bottom + dp(4) + textHeight * 0.8f, textPaint);
            }
        }
        // Axis lines.
        gridPaint.setColor(AXIS_COLOR);
        if (xAxis.isEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, gridPaint);
        }

        // The data, revealed up to phaseX of the width while animating.
        canvas.save();
        if (phaseX < 1f) {
            canvas.clipRect(0f, 0f, content.left + content.width() * phaseX, h);
        }
        for (LineDataSet set : data.getDataSets()) {
            List<PointF> points = new ArrayList<>();
            for (Entry e : set.getEntries()) {
                points.add(new PointF(content.left + (e.getX() - xMin) * sx,
                        content.bottom - (e.getY() - yMin) * sy));
            }
            if (points.isEmpty()) {
                continue;
            }
            buildPath(points, set.getMode() == LineDataSet.Mode.CUBIC_BEZIER);
            if (set.isDrawFilledEnabled() && points.size() > 1) {
                drawFill(canvas, set, points);
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);

            circlePaint.setColor(set.getCircleColor());
            float radius = dp(set.getCircleRadius());
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                if (radius > 0) {
                    // The circle is a solid dot, while MPAndroidChart draws a hole in it by
                    // default.
                    canvas.drawCircle(p.x, p.y, radius, circlePaint);
                }
                // Every point gets a value label, with no switch and no limit on how many, while
                // MPAndroidChart stops drawing values once the visible entries reach its maximum,
                // 100 by default.
                canvas.drawText(set.formatValue(entries.get(i).getY()), p.x, p.y - radius - dp(3), textPaint);
            }
        }
        canvas.restore();

        // Legend (bottom left) and description (bottom right).
        textPaint.setTextSize(dp(10));
        float baseline = h - pad;
        if (showLegend) {
            float x = pad;
            float box = dp(8);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(LABEL_COLOR);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, fillPaint);
                x += box + dp(4);
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(12);
            }
        }
        if (showDescription) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(LABEL_COLOR);
            canvas.drawText(description.getText(), w - pad, baseline, textPaint);
        }
    }

    private boolean hasLabelledSet() {
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Joins the points with straight segments, or with a smooth curve through each point. */
    private void buildPath(List<PointF> points, boolean cubic) {
        path.reset();
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);
        float smoothness = 0.2f;
        for (int i = 1; i < points.size(); i++) {
            PointF cur = points.get(i);
            if (!cubic) {
                path.lineTo(cur.x, cur.y);
                continue;
            }
            PointF prev = points.get(i - 1);
            PointF beforePrev = points.get(Math.max(0, i - 2));
            PointF next = points.get(Math.min(points.size() - 1, i + 1));
            // Each control point follows the direction from the neighbour before to the one after.
            float c1x = prev.x + (cur.x - beforePrev.x) * smoothness;
            float c1y = prev.y + (cur.y - beforePrev.y) * smoothness;
            float c2x = cur.x - (next.x - prev.x) * smoothness;
            float c2y = cur.y - (next.y - prev.y) * smoothness;
            path.cubicTo(c1x, c1y, c2x, c2y, cur.x, cur.y);
        }
    }

    /** Fills the area between the line and the bottom of the plot. */
    private void drawFill(Canvas canvas, LineDataSet set, List<PointF> points) {
        Path area = new Path(path);
        area.lineTo(points.get(points.size() - 1).x, content.bottom);
        area.lineTo(points.get(0).x, content.bottom);
        area.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(area);
            Rect bounds = new Rect();
            content.roundOut(bounds);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            fillPaint.setColor(set.getColor());
            fillPaint.setAlpha(85);
            canvas.drawPath(area, fillPaint);
        }
    }

    /**
     * Label positions from min to max: about count of them, at a round step (1, 2 or 5 times a
     * power of ten) that is never smaller than the axis granularity.
     */
    private static List<Float> ticks(float min, float max, float granularity, int count) {
        List<Float> result = new ArrayList<>();
        double raw = (max - min) / (double) count;
        double step = 1;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double r = raw / magnitude;
            step = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
        }
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        double first = Math.ceil(min / step) * step;
        for (int i = 0; i < 100; i++) {
            double v = first + i * step;
            if (v > max + step * 1e-6) {
                break;
            }
            result.add(Math.abs(v) < step * 1e-6 ? 0f : (float) v);
        }
        return result;
    }
}

// Stand-in for MPAndroidChart's PieChart (not served by any registry): a View that draws the slices
// of its PieData as a pie or ring on a Canvas, starting at the top and going clockwise, with an
// optional centre hole, slice gaps, values, entry labels, legend and caption, and animateY growing
// the slices from 0 to their full sweep.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the pie from the sweep angles that setData works out and from the flags the setters keep,
 * and redraws on each animateY frame. Unlike the library's PieChart, it handles no touch input, so
 * tapping a slice highlights nothing and dragging does not turn the chart.
 */
public class PieChart extends View {
    private static final float START_ANGLE = 270f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    private final Path path = new Path();

    private PieData data;
    private float[] drawAngles = new float[0];
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private String noDataText = "No chart data available.";
    private float phase = 1f;
    private ValueAnimator animator;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and works out each slice's sweep angle at once. */
    public void setData(PieData data) {
        this.data = data;
        PieDataSet set = data == null ? null : data.getDataSet();
        int n = set == null ? 0 : set.getEntryCount();
        float sum = set == null ? 0f : set.getYValueSum();
        drawAngles = new float[n];
        for (int i = 0; i < n; i++) {
            drawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
        }
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Sweep angle of each slice in degrees, in entry order; they add up to 360. */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius as a percentage of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Turning by touch is not offered by this stand-in; the flag is only kept. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Grows the slices from nothing to their full sweep over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float legendHeight = legend.isEnabled() ? 16f * density : 0f;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendHeight) / 2f - getPaddingLeft();
        if (radius <= 0f) return;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        outer.set(cx - radius, cy - radius, cx + radius, cy + radius);
        inner.set(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);

        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float angle = START_ANGLE;
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phase;
            float drawn = drawAngles.length > 1 ? sweep - gap : sweep;
            if (drawn > 0f) {
                float from = angle + (sweep - drawn) / 2f;
                slicePaint.setColor(set.getColor(i));
                path.reset();
                if (drawn >= 360f) {
                    path.addCircle(cx, cy, radius, Path.Direction.CW);
                    if (holeRadius > 0f) path.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                } else {
                    path.arcTo(outer, from, drawn, true);
                    if (holeRadius > 0f) path.arcTo(inner, from + drawn, -drawn);
                    else path.lineTo(cx, cy);
                    path.close();
                }
                canvas.drawPath(path, slicePaint);
            }
            angle += sweep;
        }

        if (drawHole && holeRadius > 0f) {
            float circleRadius = radius * transparentCircleRadiusPercent / 100f;
            if (circleRadius > holeRadius && Color.alpha(transparentCircleColor) > 0) {
                holePaint.setColor(transparentCircleColor);
                holePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, circleRadius, holePaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }

        drawTexts(canvas, set, cx, cy, (radius + holeRadius) / 2f, density);
        drawLegendAndDescription(canvas, set, density);
    }

    /** Values (percentages with setUsePercentValues) and entry labels at the middle of each slice. */
    private void drawTexts(Canvas canvas, PieDataSet set, float cx, float cy, float r, float density) {
        if (!set.isDrawValuesEnabled() && !drawEntryLabels) return;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float sum = set.getYValueSum();
        float angle = START_ANGLE;
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (r * Math.cos(mid));
            float y = cy + (float) (r * Math.sin(mid));
            float value = set.getEntryForIndex(i).getValue();
            if (set.isDrawValuesEnabled()) {
                String text = usePercentValues && sum != 0f
                        ? String.format("%.1f %%", value / sum * 100f) : String.valueOf(value);
                canvas.drawText(text, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            String label = set.getEntryForIndex(i).getLabel();
            if (drawEntryLabels && label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawLegendAndDescription(Canvas canvas, PieDataSet set, float density) {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float box = 8f * density;
            float x = getPaddingLeft() + 2f * density;
            float y = getHeight() - 4f * density;
            for (int i = 0; i < set.getEntryCount(); i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, slicePaint);
                x += box + 3f * density;
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, x, y, textPaint);
                    x += textPaint.measureText(label) + 6f * density;
                }
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4f * density, getHeight() - 4f * density, textPaint);
        }
    }
}

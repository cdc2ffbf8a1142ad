// Stands in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart 3.0.x (not served): a view
// that holds the data and settings the code gives it and draws each data set as a plain line in its colour
// and width, over the x range of the x axis and the y range of the left axis (or of the data where the
// code set none). It draws no axes, labels, values or highlights; a tap hands the value-selected listener the
// entry drawn nearest to it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final YAxisRenderer rendererLeftYAxis = new YAxisRenderer();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerDragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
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

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This body is empty. MPAndroidChart highlights the given values, and clears its highlights on
     * null, but this stub highlights nothing.
     */
    public void highlightValues(Highlight[] highs) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // The flag is stored and never read, so the view never zooms. In MPAndroidChart it turns
        // pinch and double-tap zoom on or off.
        scaleEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float[] x = range(xAxis, true);
        float[] y = range(axisLeft, false);
        if (x == null || y == null) return;
        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float[] p = point(e, x, y);
                if (first) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
                first = false;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
    }

    /** A tap hands the listener the entry drawn nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || selectionListener == null || data == null) return true;
        float[] x = range(xAxis, true);
        float[] y = range(axisLeft, false);
        if (x == null || y == null) return true;
        Entry nearest = null;
        double best = Double.POSITIVE_INFINITY;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float[] p = point(e, x, y);
                double d = Math.hypot(p[0] - event.getX(), p[1] - event.getY());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
        }
        // The Highlight handed over is empty, unlike the real chart's, which carries the x, y and
        // data set index of the point. onNothingSelected is never called here.
        if (nearest != null) selectionListener.onValueSelected(nearest, new Highlight());
        return true;
    }

    /** Where the entry is drawn, in pixels, over the given x and y ranges. */
    private float[] point(Entry e, float[] x, float[] y) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        return new float[]{left + width * (e.getX() - x[0]) / (x[1] - x[0]),
                top + height * (1f - (e.getY() - y[0]) / (y[1] - y[0]))};
    }

    /** The axis's range where the code set it, else that of the points; null when there is none. */
    private float[] range(AxisBase axis, boolean ofX) {
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float v = ofX ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (!Float.isNaN(axis.getAxisMinimum())) min = axis.getAxisMinimum();
        if (!Float.isNaN(axis.getAxisMaximum())) max = axis.getAxisMaximum();
        if (Float.isInfinite(min) || Float.isInfinite(max)) return null;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }
}

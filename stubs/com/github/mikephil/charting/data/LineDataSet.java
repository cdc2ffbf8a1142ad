// Stands in for com.github.mikephil.charting.data.LineDataSet of MPAndroidChart 3.0.x (not served): the
// points of one line and how it is drawn; the stand-in chart uses the points, the colour and the width.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {

    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> values;
    private int color = Color.BLACK;
    private float lineWidth = 1f;
    private float circleRadius;
    private boolean drawValues = true;
    private boolean drawVerticalHighlightIndicator = true;
    private IValueFormatter valueFormatter;
    private Mode mode;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** In dp. */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // The width is stored as given, without the real class's clamp to 0.2 to 10 dp and its
        // conversion to pixels.
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public Mode getMode() {
        // The mode is null until set, whereas the real data set starts as LINEAR.
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}

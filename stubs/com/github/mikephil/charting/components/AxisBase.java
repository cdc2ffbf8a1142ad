// Stands in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart 3.0.x (not served): the
// settings of an axis as the code sets them; the stand-in chart uses the range and keeps the rest.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {

    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private int axisLineColor;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private IAxisValueFormatter valueFormatter;
    private float xOffset;
    private boolean showSpecificLabelPositions;
    private float[] specificLabelPositions = new float[0];

    /** NaN until the code sets it; the chart then takes the range of the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public IAxisValueFormatter getValueFormatter() {
        // This returns null until a formatter is set. MPAndroidChart hands back a default
        // formatter in that case.
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        // The offset is kept as given. MPAndroidChart's setXOffset takes dp and stores pixels.
        this.xOffset = xOffset;
    }

    public boolean isShowSpecificLabelPositions() {
        return showSpecificLabelPositions;
    }

    public void setShowSpecificLabelPositions(boolean show) {
        showSpecificLabelPositions = show;
    }

    public float[] getSpecificLabelPositions() {
        return specificLabelPositions;
    }

    public void setSpecificLabelPositions(float[] positions) {
        specificLabelPositions = positions;
    }
}

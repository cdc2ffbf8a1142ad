// Stands in for com.github.mikephil.charting.formatter.IAxisValueFormatter of MPAndroidChart 3.0.x (not
// served): the text of an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}

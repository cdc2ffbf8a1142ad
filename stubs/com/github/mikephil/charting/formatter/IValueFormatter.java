// Stands in for com.github.mikephil.charting.formatter.IValueFormatter of MPAndroidChart 3.0.x (not
// served): the text of a value drawn at a point.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}

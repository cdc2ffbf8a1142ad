// Stands in for com.github.mikephil.charting.listener.OnChartValueSelectedListener of MPAndroidChart 3.0.x
// (not served): hears of taps on the points; the stand-in chart calls it with the entry nearest a tap.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

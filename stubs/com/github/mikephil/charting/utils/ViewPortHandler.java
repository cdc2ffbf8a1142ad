// Stands in for com.github.mikephil.charting.utils.ViewPortHandler of MPAndroidChart 3.0.x (not served):
// only named by IValueFormatter.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

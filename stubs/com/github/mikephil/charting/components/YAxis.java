// Stands in for com.github.mikephil.charting.components.YAxis of MPAndroidChart 3.0.x (not served): the
// left or the right value axis; the stand-in chart scales its lines by the left one.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

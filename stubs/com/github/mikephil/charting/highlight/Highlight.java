// Stands in for com.github.mikephil.charting.highlight.Highlight of MPAndroidChart 3.0.x (not served): a
// highlighted point; the stand-in chart highlights nothing and hands the listener an empty one.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

// Stands in for com.github.mikephil.charting.renderer.YAxisRenderer of MPAndroidChart 3.0.x (not served):
// holds the paint of the value axis labels, by which the code measures them.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Paint;

public class YAxisRenderer {

    private final Paint paintAxisLabels = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer() {
        paintAxisLabels.setTextSize(10f * Resources.getSystem().getDisplayMetrics().density);
    }

    public Paint getPaintAxisLabels() {
        return paintAxisLabels;
    }
}

// Stands in for com.github.mikephil.charting.utils.Utils of MPAndroidChart 3.0.x (not served).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}

// Stands in for com.github.mikephil.charting.data.Entry of MPAndroidChart 3.0.x (not served): one point,
// with the object the code attaches to it.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    /** The icon is drawn by the real chart at the point; the stand-in draws lines only. */
    public Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}

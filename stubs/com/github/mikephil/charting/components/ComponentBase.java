// Stands in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart 3.0.x (not served):
// a part of the chart that can be switched off, such as the legend, the description and the axes.
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

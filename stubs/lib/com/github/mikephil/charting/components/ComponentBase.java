/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (the chart
 * library is not served by any registry): a part of a chart (axis, legend, description) that can
 * be switched off and has a text colour and size. Settings are kept.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }
}

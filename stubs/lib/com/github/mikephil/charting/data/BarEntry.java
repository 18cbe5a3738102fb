/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (the chart library is
 * not served by any registry): one stacked bar at x; its y is the sum of the stack's values.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    /** The stack's values, bottom first. */
    public float[] getYVals() {
        return yVals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }
}

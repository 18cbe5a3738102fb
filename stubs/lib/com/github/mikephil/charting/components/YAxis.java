/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the chart library
 * is not served by any registry): a y axis, where its labels go and whether the zero line is drawn;
 * AxisDependency names the axis (left or right) a data set is measured on.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis a data set's values are measured on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private boolean drawZeroLine;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}

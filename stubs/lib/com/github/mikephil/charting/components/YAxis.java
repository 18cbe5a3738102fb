/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the chart library
 * is not served by any registry): a y axis (left or right, AxisDependency), where its labels go and
 * whether the zero line is drawn.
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

    private final AxisDependency side;
    private boolean drawZeroLine;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }
}

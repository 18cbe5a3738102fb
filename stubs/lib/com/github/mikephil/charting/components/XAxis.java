/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (the chart library
 * is not served by any registry): the x axis and where its labels go.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}

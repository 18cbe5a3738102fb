/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (the chart library is
 * not served by any registry): stacked bars, with the colour and alpha of a highlighted bar. The
 * settings given are kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int highLightAlpha = 120;
    private int highLightColor;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}

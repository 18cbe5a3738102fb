/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (the chart library is
 * not served by any registry): the data of a bar chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }
}

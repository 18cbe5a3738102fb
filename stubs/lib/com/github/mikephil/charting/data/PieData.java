/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the chart library is
 * not served by any registry): the one data set of a pie chart. A Highlight's x is the index of
 * the slice it points at.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public IPieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    @Override
    public PieEntry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = getDataSet();
        return set == null ? null : set.getEntryForIndex((int) highlight.getX());
    }
}

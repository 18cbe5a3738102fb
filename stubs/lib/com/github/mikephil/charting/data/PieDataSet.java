/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the chart library is
 * not served by any registry): the slices of a pie with the gap between slices and how far a
 * selected slice moves out. The settings given are kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    private float selectionShift = 18f;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IDataSet (the
 * chart library is not served by any registry): what a chart reads of a data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    /** The entry at index, or null out of range. */
    T getEntryForIndex(int index);

    /** The first entry whose x is xValue, or null. */
    T getEntryForXValue(float xValue);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}

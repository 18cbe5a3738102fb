/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IPieDataSet (the
 * chart library is not served by any registry): the slices of a pie.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}

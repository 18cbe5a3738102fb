/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IValueFormatter (the chart
 * library is not served by any registry): turns a drawn value into its text.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    /** The text for value, which belongs to entry in the data set of dataSetIndex. */
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}

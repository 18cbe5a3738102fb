/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter (the chart
 * library is not served by any registry): a value as a percentage with one decimal and thousands
 * grouping, e.g. 12.34 gives "12.3 %".
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format.format(value) + " %";
    }
}

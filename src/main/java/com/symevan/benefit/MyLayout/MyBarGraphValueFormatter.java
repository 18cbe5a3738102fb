package com.symevan.benefit.MyLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;

/**
 * Value labels of the stacked terminal-activation bars: a segment's count as a whole number with
 * thousands grouping, e.g. 3 gives "3"; an empty segment (0) gets no label, so days without
 * activations stay blank.
 */
public class MyBarGraphValueFormatter implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return value == 0f ? "" : mFormat.format(value);
    }
}

package com.symevan.benefit.MyLayout;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Axis labels of the terminal-activation bar chart: both axes count whole things (the x axis the
 * day of the month, the left axis activated terminals), so a value is shown as a whole number with
 * thousands grouping, e.g. 7.0 gives "7" and 12345 gives "12,345".
 */
public class MyBarGraphAxisValueFormatter implements IAxisValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (the chart library is
 * not served by any registry): a chart of (stacked) bars, each centred on its x and one x unit wide,
 * so half a unit is kept free before the first and after the last bar. See BarLineChartBase and
 * Chart for what it does.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float getXSpacing() {
        return 0.5f;
    }
}

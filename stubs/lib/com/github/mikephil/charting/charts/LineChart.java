/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (the chart library
 * is not served by any registry): a chart of lines. See BarLineChartBase and Chart for what it
 * does.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnDrawListener (the chart
 * library is not served by any registry): told about entries added or moved on the chart and, after
 * the chart has drawn, onDrawFinished once per data set (the highlights then carry their draw
 * positions).
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public interface OnDrawListener {

    void onEntryAdded(Entry entry);

    void onEntryMoved(Entry entry);

    void onDrawFinished(DataSet<?> dataSet);
}

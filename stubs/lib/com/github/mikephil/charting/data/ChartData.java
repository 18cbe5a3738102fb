/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (the chart library is
 * not served by any registry): the data sets of one chart with the formatter, colour and size of
 * the drawn values. getEntryForHighlight finds the entry a Highlight points at: in the data set of
 * its index, the first entry whose x is the highlight's x. The x bounds over all data sets are
 * worked out when the data is made and again on notifyDataChanged(), after entries changed.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> dataSets;
    private IValueFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize = 10f;
    private float xMin, xMax;

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<T>(dataSets);
        calcMinMax();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The data set at index, or null out of range. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Removes the data set at index; false when there is none. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        calcMinMax();
        return true;
    }

    /** Entries in all data sets. */
    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX());
    }

    /** Works the bounds out again after entries changed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    private void calcMinMax() {
        xMin = Float.NaN;
        xMax = Float.NaN;
        for (T set : dataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Float.isNaN(xMin) ? set.getXMin() : Math.min(xMin, set.getXMin());
            xMax = Float.isNaN(xMax) ? set.getXMax() : Math.max(xMax, set.getXMax());
        }
    }

    /** Smallest x of all entries; NaN without entries. */
    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (the chart library is not
 * served by any registry): a labelled list of entries with the settings a chart draws them with
 * (colours, whether values are drawn, whether they can be highlighted, the y axis they belong to).
 * Everything given is kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out the x and y bounds by scanning every entry on each call rather than caching them, so
 * they follow any later change to the list, and each is NaN when there are no entries.
 */
public class DataSet<T extends Entry> implements IDataSet<T> {

    private final String label;
    private List<T> values;
    private List<Integer> colors = new ArrayList<Integer>();
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    /** Replaces the entries (the list itself is kept, not copied). */
    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        // An index out of range gives null in this stub, unlike MPAndroidChart, whose DataSet
        // reads the list directly and throws.
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue) {
        for (T e : values) {
            if (e.getX() == xValue) {
                return e;
            }
        }
        return null;
    }

    public void setColor(int color) {
        colors = new ArrayList<Integer>();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<Integer>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<Integer>(colors);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public float getXMin() {
        float m = Float.NaN;
        for (T e : values) {
            m = Float.isNaN(m) ? e.getX() : Math.min(m, e.getX());
        }
        return m;
    }

    @Override
    public float getXMax() {
        float m = Float.NaN;
        for (T e : values) {
            m = Float.isNaN(m) ? e.getX() : Math.max(m, e.getX());
        }
        return m;
    }

    @Override
    public float getYMin() {
        float m = Float.NaN;
        for (T e : values) {
            m = Float.isNaN(m) ? e.getY() : Math.min(m, e.getY());
        }
        return m;
    }

    @Override
    public float getYMax() {
        float m = Float.NaN;
        for (T e : values) {
            m = Float.isNaN(m) ? e.getY() : Math.max(m, e.getY());
        }
        return m;
    }
}

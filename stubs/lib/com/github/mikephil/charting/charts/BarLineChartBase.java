/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (the chart
 * library is not served by any registry): a chart with an x axis and a left and a right y axis.
 * Values map to pixels linearly (getTransformer) inside the view less its padding and 10 dp on each
 * side: x over the x axis' fixed minimum/maximum or else the data's x range (widened by
 * getXSpacing() at both ends), y over the axis' fixed minimum/maximum or else the range of the
 * data sets on that axis. getHighlightByTouchPoint picks the entry whose x is nearest the touched
 * x (between data sets: the one drawn nearest the touched y). After each draw pass the
 * OnDrawListener hears onDrawFinished(dataSet) for every data set. Settings are kept;
 * enableScroll/disableScroll let the parent views scroll or keep them from taking the touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnDrawListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private static final float OFFSET_DP = 10f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Transformer leftTransformer = new Transformer();
    private final Transformer rightTransformer = new Transformer();
    private OnDrawListener drawListener;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private int borderColor = 0xFF000000;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Space (in x units) added before the first and after the last x. */
    protected float getXSpacing() {
        return 0f;
    }

    /** The value/pixel mapping of the given y axis, for the current size and data. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        YAxis axis = which == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        Transformer t = which == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
        float xMin = xAxis.getAxisMinimum();
        float xMax = xAxis.getAxisMaximum();
        float yMin = Float.NaN;
        float yMax = Float.NaN;
        if (mData != null) {
            if (Float.isNaN(xMin)) {
                xMin = mData.getXMin() - getXSpacing();
            }
            if (Float.isNaN(xMax)) {
                xMax = mData.getXMax() + getXSpacing();
            }
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getAxisDependency() == which && set.getEntryCount() > 0) {
                    yMin = Float.isNaN(yMin) ? set.getYMin() : Math.min(yMin, set.getYMin());
                    yMax = Float.isNaN(yMax) ? set.getYMax() : Math.max(yMax, set.getYMax());
                }
            }
        }
        if (!Float.isNaN(axis.getAxisMinimum())) {
            yMin = axis.getAxisMinimum();
        }
        if (!Float.isNaN(axis.getAxisMaximum())) {
            yMax = axis.getAxisMaximum();
        }
        t.prepare(contentLeft(OFFSET_DP), contentTop(OFFSET_DP), contentRight(OFFSET_DP),
                contentBottom(OFFSET_DP), nz(xMin), nz(xMax), nz(yMin), nz(yMax));
        return t;
    }

    private static float nz(float v) {
        return Float.isNaN(v) ? 0f : v;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) {
            return null;
        }
        float xValue = (float) getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y).x;
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        double bestDy = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(e.getX() - xValue);
                double dy = Math.abs(getTransformer(set.getAxisDependency())
                        .getPixelForValues(e.getX(), e.getY()).y - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) {
            return null;
        }
        Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
        placeHighlight(h, best);
        return h;
    }

    @Override
    protected void placeHighlight(Highlight h, Entry e) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        YAxis.AxisDependency dep = set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
        MPPointD p = getTransformer(dep).getPixelForValues(e.getX(), e.getY());
        h.setDraw((float) p.x, (float) p.y);
    }

    @Override
    protected void onDrawn() {
        if (drawListener == null) {
            return;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof DataSet) {
                drawListener.onDrawFinished((DataSet<?>) set);
            }
        }
    }

    public void setOnDrawListener(OnDrawListener listener) {
        drawListener = listener;
    }

    /** Lets the parent views take the touch (scroll) again. */
    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /** Keeps the parent views from taking the touch (scrolling) while the chart is touched. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setBorderColor(int color) { borderColor = color; }
}

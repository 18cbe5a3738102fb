/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (the chart library is
 * not served by any registry). A plain android View that draws nothing: it keeps the data,
 * highlights, listeners and settings it is given.
 * - highlightValue(h) marks the entry h points at as selected (or clears the selection when there
 *   is none) and places it (Highlight draw position); it does not call the selection listener,
 *   like highlightValues(...).
 * - A tap (touch down and up on the chart while touch and tap highlighting are on) selects the
 *   value under it: highlightValue, then the OnChartValueSelectedListener hears
 *   onValueSelected(entry, highlight), or onNothingSelected() when nothing is under the tap.
 * - Drawing: where the real chart would draw (after invalidate(), a size change or new data, once
 *   laid out), the chart places its highlights and then tells subclasses (onDrawn), e.g. to call
 *   an OnDrawListener. This runs as a task posted to the view's thread, so under Robolectric it
 *   runs when the main looper idles.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    private Legend legend;
    private Description description;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private int animationDurationX;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean drawScheduled;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** The data changed: places the highlights again on the next draw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The highlight of the value at pixel (x, y), or null when there is none. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Puts the highlight's draw position where its entry is drawn (view laid out). */
    protected abstract void placeHighlight(Highlight h, Entry e);

    public void highlightValue(Highlight high) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            if (getWidth() > 0 && getHeight() > 0) {
                placeHighlight(high, e);
            }
            mIndicesToHighlight = new Highlight[]{high};
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** The selected values, or null when none. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public Legend getLegend() {
        if (legend == null) {
            legend = new Legend();
        }
        return legend;
    }

    public Description getDescription() {
        if (description == null) {
            description = new Description();
        }
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Nothing is animated: the data shows at once; the duration is kept. */
    public void animateX(int durationMillis) {
        animationDurationX = durationMillis;
    }

    /** Extra space (dp) around the drawing area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Left edge (pixels) of the drawing area: padding, extra offset and base (dp). */
    protected float contentLeft(float baseDp) {
        return getPaddingLeft() + Utils.convertDpToPixel(extraLeft + baseDp);
    }

    protected float contentTop(float baseDp) {
        return getPaddingTop() + Utils.convertDpToPixel(extraTop + baseDp);
    }

    protected float contentRight(float baseDp) {
        return getWidth() - getPaddingRight() - Utils.convertDpToPixel(extraRight + baseDp);
    }

    protected float contentBottom(float baseDp) {
        return getHeight() - getPaddingBottom() - Utils.convertDpToPixel(extraBottom + baseDp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry e = h == null ? null : mData.getEntryForHighlight(h);
            highlightValue(e == null ? null : h);
            if (mSelectionListener != null) {
                if (e == null) {
                    mSelectionListener.onNothingSelected();
                } else {
                    mSelectionListener.onValueSelected(e, h);
                }
            }
        }
        return true;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        scheduleDraw();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scheduleDraw();
    }

    private void scheduleDraw() {
        if (drawScheduled) {
            return;
        }
        drawScheduled = true;
        post(new Runnable() {
            @Override
            public void run() {
                drawScheduled = false;
                drawPass();
            }
        });
    }

    /** What drawing does here: place the highlights, then onDrawn. Nothing without size or data. */
    private void drawPass() {
        if (getWidth() <= 0 || getHeight() <= 0 || mData == null) {
            return;
        }
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                if (e != null) {
                    placeHighlight(h, e);
                }
            }
        }
        onDrawn();
    }

    /** Called after each draw pass. */
    protected void onDrawn() {
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the chart library is
 * not served by any registry). The pie is the largest circle centred in the view less its padding
 * and extra offsets; its slices run clockwise from the rotation angle (degrees, 0 = 3 o'clock),
 * each as wide as its share of the total. getHighlightByTouchPoint gives the slice under a point:
 * Highlight(x = slice index, y = slice value, data set 0), placed at the middle of the slice's ring;
 * null outside the circle, inside the hole (when drawn), or when the slices total 0. The drawing
 * settings are kept. See Chart for selection and drawing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean holeColorTransparent;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float centerX() {
        return (contentLeft(0) + contentRight(0)) / 2f;
    }

    private float centerY() {
        return (contentTop(0) + contentBottom(0)) / 2f;
    }

    /** Radius of the pie in pixels. */
    public float getRadius() {
        return Math.max(0f, Math.min(contentRight(0) - contentLeft(0), contentBottom(0) - contentTop(0)) / 2f);
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        IPieDataSet set = mData.getDataSet();
        float total = total(set);
        float radius = getRadius();
        double dist = Math.hypot(x - centerX(), y - centerY());
        if (total <= 0f || dist > radius || (drawHole && dist < radius * holeRadius / 100f)) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        double rel = ((angle - rotationAngle) % 360 + 360) % 360;
        double start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            double sweep = Math.max(0f, set.getEntryForIndex(i).getY()) / total * 360.0;
            if (sweep > 0 && rel >= start && rel < start + sweep) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                placeHighlight(h, set.getEntryForIndex(i));
                return h;
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected void placeHighlight(Highlight h, Entry e) {
        IPieDataSet set = mData.getDataSet();
        float total = total(set);
        int index = (int) h.getX();
        if (total <= 0f || index < 0 || index >= set.getEntryCount()) {
            return;
        }
        double start = 0;
        for (int i = 0; i < index; i++) {
            start += Math.max(0f, set.getEntryForIndex(i).getY()) / total * 360.0;
        }
        double mid = Math.toRadians(rotationAngle + start
                + Math.max(0f, set.getEntryForIndex(index).getY()) / total * 180.0);
        float r = getRadius() * (drawHole ? (1f + holeRadius / 100f) / 2f : 0.5f);
        h.setDraw((float) (centerX() + r * Math.cos(mid)), (float) (centerY() + r * Math.sin(mid)));
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setHoleColorTransparent(boolean enabled) { holeColorTransparent = enabled; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (the chart library
 * is not served by any registry): entries drawn as a line, with its drawing settings (circles,
 * fill, widths, highlight line, line mode). The settings given are kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How points are joined. */
    public enum Mode {
        LINEAR
    }

    private int circleColor;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int fillColor;
    private int highLightColor;
    private float highlightLineWidth = 0.5f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) { circleColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setFillColor(int color) { fillColor = color; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setMode(Mode mode) { this.mode = mode; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }
}

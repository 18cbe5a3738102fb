/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Transformer (the chart library
 * is not served by any registry): maps chart values to pixels on the view and back, linearly, for
 * one y axis: x from xMin..xMax to the content area's left..right, y from yMin..yMax to its
 * bottom..top. The chart sets the area and ranges (prepare) before handing the transformer out.
 */
package com.github.mikephil.charting.utils;

public class Transformer {

    private float left, top, right, bottom;
    private float xMin, xMax = 1f, yMin, yMax = 1f;

    /** Sets the content area (pixels) and the value ranges; an empty range is widened to 1. */
    public void prepare(float left, float top, float right, float bottom,
                        float xMin, float xMax, float yMin, float yMax) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMin = yMin;
        this.yMax = yMax > yMin ? yMax : yMin + 1f;
    }

    /** The pixel where the value (x, y) is drawn. */
    public MPPointD getPixelForValues(float x, float y) {
        double px = left + (x - xMin) / (double) (xMax - xMin) * (right - left);
        double py = bottom - (y - yMin) / (double) (yMax - yMin) * (bottom - top);
        return MPPointD.getInstance(px, py);
    }

    /** The value drawn at pixel (x, y). */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        double w = right - left;
        double h = bottom - top;
        double vx = w > 0 ? xMin + (x - left) / w * (xMax - xMin) : xMin;
        double vy = h > 0 ? yMin + (bottom - y) / h * (yMax - yMin) : yMin;
        return MPPointD.getInstance(vx, vy);
    }
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (the chart library is
 * not served by any registry): one slice of a pie; its value is its y. Slices are addressed by
 * their index in the data set, not by x.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}

/*
 * Extends the chart library's value-selection listener with a callback for two selected entries at
 * once and one for touch-state changes, while keeping the inherited single-value and
 * nothing-selected methods.
 */
package com.symevan.benefitcode.interfaces;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public interface OnSelfChartValueSelectedListener extends OnChartValueSelectedListener {

    @Override
    void onValueSelected(Entry e, Highlight h);

    void onValueSelected(Entry e1, Highlight h1, Entry e2, Highlight h2);

    void onTouchChanged(boolean bo);

    @Override
    void onNothingSelected();
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the chart library
 * is not served by any registry): the chart's legend, which can be switched off.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

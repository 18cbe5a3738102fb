/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the chart
 * library is not served by any registry): the chart's description text, which can be switched off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils (the chart library is not
 * served by any registry): dp to pixels with the display's density.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

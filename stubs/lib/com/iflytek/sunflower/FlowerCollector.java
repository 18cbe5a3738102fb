/*
 * Stand-in for iFlytek's usage statistics com.iflytek.sunflower.FlowerCollector (not served by any
 * registry): nothing is collected or sent; it only counts the pages currently resumed.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    private static int resumed;

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        if (resumed > 0) {
            resumed--;
        }
    }

    public static synchronized int getResumedCount() {
        return resumed;
    }
}

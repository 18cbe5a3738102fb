/*
 * Stand-in for iFlytek's usage statistics com.iflytek.sunflower.FlowerCollector (not served by any
 * registry): nothing is collected or sent; onResume and onPause do nothing.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

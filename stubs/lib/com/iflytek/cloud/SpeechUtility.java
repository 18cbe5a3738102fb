/*
 * Stand-in for iFlytek's speech SDK com.iflytek.cloud.SpeechUtility (not served by any registry):
 * createUtility(context, params) sets up the speech service once per process and keeps the
 * parameters it was given ("appid=...").
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }
}

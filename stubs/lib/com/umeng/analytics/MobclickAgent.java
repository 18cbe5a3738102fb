/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (not served by any registry).
 * Nothing is reported anywhere: the set-up settings are kept; events and page/session starts and
 * ends are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Kinds of app the analytics would be set up for. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static boolean debugMode;
    private static boolean activityDurationTrack = true;
    private static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}

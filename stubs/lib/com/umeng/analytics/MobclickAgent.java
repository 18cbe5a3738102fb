/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (not served by any registry).
 * Nothing is reported anywhere: events and page/session starts and ends are kept in memory, in
 * order, as plain text lines ("event ID", "pageStart NAME", "pageEnd NAME", "resume CLASS",
 * "pause CLASS", "kill") that getRecords() gives back.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    /** Kinds of app the analytics would be set up for. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static final List<String> records = new ArrayList<String>();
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
        record("event " + eventId);
    }

    public static void onPageStart(String pageName) {
        record("pageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        record("pageEnd " + pageName);
    }

    public static void onResume(Context context) {
        record("resume " + (context == null ? "null" : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        record("pause " + (context == null ? "null" : context.getClass().getName()));
    }

    public static void onKillProcess(Context context) {
        record("kill");
    }

    private static synchronized void record(String line) {
        records.add(line);
    }

    /** Everything recorded so far, oldest first. */
    public static synchronized List<String> getRecords() {
        return new ArrayList<String>(records);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isActivityDurationTrack() {
        return activityDurationTrack;
    }

    public static EScenarioType getScenarioType() {
        return scenarioType;
    }
}

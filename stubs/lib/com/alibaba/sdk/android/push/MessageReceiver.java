/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.MessageReceiver (not
 * served by any registry). The push service would deliver its messages and notifications to the
 * app as broadcasts; here the same broadcasts are plain intents (sent with sendBroadcast, to the
 * receiver the manifest registers for these actions) and onReceive hands each to its callback:
 *
 *   action ACTION_RECEIVE ("com.alibaba.sdk.android.push.RECEIVE"), extra "type":
 *     "message"                 -> onMessage(context, CPushMessage(title, content))
 *     "notification" (or none)  -> onNotification(context, title, summary, extraMap)
 *     "notificationInApp"       -> onNotificationReceivedInApp(context, title, summary, extraMap,
 *                                    openType, openActivity, openUrl)
 *   action ACTION_NOTIFICATION_OPENED ("com.alibaba.push2.action.NOTIFICATION_OPENED"):
 *     -> onNotificationOpened(context, title, summary, extraMap as JSON text), or, with the boolean
 *        extra "noAction" true, onNotificationClickedWithNoAction(same arguments)
 *   action ACTION_NOTIFICATION_REMOVED ("com.alibaba.push2.action.NOTIFICATION_REMOVED"):
 *     -> onNotificationRemoved(context, messageId)
 *
 * Extras (all strings unless said): "messageId" (of a removed notification), "title", "content"
 * (a message's body), "summary" (a notification's text), "extraMap" (a JSON object of string
 * values: the notification's own parameters; passed on as a Map, or as the JSON text to the
 * opened/clicked callbacks), "openType" (int), "openActivity", "openUrl".
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_IN_APP = "notificationInApp";
    public static final String EXTRA_NO_ACTION = "noAction";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_MAP);
        String action = intent.getAction();
        if (ACTION_RECEIVE.equals(action)) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            if (TYPE_MESSAGE.equals(type)) {
                onMessage(context, new CPushMessage(title, intent.getStringExtra(EXTRA_CONTENT)));
            } else if (TYPE_NOTIFICATION_IN_APP.equals(type)) {
                onNotificationReceivedInApp(context, title, summary, toMap(extra),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
            } else {
                onNotification(context, title, summary, toMap(extra));
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (intent.getBooleanExtra(EXTRA_NO_ACTION, false)) {
                onNotificationClickedWithNoAction(context, title, summary, extra);
            } else {
                onNotificationOpened(context, title, summary, extra);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    /** The JSON object's fields as strings; an empty map for no or malformed JSON. */
    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<String, String>();
        if (json == null || json.length() == 0) {
            return map;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, obj.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}

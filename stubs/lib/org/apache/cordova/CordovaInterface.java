/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaInterface (the old API whose
 * CordovaWebView is a WebView; not served by any registry): what the activity hosting the web
 * layer offers its plugins.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {

    /** The activity the plugins run in. */
    Activity getActivity();

    /** Threads for a plugin's background work. */
    ExecutorService getThreadPool();

    /** A message from the web layer; the answer, or null. */
    Object onMessage(String id, Object data);

    /** The plugin that gets the next activity result. */
    void setActivityResultCallback(CordovaPlugin plugin);

    /** Starts an activity whose result goes to command's onActivityResult. */
    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);
}

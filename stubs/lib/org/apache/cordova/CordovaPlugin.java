/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaPlugin (the old API whose
 * CordovaWebView is a WebView; not served by any registry): a native function set the web pages
 * call by action name. initialize(cordova, webView) gives the plugin its host activity and web
 * view (the fields cordova and webView); execute(action, args, callbackContext) runs an action and
 * answers through the callback context (the plain plugin knows no action: false);
 * onActivityResult gets the result of an activity the plugin started.
 */
package org.apache.cordova;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {

    public CordovaInterface cordova;
    public CordovaWebView webView;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /** Runs action; true when the plugin knows it. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}

/*
 * Stand-in for Apache Cordova's org.apache.cordova.CallbackContext (the old API whose
 * CordovaWebView is a WebView; not served by any registry): the way back to the page for one call
 * of a plugin. success(...) and error(...) answer with an OK or ERROR PluginResult and close the
 * callback; sendPluginResult(result) answers with result and closes it unless the result keeps the
 * callback. Answers after the callback is closed are dropped. Every answer taken is kept, in order,
 * so what the plugin answered can be read back (getLastResult, isFinished).
 */
package org.apache.cordova;

import java.util.ArrayList;
import java.util.List;

public class CallbackContext {

    private final String callbackId;
    private final CordovaWebView webView;
    private final List<PluginResult> results = new ArrayList<PluginResult>();
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public synchronized void sendPluginResult(PluginResult result) {
        if (finished) {
            return;
        }
        results.add(result);
        if (!result.getKeepCallback()) {
            finished = true;
        }
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    /** True once an answer closed the callback. */
    public synchronized boolean isFinished() {
        return finished;
    }

    /** The latest answer, or null. */
    public synchronized PluginResult getLastResult() {
        return results.isEmpty() ? null : results.get(results.size() - 1);
    }
}

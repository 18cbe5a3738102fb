/*
 * Stand-in for Apache Cordova's org.apache.cordova.PluginResult (the old API whose CordovaWebView
 * is a WebView; not served by any registry): one answer of a plugin to the page, with its status,
 * message and whether the callback stays open for further answers.
 */
package org.apache.cordova;

public class PluginResult {

    public enum Status {
        OK, ERROR
    }

    private final Status status;
    private final String message;
    private boolean keepCallback;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }
}

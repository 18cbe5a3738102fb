/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaWebView (the old API in which it is an
 * android.webkit.WebView subclass; not served by any registry). Layouts declare it and the code
 * finds it by id, so it has the inflating View constructor; it loads pages as the WebView does.
 * handleDestroy() ends the page when its host goes away: it loads about:blank and drops the
 * history. The web pages' calls into native code (a script bridge under Robolectric, which runs no
 * JavaScript) are made by calling the plugin's execute with a CallbackContext directly.
 */
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CordovaWebView extends WebView {

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleDestroy() {
        loadUrl("about:blank");
        clearHistory();
    }
}

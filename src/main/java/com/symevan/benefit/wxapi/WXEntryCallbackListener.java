/*
 * Callback that reports completion with an integer type and a message.
 */
package com.symevan.benefit.wxapi;

public interface WXEntryCallbackListener {
    void onCompleted(int type, String message);
}

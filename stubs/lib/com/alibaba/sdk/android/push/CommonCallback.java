/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.CommonCallback (not
 * served by any registry): the answer of a CloudPushService call.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}

/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.CloudPushService (not
 * served by any registry). There is no push channel here: register(...) gives the device an id
 * and answers onSuccess(deviceId); bindAccount(...) keeps the account and answers
 * onSuccess(account). Both can be read back (getDeviceId, getAccount). Messages and notifications
 * reach the app as broadcasts to its MessageReceiver (see MessageReceiver).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {

    private volatile String deviceId;
    private volatile String account;

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    /** The id register gave this device, or null before register. */
    public String getDeviceId() {
        return deviceId;
    }

    /** The account last bound, or null. */
    public String getAccount() {
        return account;
    }
}

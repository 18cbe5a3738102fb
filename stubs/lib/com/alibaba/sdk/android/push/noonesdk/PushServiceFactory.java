/*
 * Stand-in for the Alibaba cloud push SDK's
 * com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (not served by any registry):
 * init(context) keeps the application context; getCloudPushService() gives the one
 * CloudPushService of the process.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static Context appContext;
    private static final CloudPushService service = new CloudPushService();

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}

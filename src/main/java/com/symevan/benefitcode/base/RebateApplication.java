/*
 * Sets up process-wide services when the app starts: log switches, crash reporting, push
 * registration and analytics, in that order, after the framework's own onCreate. It then stops the
 * user message service if one is still running. isRunningForeground is a separate check that
 * callers can use to learn whether this app's main process is in the foreground.
 */
package com.symevan.benefitcode.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.ServiceUtils;
import com.symevan.benefitcode.utils.UserMesService;
import com.symevan.toolboxlibrary.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 主体Applicaton
 *
 */

public class RebateApplication extends Application {
    private static RebateApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both logging utilities receive the same DEBUG flag, so they switch on and off together.
        LogUtil.setLogdebug(QtpayAppConfig.DEBUG);
        LogUtils.setLogdebug(QtpayAppConfig.DEBUG);
        CrashReport.initCrashReport(getApplicationContext(), QtpayAppConfig.BUGLY_APPID, false);
        initCloudChannel(this);

        MobclickAgent.setDebugMode(QtpayAppConfig.DEBUG);
        // Turns off automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        {
            // The braces keep intent and serverName local. The name string must equal
            // UserMesService's fully qualified class name, or the running check never matches and
            // the service is not stopped.
            Intent intent = new Intent(getApplicationContext(), UserMesService.class);
            String serverName = "com.symevan.benefitcode.utils.UserMesService";
            if (ServiceUtils.isWorked(getApplicationContext(), serverName)) {
                stopService(intent);
            }
        }
    }

    /*获取app是否在前台*/
    public boolean isRunningForeground(Context context) {

        //  判断本App进程是否处于前台
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list can be null. A process named with a suffix after the package name does
        // not equal getPackageName(), so only the main process counts; the loop returns true at
        // the first match.
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                String currentPackageName = info.processName;
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && !TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
    /*推送初始化*/
    private void initCloudChannel(Context applicationContext) {
        // init must run before getCloudPushService. Registration is asynchronous, and its
        // callbacks only log the outcome, so startup continues whether registration succeeds or
        // fails, with no retry.
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.printInfo("init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.printInfo("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:"
                        + errorMessage);
            }
        });
    }
}

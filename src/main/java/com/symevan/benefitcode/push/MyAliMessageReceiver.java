/*
 * Receives push SDK callbacks by subclassing its MessageReceiver; most callbacks only log their
 * arguments. onNotification scans the extra key/value map for a voiceContent entry. On the first
 * notification it also creates and initialises a VoiceSdkService, which it keeps in an instance
 * field. If the text is non-empty, it speaks it on a new background thread. Later notifications
 * handled by the same receiver object reuse that service, because the field is only filled while
 * it is null.
 */
package com.symevan.benefitcode.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.symevan.benefitcode.service.VoiceSdkService;
import com.symevan.toolboxlibrary.LogUtils;
import com.symevan.toolboxlibrary.StringUtils;

import java.util.Map;

/**
 * 自定义接收消息通知广播
 * 说明:广播 回调
 */
public class MyAliMessageReceiver extends MessageReceiver {
    public static final String REC_TAG = "MyAliMessageReceiver";

    /**
     * Null until initVoiceSDk runs on the first notification; toStartVoice checks it before
     * speaking.
     */
    private VoiceSdkService voiceSdkService;

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.showLog(REC_TAG,
                "onMessage " + "收到一条推送消息" + " 标题： " + cPushMessage.getTitle()
                        + ", 内容:" + cPushMessage.getContent());
    }

    /**
     * 收到通知时读取自定义参数，有语音内容则播报
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Stays empty when the map is null, empty or has no voiceContent key, and an empty value
        // makes the playback step below do nothing.
        String voiceContent = "";

        if (extraMap != null && extraMap.size() > 0) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                LogUtils.showLog(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value="
                        + entry.getValue());
                if ("useVoice".equals(entry.getKey())) {
                    String uv = entry.getValue();
                }
                if ("voiceContent".equals(entry.getKey())) {
                    voiceContent = entry.getValue();
                }
            }
        } else {
            LogUtils.showLog(REC_TAG, "@收到通知 && 自定义消息为空");

        }

        LogUtils.showLog(REC_TAG,
                "收到一条推送通知 ： " + title + ", 内容:" + summary);

        /**
         * 启动音频信息
         */
        if (voiceSdkService == null) {
            // Runs even when there is no voice text, so the engine is already set up when a later
            // notification carries some.
            initVoiceSDk(context);
        }

        // Only non-empty text is spoken: an extra map containing voiceContent with some text
        // starts playback, while a map without that key leaves voiceContent empty and nothing
        // plays.
        if (StringUtils.isNotEmptyOrNull(voiceContent)) {
            toStartVoice(voiceContent);
        }
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.showLog(REC_TAG,
                "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 处理打开通知
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.showLog(REC_TAG, "打开 ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 处理通知删除事件
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtils.showLog(REC_TAG, "删除 ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.showLog(REC_TAG, "指定操作 ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 初始化 服务
     */
    public void initVoiceSDk(Context context) {
        // init registers the SDK utility and builds the synthesizer in the same call, so
        // toStartVoice can be used straight after this returns.
        voiceSdkService = new VoiceSdkService();
        voiceSdkService.init(context);
    }

    /**
     * 开始 播放语音
     *
     * @param data
     */
    public void toStartVoice(final String data) {
        if (voiceSdkService != null) {
            // Speech starts on a fresh thread, so the push callback returns without waiting.
            // Nothing plays if the service was never initialised.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    voiceSdkService.toStartVoice(data);
                }
            }).start();
        }
    }

}

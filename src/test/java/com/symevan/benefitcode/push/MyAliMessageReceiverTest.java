/*
 * Checks push registration and the spoken notification path, using the log as the only window into
 * the receiver. notify builds an ACTION_RECEIVE broadcast for this package with notification
 * extras and a caller-given extraMap JSON, then idles the main looper so the receiver runs. The
 * outcome is read from ShadowLog: completions counts the synthesizer's "播放完成" lines, and received
 * looks for the receiver's own arrival line. Speech itself is checked through the static
 * last-spoken text.
 */
package com.symevan.benefitcode.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.iflytek.cloud.SpeechSynthesizer;
import com.symevan.toolboxlibrary.LogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Push and voice broadcast: the app (RebateApplication) registers the push channel; a notification
 * delivered to the manifest's receiver as the push service would send it is spoken when it carries
 * voiceContent, and not otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAliMessageReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The helpers count log lines, so logging is switched on and the log is emptied, which
        // keeps lines left by earlier tests out of the counts.
        LogUtils.setLogdebug(true);
        ShadowLog.clear();
    }

    private void notify(String extraMap) {
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE);
        // Setting the package limits the broadcast to this app's own receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra("type", "notification");
        intent.putExtra("title", "到账通知");
        intent.putExtra("summary", "您有一笔新的分润");
        intent.putExtra("extraMap", extraMap);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int completions() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("onCompleted".equals(item.tag) && "播放完成".equals(item.msg)) {
                n++;
            }
        }
        return n;
    }

    /** The receiver logs each notification it gets. */
    private static boolean received() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (MyAliMessageReceiver.REC_TAG.equals(item.tag) && item.msg.startsWith("收到一条推送通知")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void applicationRegistersThePushChannel() {
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
    }

    @Test
    public void voiceContentIsSpokenAndCompletes() throws Exception {
        // nanoTime makes the text unique, so a match cannot come from speech left over by another
        // test.
        String text = "收款到账 " + System.nanoTime() + " 元";
        notify("{\"useVoice\":\"1\",\"voiceContent\":\"" + text + "\"}");
        // Polls up to 200 times at 10 ms each, because the completion line can arrive after notify
        // has returned.
        for (int i = 0; i < 200 && completions() == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(text, SpeechSynthesizer.getLastSpokenText());
        // Exactly one completion means the notification was spoken once, not repeated.
        assertEquals(1, completions());
    }

    @Test
    public void notificationWithoutVoiceContentSpeaksNothing() throws Exception {
        // The last spoken text is static and may still hold an earlier test's text, so the check
        // compares it with this snapshot rather than with null.
        String before = SpeechSynthesizer.getLastSpokenText();
        notify("{\"useVoice\":\"1\"}");
        // Nothing is expected to happen here, so there is no signal to poll for and a fixed wait
        // is used instead.
        Thread.sleep(200);
        assertEquals(before, SpeechSynthesizer.getLastSpokenText());
        assertEquals(0, completions());
        // Proves the broadcast did reach the receiver, so the silence comes from the missing
        // voiceContent and not from a lost broadcast.
        assertTrue(received());
    }
}

/*
 * Checks the request path end to end against a stub backend by sending a login from a bare
 * BaseActivity subclass. setUp starts the backend, points the "benefit.host" property at it,
 * registers the probe with the shadow package manager and creates it. Each request is followed by
 * awaitReply, which pumps the main looper until one of the two hooks has written application.
 * Requests within a test run in order, and the marker has to be cleared between them.
 */
package com.symevan.benefitcode.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.symevan.benefitcode.model.NewUserLogin;
import com.symevan.stubserver.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request path of every screen: BaseActivity packs a request (JsonPackager / XmlPackager),
 * sends it to the backend, parses the reply and calls doAfterRequestSuccess or doAfterRequestFail.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRequestTest {

    /** A bare BaseActivity that records what reaches it. */
    public static class ProbeActivity extends BaseActivity {
        /**
         * Both hooks write this field, so a non-null value means that a reply has arrived, whether
         * it succeeded or failed; awaitReply polls exactly this.
         */
        String application;
        Object result;
        String failCode;
        /**
         * The Intent the fail hook received; the test reads the backend's own error code from its
         * "errorCode" extra.
         */
        Intent failData;

        @Override
        protected void doAfterRequestSuccess(String application, Object resultData) {
            this.application = application;
            result = resultData;
        }

        @Override
        protected void doAfterRequestFail(String application, String respCode, Intent data) {
            this.application = application;
            failCode = respCode;
            failData = data;
        }
    }

    private BackendServer server;
    private ProbeActivity activity;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("benefit.host", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The probe is a nested test class, so it is added to the shadow package manager to let
        // buildActivity resolve it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ProbeActivity.class));
        activity = Robolectric.buildActivity(ProbeActivity.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitReply() throws InterruptedException {
        // Makes up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s, and
        // stops as soon as a hook has fired. Idling runs whatever has been posted to the main
        // thread, and the sleep gives the backend time to answer.
        for (int i = 0; i < 250 && activity.application == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no reply reached the activity", activity.application);
    }

    @Test
    public void jsonReplyReachesSuccessOrFail() throws Exception {
        activity.doUserLogin("13800000001", "abc12345");
        awaitReply();
        assertEquals("FRUserLogin.Rsp", activity.application);
        NewUserLogin login = (NewUserLogin) activity.result;
        assertEquals("A0001", login.getData().getResultBean().getBranchId());
        assertFalse(login.getToken().isEmpty());

        // Without this reset, awaitReply would return at once on the first reply's value instead
        // of waiting for the second one.
        activity.application = null;
        activity.doUserLogin("13800000001", "wrong-password");
        awaitReply();
        assertEquals("FRUserLogin.Rsp", activity.application);
        // A wrong password reaches the same application name, but through the fail hook with
        // respCode "-1".
        assertEquals("-1", activity.failCode);
        assertEquals("1001", activity.failData.getStringExtra("errorCode"));
    }

}

package com.symevan.benefitcode.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import plugins.CDVMyPlugin;

import static org.junit.Assert.assertTrue;

/**
 * What the tests of the sub-agent, terminal and opening screens share: a seeded user logged in from
 * ui.Welcome, and native screens opened the way the H5 pages open them (CDVMyPlugin
 * "sceneChangeWithLocal" from the main web screen).
 */
final class H5Screens {
    private H5Screens() {
    }

    static AppStart.Flow loggedIn(BackendServer server, String phone) {
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.settle();
        flow.login(phone, "abc12345");
        assertTrue(flow.await("Scene_Main"));
        flow.settle();
        return flow;
    }

    /** Back to the main web screen, then the screen opened with extras (key, value, ...) as the H5 page's bundleExtra. */
    static void open(AppStart.Flow flow, Class<?> screen, String... extras) throws Exception {
        JSONObject bundle = new JSONObject();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.put(extras[i], extras[i + 1]);
        }
        JSONObject scene = new JSONObject();
        scene.put("classNameByAndroid", screen.getSimpleName());
        scene.put("packagePathByAndroid", screen.getPackage().getName() + ".");
        scene.put("bundleExtra", bundle.toString());
        for (int i = 0; i < 10 && !(flow.top() instanceof CordovaInterface); i++) {
            flow.top().finish();
            flow.settle();
        }
        CDVMyPlugin plugin = new CDVMyPlugin();
        plugin.initialize((CordovaInterface) flow.top(), null);
        plugin.execute("sceneChangeWithLocal", new JSONArray().put(scene.toString()), new CallbackContext("h5", null));
        assertTrue(flow.await(screen.getSimpleName()));
        flow.settle();
    }

    static ListView list(AppStart.Flow flow, String idName) {
        View v = flow.view(idName);
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** A tap on a row; the pull-to-refresh lists count their rows from 1. */
    static void tapRow(AppStart.Flow flow, ListView list, int position) {
        list.performItemClick(null, position, position);
        flow.settle();
    }

    /** Scrolls to the last row and pulls the list up past its end. */
    static void pullUp(AppStart.Flow flow, String idName) {
        PullToRefreshListView v = (PullToRefreshListView) flow.view(idName);
        v.getRefreshableView().setSelection(v.getRefreshableView().getCount() - 1);
        flow.settle();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 400, 0));
        flow.settle();
    }

    /** Focuses a field, as a tap on it does, then types into it. */
    static void focusType(AppStart.Flow flow, String idName, String text) {
        EditText e = (EditText) flow.view(idName);
        e.requestFocus();
        flow.settle();
        e.setText(text);
        flow.settle();
    }

    /** The field of that id name in the first visible row of a list, tapped and typed into. */
    static EditText fieldInFirstRow(AppStart.Flow flow, ListView list, String idName, String text) {
        View row = list.getChildAt(0);
        EditText e = row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
        if (text != null) {
            e.requestFocus();
            e.setText(text);
            flow.settle();
        }
        return e;
    }

    /** The right (confirming) button of the info dialog on top. */
    static void confirmDialog(AppStart.Flow flow) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int id = dialog.getContext().getResources().getIdentifier("info_right_bt", "id", dialog.getContext().getPackageName());
        dialog.findViewById(id).performClick();
        flow.settle();
    }
}

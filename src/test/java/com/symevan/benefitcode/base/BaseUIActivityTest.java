package com.symevan.benefitcode.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshExpandableListView;
import com.symevan.benefitcode.ui.dialog.Dialog_Loading;
import com.symevan.benefitcode.ui.profit.ProfitDetailsActivity;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep3;
import com.symevan.benefitcode.ui.usercenter.UpdateVersion;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base of the native screens: a config(...) screen with its title bar, the loading dialog of a
 * request, and a list screen's pull-down refresh and pull-up paging.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUIActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("benefit.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp's threads). */
    private static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void configScreenShowsItsTitleAndAClosingResultClosesItsCallerToo() {
        TerminalSetRateStep3 screen = Robolectric.buildActivity(TerminalSetRateStep3.class).setup().get();
        assertEquals("设置成功", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.backbutton_layout).getVisibility());
        assertEquals("完成", ((TextView) screen.findViewById(R.id.tv_title_right)).getText().toString());

        // "继续设置" opens step one for a result; step one closing with WILL_BE_CLOSED closes this one too.
        screen.findViewById(R.id.activity_next_bt).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(started, QtpayAppConfig.WILL_BE_CLOSED, null);
        assertTrue(screen.isFinishing());
        assertEquals(QtpayAppConfig.WILL_BE_CLOSED, shadowOf(screen).getResultCode());

        // The title bar's right button ("完成") closes the screen through setRightOnclick.
        TerminalSetRateStep3 other = Robolectric.buildActivity(TerminalSetRateStep3.class).setup().get();
        other.findViewById(R.id.lin_title_right).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void requestShowsTheLoadingDialogUntilTheReplyArrives() throws Exception {
        UpdateVersion screen = Robolectric.buildActivity(UpdateVersion.class).setup().get();
        screen.findViewById(R.id.check_version_tv).performClick();
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof Dialog_Loading);
        assertTrue(loading.isShowing());

        assertTrue(await(() -> !loading.isShowing()));
        // The backend holds the installed version, so the reply says it is the latest one.
        assertEquals(screen.getString(R.string.new_update_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listScreenRefreshesOnPullDownAndLoadsTheNextPageOnPullUp() throws Exception {
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.login("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));

        final ProfitDetailsActivity screen = Robolectric.buildActivity(ProfitDetailsActivity.class).setup().get();
        final PullToRefreshExpandableListView pull = screen.findViewById(R.id.pull_refresh_expandablelist);
        final ExpandableListView list = pull.getRefreshableView();
        assertTrue(await(() -> list.getExpandableListAdapter().getGroupCount() > 0));
        final int firstPage = rows(list);

        // Pull down: the frame refreshes page 1 again, which replaces the rows instead of adding to them.
        // (No scroll animation: Robolectric's clock stands still while a View.post loop runs.)
        screen.ptrFrame.autoRefresh(true, 0);
        assertTrue(screen.ptrFrame.isRefreshing());
        assertTrue(await(() -> !screen.ptrFrame.isRefreshing()));
        assertEquals(firstPage, rows(list));

        // Pull up at the end of the list: the next page is added.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dragUp(pull);
        assertTrue(await(() -> rows(list) > firstPage));
    }

    private static int rows(ExpandableListView list) {
        int n = 0;
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            n += list.getExpandableListAdapter().getChildrenCount(g);
        }
        return n;
    }

    /** A finger moving up by a third of the view's height. */
    private static void dragUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f, end = y - view.getHeight() / 3f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, end, 0));
    }
}

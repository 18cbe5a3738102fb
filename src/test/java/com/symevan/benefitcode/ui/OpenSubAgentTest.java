/*
 * Robolectric tests for opening a sub-agent from the OpenNextMechanism native screen, each run
 * against a BackendServer started in setUp and stopped in tearDown. setUp logs in the seeded
 * account and opens the name form the way the H5 page does, so every test begins there. Tests
 * drive the app through the shared AppStart.Flow, waiting on screen names with await and letting
 * pending work run with settle. The link a sub-agent receives is read back from the last share
 * ShareSDK records. The tests cover the success screen with its share-then-set-cost path, per-row
 * links in the not-registered list, the empty-name refusal, and paging and refreshing in that
 * list.
 */
package com.symevan.benefitcode.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.NoActiveInfo;
import com.symevan.benefitcode.ui.terminalopen.OpenNextMechanism;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.symevan.benefitcode.ui.H5Screens.fieldInFirstRow;
import static com.symevan.benefitcode.ui.H5Screens.list;
import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static com.symevan.benefitcode.ui.H5Screens.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Opening a sub-agent, as agency A0001 华东服务中心. */
@RunWith(RobolectricTestRunner.class)
public class OpenSubAgentTest {

    private BackendServer server;
    private AppStart.Flow flow;

    @Before
    public void setUp() throws Exception {
        // A new server per test, and login goes through it, so each test starts from the server's
        // seeded data.
        server = BackendServer.start();
        flow = loggedIn(server, "13800000001");
        // Opened with no extras; every test begins on this name form.
        open(flow, OpenNextMechanism.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Submits the form; callers then either await OpenNextMechanismSuccess or, for a refused name,
     * read the toast.
     */
    private void openAgency(String name) {
        flow.type("open_next_name_et", name);
        flow.click("activity_next_bt");
    }

    @Test
    public void openingASubAgentShowsItsLinkAndASharedLinkEnablesNext() throws Exception {
        openAgency("温州代理");
        assertTrue(flow.await("OpenNextMechanismSuccess"));
        // Before anything is shared, the follow-up hint on the success screen is hidden.
        assertEquals(View.GONE, flow.view("terminal_down_success_next_tv").getVisibility());

        // On the success screen this button first brings up the share dialog; only after a share
        // does it read 设置成本 and the hint become visible.
        flow.click("activity_next_bt");
        String url = shareOnWechat();
        // The link is the server's register page keyed by the new agency id, which begins with A;
        // passing url as the message prints it if the check fails.
        assertTrue(url, url.startsWith(server.baseUrl() + "register?agencyId=A"));
        assertEquals("设置成本", ((Button) flow.view("activity_next_bt")).getText().toString());
        assertEquals(View.VISIBLE, flow.view("terminal_down_success_next_tv").getVisibility());

        // Its costs, before it registers: the form starts at ours (刷卡 0.48 %) and a cost set is kept.
        flow.click("activity_next_bt");
        assertTrue(flow.await("TerminalSetRateStep2"));
        assertEquals("0.48", fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", null).getText().toString());
        fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", "0.5");
        flow.click("activity_next_bt");
        assertTrue(flow.await("SetTemplateSuccess"));
        // Reopens the cost form as the H5 page would, with settype COST and the agency id cut from
        // the link: indexOf("agencyId=") + 9 skips the nine characters of "agencyId=", so a link
        // ending agencyId=A0002 passes A0002.
        open(flow, TerminalSetRateStep2.class, "settype", "COST", "agentname", "温州代理",
                "agentbranchid", url.substring(url.indexOf("agencyId=") + 9));
        // Reading 0.5 back shows the cost set before registration was kept for that agency id.
        assertEquals("0.5", fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", null).getText().toString());
    }

    /** Shares through the dialog on top to WeChat; returns the link shared. */
    private String shareOnWechat() {
        // The latest dialog is the share dialog opened by the preceding click, and it must be
        // showing before its WeChat entry is tapped.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(share.getContext().getResources().getIdentifier("share_wechat_tv", "id",
                share.getContext().getPackageName())).performClick();
        flow.settle();
        List<ShareSDK.Share> shares = ShareSDK.getShares();
        // Taking the last entry picks the share made by this tap when one test shares more than
        // once.
        return shares.get(shares.size() - 1).params.getUrl();
    }

    @Test
    public void eachNotRegisteredRowSharesItsOwnLink() {
        openAgency("丽水代理");
        assertTrue(flow.await("OpenNextMechanismSuccess"));
        // Back from the success screen to the form, whose title button leads to the not-registered
        // list.
        flow.click("backbutton_layout");
        assertTrue(flow.await("OpenNextMechanism"));
        flow.click("lin_title_right");
        assertTrue(flow.await("NotActiveMechanism"));
        ListView rows = list(flow, "pull_refresh_list");
        // Row 1 is shared before row 0, so a link that always came from the first row would fail
        // the check for row 1.
        for (int row : new int[]{1, 0}) {
            // The row shows "机构号：" and the id.
            String id = ((NoActiveInfo) rows.getAdapter().getItem(row)).getAgencyId().replace("机构号：", "");
            // getView with no recycled view gives that row's view, so its send button can be
            // clicked without the row being on screen.
            rows.getAdapter().getView(row, null, rows).findViewById(R.id.mechanism_send_tv).performClick();
            flow.settle();
            String url = shareOnWechat();
            assertTrue(url, url.endsWith("agencyId=" + id));
        }
    }

    @Test
    public void anEmptyNameIsRefused() {
        openAgency("");
        // An empty name is refused with the 2-50 character toast and the success screen never
        // appears.
        assertEquals("请输入2-50个字的机构名称", ShadowToast.getTextOfLatestToast());
        assertFalse(flow.seen.contains("OpenNextMechanismSuccess"));
    }

    @Test
    public void theNotRegisteredListShowsNewSubAgentsAndPages() {
        // Ten new sub-agents, returning to the form after each, fill exactly one first page of the
        // not-registered list.
        for (int i = 1; i <= 10; i++) {
            openAgency("新开代理" + i);
            assertTrue(flow.await("OpenNextMechanismSuccess"));
            flow.click("backbutton_layout");
            assertTrue(flow.await("OpenNextMechanism"));
        }
        flow.click("lin_title_right");
        assertTrue(flow.await("NotActiveMechanism"));
        Adapter rows = list(flow, "pull_refresh_list").getAdapter();
        assertEquals(10, rows.getCount());
        // Row 0 is the last one opened, so the list is newest first.
        assertEquals("新开代理10", ((NoActiveInfo) rows.getItem(0)).getAgencyName());

        pullUp(flow, "pull_refresh_list");
        rows = list(flow, "pull_refresh_list").getAdapter();
        // The pull up loads the second page, adding one sub-agent the server already held, for 11
        // rows.
        assertEquals(11, rows.getCount());
        assertEquals("宁波代理", ((NoActiveInfo) rows.getItem(10)).getAgencyName());

        // Past the last page, then a pull-down refresh: pulling up pages again from page 2.
        pullUp(flow, "pull_refresh_list");
        ((PtrFrameLayout) flow.view("ptr_frame")).autoRefresh(true, 0);
        flow.settle();
        // The refresh resets the list to its first 10 rows.
        assertEquals(10, list(flow, "pull_refresh_list").getAdapter().getCount());
        pullUp(flow, "pull_refresh_list");
        rows = list(flow, "pull_refresh_list").getAdapter();
        // Again 11 rows with the same last row, so paging restarted from page 2 instead of going
        // on from where the earlier pull up past the end left it.
        assertEquals(11, rows.getCount());
        assertEquals("宁波代理", ((NoActiveInfo) rows.getItem(10)).getAgencyName());
    }
}

package com.symevan.benefitcode.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;

import com.symevan.benefitcode.bean.NoActiveInfo;
import com.symevan.benefitcode.ui.terminalopen.OpenNextMechanism;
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

import static com.symevan.benefitcode.ui.H5Screens.list;
import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static com.symevan.benefitcode.ui.H5Screens.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Opening a sub-agent (issue 14), as agency A0001 华东服务中心. */
@RunWith(RobolectricTestRunner.class)
public class OpenSubAgentTest {

    private BackendServer server;
    private AppStart.Flow flow;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        flow = loggedIn(server, "13800000001");
        open(flow, OpenNextMechanism.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openAgency(String name) {
        flow.type("open_next_name_et", name);
        flow.click("activity_next_bt");
    }

    @Test
    public void openingASubAgentShowsItsLinkAndASharedLinkEnablesNext() {
        openAgency("温州代理");
        assertTrue(flow.await("OpenNextMechanismSuccess"));
        assertEquals(View.GONE, flow.view("terminal_down_success_next_tv").getVisibility());

        flow.click("activity_next_bt");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(share.getContext().getResources().getIdentifier("share_wechat_tv", "id",
                share.getContext().getPackageName())).performClick();
        flow.settle();

        List<ShareSDK.Share> shares = ShareSDK.getShares();
        String url = shares.get(shares.size() - 1).params.getUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "register?agencyId=A"));
        assertEquals("设置成本", ((Button) flow.view("activity_next_bt")).getText().toString());
        assertEquals(View.VISIBLE, flow.view("terminal_down_success_next_tv").getVisibility());
    }

    @Test
    public void anEmptyNameIsRefused() {
        openAgency("");
        assertEquals("请输入2-50个字的机构名称", ShadowToast.getTextOfLatestToast());
        assertFalse(flow.seen.contains("OpenNextMechanismSuccess"));
    }

    @Test
    public void theNotRegisteredListShowsNewSubAgentsAndPages() {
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
        assertEquals("新开代理10", ((NoActiveInfo) rows.getItem(0)).getAgencyName());

        pullUp(flow, "pull_refresh_list");
        rows = list(flow, "pull_refresh_list").getAdapter();
        assertEquals(11, rows.getCount());
        assertEquals("宁波代理", ((NoActiveInfo) rows.getItem(10)).getAgencyName());
    }
}

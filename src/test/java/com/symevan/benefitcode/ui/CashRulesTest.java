/*
 * Drives the terminal cash-back rule screens through a logged-in flow against the stub backend.
 * setUp logs in, opens CashManagement and switches to the agent tab. row finds a sub-agent among
 * the list's laid-out children, unset reads one of that row's not-set marks, and openSetting opens
 * TerminalCashSet from the row's cash button. The tests cover the rule state per row, paging after
 * the last page, saving a rule and seeing it in the next query, and refusing an empty amount.
 */
package com.symevan.benefitcode.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.ui.terminalcash.CashManagement;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.symevan.benefitcode.ui.H5Screens.confirmDialog;
import static com.symevan.benefitcode.ui.H5Screens.list;
import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static com.symevan.benefitcode.ui.H5Screens.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Terminal cash-back rules as agency A0001 华东服务中心, which has a deposit (1) and a no-deposit (0) rule. */
@RunWith(RobolectricTestRunner.class)
public class CashRulesTest {

    private BackendServer server;
    private AppStart.Flow flow;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        flow = loggedIn(server, "13800000001");
        open(flow, CashManagement.class);
        flow.click("tv_agent_template");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row of the sub-agent of that name in the agent tab's list. */
    private View row(String name) {
        // Only children currently laid out are searched, not the whole adapter, so the agent must
        // be on screen; otherwise the error carries a dump of the screen.
        ListView list = list(flow, "pull_refresh_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_item_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed: " + flow.screen());
    }

    /** True when the row shows the "not set yet" mark on its deposit (cash) or no-deposit button. */
    private boolean unset(String name, int mark) {
        // mark is R.id.iv_cash or R.id.iv_nocash; a visible mark means that kind of rule is
        // missing.
        return row(name).findViewById(mark).getVisibility() == View.VISIBLE;
    }

    private void openSetting(String name) {
        row(name).findViewById(R.id.tv_item_cash).performClick();
        assertTrue(flow.await("TerminalCashSet"));
        // settle lets the new screen finish loading before the test types into it.
        flow.settle();
    }

    @Test
    public void listShowsEachSubAgentsRuleState() {
        // A page of A0001's 12 sub-agents. 杭州分公司 has a deposit rule but no no-deposit one; 苏州 and 南京 have none.
        assertEquals(10, list(flow, "pull_refresh_list").getAdapter().getCount());
        assertEquals(false, unset("杭州分公司", R.id.iv_cash));
        assertEquals(true, unset("杭州分公司", R.id.iv_nocash));
        assertEquals(true, unset("苏州分公司", R.id.iv_cash));
        assertEquals(true, unset("南京分公司", R.id.iv_nocash));
    }

    @Test
    public void pullDownAfterTheLastPageLetsPullUpLoadPageTwoAgain() {
        // The first pull-up adds page two, growing the list from 10 to 12. The second finds
        // nothing more and shows the "没有更多数据了" toast.
        pullUp(flow, "pull_refresh_list");
        pullUp(flow, "pull_refresh_list");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        ((PtrFrameLayout) flow.view("lin_result").getParent().getParent()).autoRefresh(true, 0);
        flow.settle();
        // The refresh reloads page one in place of the rows, so the count drops back to 10.
        assertEquals(10, list(flow, "pull_refresh_list").getAdapter().getCount());
        pullUp(flow, "pull_refresh_list");
        // Page two loads again, so the refresh must have cleared the end-of-data state that the
        // second pull-up had reached.
        assertEquals(12, list(flow, "pull_refresh_list").getAdapter().getCount());
    }

    @Test
    public void ruleSetIsStoredAndShownByTheNextQuery() throws Exception {
        openSetting("苏州分公司");
        flow.type("et_cash", "60");
        // The query screen shows both values with two decimals: 60 becomes "60.00" and 15.5
        // becomes "15.50".
        flow.type("et_daily", "15.5");
        LinearLayout rows = (LinearLayout) flow.view("lin_parent");
        // Two tier rows are expected; the first one's field is reached by id, the second one's
        // through its own child view.
        assertEquals(2, rows.getChildCount());
        H5Screens.focusType(flow, "et_cash_item", "40");
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_cash_item)).setText("80");
        flow.click("loginp_next");
        // The save request is sent only after the confirmation dialog is accepted.
        confirmDialog(flow);

        assertTrue(flow.await("ManagementAgentCash"));
        flow.settle();
        assertEquals("60.00", ((TextView) flow.view("iv_cash")).getText().toString());
        assertEquals("15.50", ((TextView) flow.view("iv_daily")).getText().toString());
        // tv_desc lists the tier amounts one per line in row order, each with two decimals.
        assertTrue(((TextView) flow.view("tv_desc")).getText().toString().startsWith("40.00\n80.00"));

        // The list closed on success (WILL_BE_CLOSED); the H5 page opens it again.
        flow.click("backbutton_layout");
        // The list screen has to be opened again before the new rule state can be read from it.
        open(flow, CashManagement.class);
        flow.click("tv_agent_template");
        assertEquals(false, unset("苏州分公司", R.id.iv_cash));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        // Only the daily field is filled in, so the cash amount stays empty.
        openSetting("南京分公司");
        flow.type("et_daily", "10");
        flow.click("loginp_next");
        assertEquals("激活返现金额不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the setting screen on top, so nothing was saved and no screen was
        // left.
        assertEquals("TerminalCashSet", flow.top().getClass().getSimpleName());
    }
}

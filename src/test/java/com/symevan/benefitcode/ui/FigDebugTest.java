package com.symevan.benefitcode.ui;

import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;
import com.symevan.benefitcode.ui.transcation.TransactionQueryActivity;
import com.symevan.benefitcode.ui.termination.TerminationQueryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FigDebugTest {
    @Test
    public void debug() throws Exception {
        BackendServer server = BackendServer.start();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, System.out);
        flow.await("LoginPageActivity");
        flow.settle();
        flow.login("13800000001", "abc12345");
        flow.await("Scene_Main");
        flow.settle();
        H5Screens.open(flow, com.symevan.benefitcode.ui.terminalcash.CashManagement.class);
        flow.click("tv_agent_template");
        android.widget.ListView list = H5Screens.list(flow, "pull_refresh_list");
        list.getChildAt(1).findViewById(com.symevan.benefit.R.id.tv_item_cash).performClick();
        flow.await("TerminalCashSet");
        flow.settle();
        flow.type("et_cash", "60");
        flow.type("et_daily", "15.5");
        H5Screens.focusType(flow, "et_cash_item", "40");
        android.widget.LinearLayout rows = (android.widget.LinearLayout) flow.view("lin_parent");
        ((android.widget.TextView) rows.getChildAt(1).findViewById(com.symevan.benefit.R.id.et_cash_item)).setText("80");
        flow.settle();
        flow.click("loginp_next");
        H5Screens.confirmDialog(flow);
        flow.settle();
        System.out.println(flow.seen);
        server.stop();
    }
}

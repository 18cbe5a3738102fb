/*
 * Robolectric tests of sub-agent search, the template screens and cost setting, logged in as the
 * seeded account against a BackendServer started and stopped around each test. Screens are opened
 * as the H5 page opens them through H5Screens.open, with the extras a screen needs, and checked
 * through their list adapters. The search test also pages the results and checks that the keyword
 * is remembered. The cost test saves a value, then reads it back both on the template screen as a
 * margin and on the cost form itself.
 */
package com.symevan.benefitcode.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.ui.search.AgentList;
import com.symevan.benefitcode.ui.template.Template;
import com.symevan.benefitcode.ui.templatemanagement.TemplateManagement;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.symevan.benefitcode.ui.H5Screens.fieldInFirstRow;
import static com.symevan.benefitcode.ui.H5Screens.list;
import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static com.symevan.benefitcode.ui.H5Screens.pullUp;
import static com.symevan.benefitcode.ui.H5Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sub-agents and templates: search, templates, cost setting, as agency A0001 华东服务中心. */
@RunWith(RobolectricTestRunner.class)
public class SubAgentsTemplatesTest {

    private BackendServer server;
    private AppStart.Flow flow;

    @Before
    public void setUp() {
        server = BackendServer.start();
        flow = loggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * AgentList gets the extras the H5 page passes: searchType 2, the current month as six digits
     * (year, then month), sumvalue 0 and an empty terminalType.
     */
    private void searchFromAgentList(String keyword) throws Exception {
        open(flow, AgentList.class, "searchType", "2", "time", new SimpleDateFormat("yyyyMM").format(new Date()),
                "sumvalue", "0", "terminalType", "");
        // The title's right button opens Search, and on Search the same id submits the typed
        // keyword.
        flow.click("lin_title_right");
        assertTrue(flow.await("Search"));
        flow.type("et_title", keyword);
        flow.click("lin_title_right");
    }

    /**
     * Only AgentBean items are counted, so any other item in the adapter never adds to the names
     * or their number.
     */
    private static List<String> agentNames(ListView list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof AgentBean) {
                names.add(((AgentBean) adapter.getItem(i)).getBranchName());
            }
        }
        return names;
    }

    @Test
    public void keywordSearchListsMatchingSubAgentsPagesAndIsRemembered() throws Exception {
        searchFromAgentList("分公司");
        assertEquals(View.VISIBLE, flow.view("lin_result").getVisibility());
        List<String> names = agentNames(list(flow, "pull_refresh_list"));
        // 12 sub-agents match: a page of 10, then the last 2 on a pull up; one more pull up finds no more.
        assertEquals(10, names.size());
        assertTrue(names.contains("杭州分公司") && names.contains("苏州分公司") && names.contains("南京分公司"));

        pullUp(flow, "pull_refresh_list");
        names = agentNames(list(flow, "pull_refresh_list"));
        assertEquals(12, names.size());
        assertEquals("徐州分公司", names.get(11));
        pullUp(flow, "pull_refresh_list");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Back on AgentList and into Search again, the history block shows the last keyword as its
        // first entry.
        flow.click("backbutton_layout");
        assertTrue(flow.await("AgentList"));
        flow.click("lin_title_right");
        assertTrue(flow.await("Search"));
        assertEquals(View.VISIBLE, flow.view("lin_history").getVisibility());
        assertEquals("分公司", list(flow, "details_listview").getAdapter().getItem(0));
    }

    @Test
    public void searchWithoutMatchShowsNoData() throws Exception {
        searchFromAgentList("上海");
        // A search with no match shows the empty-result block naming the keyword and hides the
        // result list.
        assertEquals(View.VISIBLE, flow.view("lin_noresult").getVisibility());
        assertEquals(View.GONE, flow.view("lin_result").getVisibility());
        assertTrue(((TextView) flow.view("tv_result")).getText().toString().contains("上海"));
    }

    @Test
    public void templateShowsOwnRowsAndSubAgentRows() throws Exception {
        open(flow, Template.class);
        Adapter mine = list(flow, "details_listview").getAdapter();
        // Our own template has four rows with 刷卡 first; its 0.12% fits the 0.6 % cap less our 0.48
        // % cost.
        assertEquals(4, mine.getCount());
        assertEquals("刷卡", ((TemplateBean) mine.getItem(0)).getBusinessType());
        assertEquals("0.12%", ((TemplateBean) mine.getItem(0)).getFrValue());

        flow.click("tv_agent_template");
        ListView agents = list(flow, "pull_refresh_list");
        // 杭州分公司 is the first sub-agent and sits at position 1 of the pull-to-refresh list.
        assertEquals("杭州分公司", agentNames(agents).get(0));
        tapRow(flow, agents, 1);
        assertTrue(flow.await("AgentTemplate"));
        // Its 0.08% fits the same rule: the 0.6 % cap less its 0.52 % cost.
        assertEquals("0.08%", ((TemplateBean) list(flow, "details_listview").getAdapter().getItem(0)).getFrValue());
    }

    /** Opens 杭州分公司's costs (step 2) and returns its 刷卡 rate field. */
    private EditText hangzhouRate() throws Exception {
        // Enters through TemplateManagement, whose sub-agent rows open the editable step 2 form;
        // Template's rows open the read-only AgentTemplate screen.
        open(flow, TemplateManagement.class);
        flow.click("tv_agent_template");
        tapRow(flow, list(flow, "pull_refresh_list"), 1);
        assertTrue(flow.await("TerminalSetRateStep2"));
        // A null text reads the field without typing, so the caller sees the stored cost.
        return fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", null);
    }

    @Test
    public void costWithinBoundsIsSavedAndPastTheBoundIsRefused() throws Exception {
        // 杭州分公司's 刷卡 cost is 0.52 %; the bounds are our own 0.48 % and the cap 0.6 %.
        assertEquals("0.52", hangzhouRate().getText().toString());
        // Above its sub-agency 西湖代理's 0.55 % the backend refuses; the corrected value then passes.
        fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", "0.56");
        flow.click("activity_next_bt");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不能高于其下级机构西湖代理"));
        // A refused value leaves the form on top, so the next value can be typed into the same
        // field.
        assertEquals("TerminalSetRateStep2", flow.top().getClass().getSimpleName());
        fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", "0.53");
        flow.click("activity_next_bt");
        assertTrue(flow.await("SetTemplateSuccess"));

        open(flow, Template.class);
        flow.click("tv_agent_template");
        tapRow(flow, list(flow, "pull_refresh_list"), 1);
        assertTrue(flow.await("AgentTemplate"));
        // After the save the margin is 0.07%, that is 0.6 less the new 0.53.
        assertEquals("0.07%", ((TemplateBean) list(flow, "details_listview").getAdapter().getItem(0)).getFrValue());

        // Reopening the form reads back the saved 0.53.
        assertEquals("0.53", hangzhouRate().getText().toString());
        fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", "0.61");
        flow.click("activity_next_bt");
        // 0.61 is below no sub-agency bound issue but above the 0.6 cap, so it draws the cap toast
        // instead and the form stays on top.
        assertEquals("刷卡请输入小于或等于0.6的成本值", ShadowToast.getTextOfLatestToast());
        assertEquals("TerminalSetRateStep2", flow.top().getClass().getSimpleName());
    }
}

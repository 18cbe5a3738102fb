/*
 * Checks the figures screens (profit, profit details, transactions, activations) against numbers
 * recomputed from the backend's seed file rather than hard-coded ones. The seed helpers read
 * /seed.json: owners expands each terminal range into serial-to-agency pairs, sum adds a
 * transaction column filtered by month offset, day and owning agencies and formats it as the
 * screens do, and activations counts activation entries by month and terminal type. The screen
 * helpers read TextViews, press a chart at the pixel of a given day, and open a detail row from an
 * expandable list. setUp logs in and marks the first-visit guides as seen, so that no guide covers
 * these screens.
 */
package com.symevan.benefitcode.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshExpandableListView;
import com.symevan.benefitcode.ui.profit.ProfitDetailsActivity;
import com.symevan.benefitcode.ui.profit.ProfitQueryActivity;
import com.symevan.benefitcode.ui.termination.TerminationQueryActivity;
import com.symevan.benefitcode.ui.termination.TerminationQueryDetailsActivity;
import com.symevan.benefitcode.ui.transcation.TransactionQueryActivity;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.view.SelfChartView;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Figures screens as agency A0001 华东服务中心, opened from the H5 pages. Expected sums are
 * taken from the seed's transactions and activations.
 */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {

    /**
     * A0001 and the four agencies whose profit the profit test treats as sent down; sums over ALL
     * give the screens' month totals.
     */
    private static final List<String> ALL = Arrays.asList("A0001", "A0002", "A0003", "A0004", "A0005");
    /**
     * Uses the same grouping and two decimals as the screens, so 1234567.5 is formatted as
     * "1,234,567.50" and the strings can be compared directly.
     */
    private static final DecimalFormat MONEY = new DecimalFormat("###,###,###,##0.00");

    private BackendServer server;
    private AppStart.Flow flow;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // loggedIn returns the flow already past login for this account, ready for open.
        flow = loggedIn(server, "13800000001");
        // The user has seen the first-visit guides of these screens.
        for (String screen : Arrays.asList("TransactionQueryActivity", "TerminationQueryActivity", "MyRebateAmount")) {
            // Runs before any screen opens, so each of the three screens finds its guide flag
            // already set.
            PreferenceUtil.checkIsFirstLogin(RuntimeEnvironment.getApplication(), screen);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- the seed ----

    private static JsonObject seed() {
        // The resource is parsed again on every call, so the helpers share no parsed state.
        return new JsonParser().parse(new InputStreamReader(FiguresTest.class.getResourceAsStream("/seed.json"))).getAsJsonObject();
    }

    /** Owner of each seeded terminal. */
    private static Map<String, String> owners(JsonObject seed) {
        Map<String, String> m = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            String from = t.get("from").getAsString();
            for (int i = 0; i < t.get("count").getAsInt(); i++) {
                // Long.parseLong drops leading zeros and the "%0<width>d" pattern puts them back.
                // For example, from "000120" with count 3 gives "000120", "000121" and "000122".
                m.put(String.format("%0" + from.length() + "d", Long.parseLong(from) + i), t.get("owner").getAsString());
            }
        }
        return m;
    }

    /** Sum of column (5 amount, 6 profit) of the seeded transactions of the month offset (and day, when > 0) of these owners. */
    private static String sum(int column, int month, int day, List<String> agencies) {
        JsonObject seed = seed();
        Map<String, String> owners = owners(seed);
        BigDecimal s = BigDecimal.ZERO;
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            JsonArray t = e.getAsJsonArray();
            // Row layout as used here: 0 month offset, 1 day, 3 terminal serial, 5 amount, 6
            // profit. A serial with no owner maps to null, which no agency list contains, so that
            // row is skipped.
            if (t.get(0).getAsInt() == month && (day <= 0 || t.get(1).getAsInt() == day)
                    && agencies.contains(owners.get(t.get(3).getAsString()))) {
                // Parsing from the string keeps exact cents; adding doubles could drift away from
                // the screen's figure.
                s = s.add(new BigDecimal(t.get(column).getAsString()));
            }
        }
        return MONEY.format(s);
    }

    /** Seeded activations of the month offset of terminal type code. */
    private static int activations(int month, String type) {
        int n = 0;
        for (JsonElement e : seed().getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            // Type codes are "1", "2" and "3"; the activation tests add all three to get a month
            // total.
            if (!t.get("type").getAsString().equals(type)) continue;
            for (JsonElement a : t.getAsJsonArray("active")) {
                // Each activation is an array whose first element is its month offset, so every
                // match counts one activation.
                if (a.getAsJsonArray().get(0).getAsInt() == month) n++;
            }
        }
        return n;
    }

    // ---- the screens ----

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String amount(String hintLayout) {
        // Every money hint layout keeps its figure in a moneyhint_amount_tv child, so the outer
        // layout id tells the figures apart.
        return text(flow.view(hintLayout), R.id.moneyhint_amount_tv);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Sends a single event whose down time and event time are both the current uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Presses the line or bar chart of the screen at the point of day x and lets go. */
    private void pressDay(int day) {
        SelfChartView self = (SelfChartView) flow.view("chart_self");
        // SelfChartView carries either a line chart or a bar chart; the line chart is used when it
        // exists.
        BarLineChartBase<?> chart = self.getLineChart() != null ? self.getLineChart() : self.getBarChart();
        // The left axis transformer turns the value point (day, 0) into pixels, so the press lands
        // on that day's column whatever the chart's scale. Only x is used; y is taken as mid
        // height.
        MPPointD p = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(day, 0);
        touch(chart, MotionEvent.ACTION_DOWN, (float) p.x, chart.getHeight() / 2f);
        // settle lets the chart's selection listener update the popup views before the test reads
        // them.
        flow.settle();
    }

    @Test
    public void profitShowsMonthSumsPagesBackAndTappedSliceShowsItsShare() throws Exception {
        open(flow, ProfitQueryActivity.class);
        // Offset 0 is the current month. The total covers all five agencies, and tradeamount1
        // shows A0001's own part.
        assertEquals(sum(6, 0, 0, ALL), amount("mytypeLayout_show_money"));
        assertEquals(sum(6, 0, 0, Arrays.asList("A0001")), amount("tradeamount1_layout"));

        // This button moves the figures to month offset -1, which the sums below use.
        flow.click("last_one_month_bt");
        assertEquals(sum(6, -1, 0, ALL), amount("mytypeLayout_show_money"));
        String down = sum(6, -1, 0, Arrays.asList("A0002", "A0003", "A0004", "A0005"));
        assertEquals(down, amount("tradeamount2_layout"));

        // Pressing the second slice (sent down) shows its name and amount over the ring.
        PieChart pie = (PieChart) flow.view("tradetype_ringchart");
        // Highlights entry index 1 of data set 0, at that entry's own y value.
        Highlight h = new Highlight(1, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0);
        pie.highlightValue(h);
        // The touch goes to the highlight's draw position, so the chart's touch handling picks the
        // same slice.
        touch(pie, MotionEvent.ACTION_DOWN, h.getDrawX(), h.getDrawY());
        flow.settle();
        assertEquals(View.VISIBLE, flow.view("showhint_layout").getVisibility());
        assertEquals("下发分润", text(flow.top().getWindow().getDecorView(), R.id.myprofit_tv));
        assertEquals(down + "元", text(flow.top().getWindow().getDecorView(), R.id.myprofit_money_tv));

        // A tap on a legend hides its slice, a second one shows it again.
        flow.click("myprofit_layout");
        // Hiding sets slice 0's value to zero instead of removing it, so index 0 still exists and
        // can be read.
        assertEquals(0f, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
        flow.click("myprofit_layout");
        // The second click restores a positive value, so the slice's data survived being hidden.
        assertTrue(pie.getData().getDataSet().getEntryForIndex(0).getY() > 0);
    }

    @Test
    public void profitDetailsShowSeededAmountsAndWhetherTheTerminalIsOwn() throws Exception {
        open(flow, ProfitDetailsActivity.class);
        ExpandableListView list = ((PullToRefreshExpandableListView) flow.view("pull_refresh_expandablelist")).getRefreshableView();
        // The newest transaction: 8800.88 yuan with 7.04 profit on a terminal of 杭州分公司.
        assertEquals("+7.04", text(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), R.id.lable_total_profit));
        // Group 0 child 0 is the newest transaction, matching the seed values asserted below.
        openDetail(list, 0, 0);
        View detail = flow.top().getWindow().getDecorView();
        assertEquals("8800.88", text(detail, R.id.details_money));
        assertEquals("7.04", text(detail, R.id.details_my_profit));
        assertEquals("杭州分公司", text(detail, R.id.details_sub_branch_name));
        assertEquals("非直属", text(detail, R.id.details_terminal_type));
        assertEquals("下级机构", text(detail, R.id.details_item_4));
        // Going back returns to the same list object, so it can be reused for the next detail.
        flow.back();
        // The fourth row, on day 27 of this month, was on A0001's own terminal.
        openDetail(list, 0, 3);
        detail = flow.top().getWindow().getDecorView();
        assertEquals("20000.21", text(detail, R.id.details_money));
        assertEquals("直属", text(detail, R.id.details_terminal_type));
        // details_item_4 reads 本级机构 on the agency's own terminal and 下级机构 on a sub-agency's
        // terminal, in step with 直属 and 非直属.
        assertEquals("本级机构", text(detail, R.id.details_item_4));
    }

    private void openDetail(ExpandableListView list, int group, int child) {
        // performItemClick wants the flat position including header views. With group 0 expanded
        // and one header, child (0, 0) has flat position 1, and the header makes it 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)) + list.getHeaderViewsCount();
        // No row view is passed; the list's click listener works from the position alone.
        list.performItemClick(null, flat, 0);
        assertTrue(flow.await("ProfitDetailsItemActivity"));
        flow.settle();
    }

    @Test
    public void transactionsShowMonthByTypeAndTheDailyLineShowsTheSelectedDay() throws Exception {
        open(flow, TransactionQueryActivity.class);
        assertEquals(sum(5, 0, 0, ALL), amount("mytypeLayout_show_money"));
        assertEquals(4, H5Screens.list(flow, "type_info_listview").getAdapter().getCount());

        flow.click("last_two_month_bt");
        // This button moves the figures to month offset -2; the sums use the same offset.
        assertEquals(sum(5, -2, 0, ALL), amount("mytypeLayout_show_money"));
        assertEquals(sum(5, -2, 0, Arrays.asList("A0001")), amount("tradeamount1_layout"));

        // My own turnover of that month, day by day; pressing day 16 shows that day's amount.
        flow.click("tradeamount1_layout");
        assertTrue(flow.await("MonthlyTransactionAmountActivity"));
        flow.settle();
        pressDay(16);
        // The expected date is built as the 1st of this month, two months back, then day 16, which
        // lines up with seed offset -2, day 16.
        LocalDate day = LocalDate.now().withDayOfMonth(1).minusMonths(2).withDayOfMonth(16);
        assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), text(flow.top().getWindow().getDecorView(), R.id.tradeamount_time_tv));
        // Passing day 16 limits the sum to that single day's own turnover.
        assertEquals(sum(5, -2, 16, Arrays.asList("A0001")), text(flow.top().getWindow().getDecorView(), R.id.tradeamount_tv));
    }

    @Test
    public void activationsShowMonthByTypeAndTheSelectedDayInTheBarChart() throws Exception {
        open(flow, TerminationQueryActivity.class);
        // The month total is the sum of the three terminal type codes' activations.
        int month = activations(0, "1") + activations(0, "2") + activations(0, "3");
        assertEquals(String.valueOf(month), amount("mytypeLayout_show_money"));

        flow.click("last_one_month_bt");
        assertEquals(String.valueOf(activations(-1, "1") + activations(-1, "2") + activations(-1, "3")),
                amount("mytypeLayout_show_money"));
        // Day 5 of last month: A0001's 传统POS and A0003's 智能POS.
        pressDay(5);
        // chart_tv is the popup text, holding the daily total and one count per terminal type.
        String popup = ((TextView) flow.view("chart_tv")).getText().toString();
        assertTrue(popup, popup.contains("每日激活总数:2") && popup.contains("传统POS:1") && popup.contains("智能POS:1"));
    }

    @Test
    public void aMonthWithoutActivationsShowsNoData() throws Exception {
        // 南京分公司 has terminals but none active: as the agent list opens its activations.
        open(flow, TerminationQueryDetailsActivity.class, "agentname", "南京分公司", "agentbranchid", "A0004",
                "time", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM")), "terminalType", "");
        SelfChartView self = (SelfChartView) flow.view("chart_self");
        // With no activations the chart refuses touches, so there is no day to press.
        assertFalse(self.isTouchEnabled());
        // The amount field shows "0" rather than staying empty.
        assertEquals("0", ((TextView) flow.view("tradeamount_tv")).getText().toString());
    }
}

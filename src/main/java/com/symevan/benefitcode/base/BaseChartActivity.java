/*
 * Base activity for the chart screens. It wires a SelfChartView to either a line chart (type 1) or
 * a bar chart (type 16), sets up pull-to-refresh around the scroll view, builds server requests by
 * query name and routes responses back by that name. Point or range selections on the chart all
 * funnel into changeTextValue. Subclasses fill in the empty hooks (doRequest, changeTextValue,
 * parseJsonData, prepareChartData, getNoticeString). initCommonParams must run before any
 * highlight or no-data call, and currDate must be set through initMyDateInfo before
 * prepareServerData.
 */
package com.symevan.benefitcode.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnDrawListener;
import com.symevan.benefit.R;
import com.symevan.benefitcode.interfaces.OnSelfChartValueSelectedListener;
import com.symevan.benefitcode.model.DayActivateTerminalListQuery;
import com.symevan.benefitcode.model.FRDayListQuery;
import com.symevan.benefitcode.model.MonthActivateTerminalQuery;
import com.symevan.benefitcode.model.MonthSamePeriodPayQueryInfo;
import com.symevan.benefitcode.model.MyDateInfo;
import com.symevan.benefitcode.model.PayDayListQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.view.SelfChartView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * 所有Chart的父类
 */
public class BaseChartActivity extends BaseUIActivity {

    public static final float CHART_MINIMUM_RATE = 0.005f;
    public static final float CHART_MAXIMUM_RATE = 0.985f; // mbChart用到的最大高度不能超过view高度的CHART_MAXIMUM_RATE，否则不好看
    public static final int CHART_LEFT_MAX = 6; // mbChart用到的左侧轴的个数（针对LineChart）
    public static final int CHART_LEFT_MAX_OFFSET = 10; // mbChart用到的左侧轴的个数的最大偏移量，用于计算刻度（针对LineChart）
    /**
     * Passed as the end x when a single point is picked, and as the amount when a range is picked,
     * so changeTextValue can tell the two cases apart.
     */
    public static final int CHART_ZERO = 0; // mbChart用到的ZERO做特殊条件处理

    public static final String MonthSamePeriodPayQueryReq = "MonthSamePeriodPayQuery";  // 交易金额，月同期查询
    public static final String PayDayListQueryReq = "PayDayListQuery";  // 交易金额，日交易列表查询
    public static final String FRDayListQueryReq = "FRDayListQuery";  // 分润，日分润列表查询
    public static final String MonthActivateTerminalQueryReq = "MonthActivateTerminalQuery";  // 激活终端，月汇总查询
    public static final String DayActivateTerminalListQueryReq = "DayActivateTerminalListQuery";  // 激活终端，日明细激活终端列表查询


    /**
     * Number format for shown amounts; it stays null here until a subclass assigns it.
     */
    protected DecimalFormat format;
    protected SelfChartView selfChartView;
    protected OnDrawListener onDrawListener;
    protected BarChart mBarChart;
    protected LineChart mLineChart;
    protected ScrollView scrollView;
    protected OnSelfChartValueSelectedListener onSelfChartValueSelectedListener;
    protected int chartType; // 1 线状图、16 条形图
    protected int searchType;
    protected MyDateInfo currDate;
    protected TextView tradeamount_time_tv, tradeamount_tv, monthamount_tv;

    protected String branchId;

    /**
     * Only the chart matching chartType is fetched; the other chart field stays null, so later
     * code branches on chartType before touching either one.
     */
    @SuppressLint("NewApi")
    public void initCommonParams(int chartType) {
        this.chartType = chartType;
        selfChartView = (SelfChartView) findViewById(R.id.chart_self);
        /* 点及面点击监听 */
        onSelfChartValueSelectedListener = new OnSelfChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) { // 点击监听
                if (e != null) {
                    // Entry x is a float; it is truncated to the int index that changeTextValue
                    // expects.
                    int xValue = (int) e.getX();
                    changeTextValue(xValue, CHART_ZERO, e.getY());// CHART_ZERO 区别 点击还是滑动
                }
            }

            /* 点及面点击监听 */
            @Override
            public void onValueSelected(Entry e1, Highlight h1, Entry e2, Highlight h2) {// 当滑动的时候，触发监听
                if (e1 != null && e2 != null) {/* 获取选取面中的详细数据 */
                    // Orders the two endpoints so the start is never greater than the end. For
                    // example, dragging from x=9 back to x=4 gives start 4 and end 9.
                    int xValueStart = (int) e1.getX(); // 起始位置x坐标点
                    int xValueEnd = (int) e1.getX(); // 结束位置x坐标点
                    if (e2.getX() > e1.getX()) {
                        xValueEnd = (int) e2.getX();
                    } else {
                        xValueStart = (int) e2.getX();
                        xValueEnd = (int) e1.getX();
                    }
                    // Both ends on the same x are treated as a single-point tap and report that
                    // point's y. A true range reports CHART_ZERO as the amount, leaving the
                    // subclass to total it.
                    if (xValueStart == xValueEnd) {// 滑动到点的时候
                        changeTextValue(xValueStart, CHART_ZERO, e1.getY());
                    } else {// 滑动到面的时候
                        changeTextValue(xValueStart, xValueEnd, CHART_ZERO);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                LogUtil.showToast(BaseChartActivity.this, "chart onNothingSelected");
            }

            @Override
            public void onTouchChanged(boolean isTouching) {
                /** View触摸事件--页面刷新事件 */
                ptrFrame.setPullToRefresh(isTouching);
            }
        };
        onDrawListener = new OnDrawListener() {
            @Override
            public void onEntryAdded(Entry entry) {

            }

            @Override
            public void onEntryMoved(Entry entry) {

            }

            @Override
            public void onDrawFinished(DataSet<?> dataSet) {
                if (BaseChartActivity.this.chartType == 1) {
                    Highlight[] mIndicesToHighlight = mLineChart.getHighlighted(); // 获取组件中高亮的数组
                    selfChartView.processChartWithoutData(mIndicesToHighlight);
                } else if (BaseChartActivity.this.chartType == 16) {
                    Highlight[] mIndicesToHighlight = mBarChart.getHighlighted(); // 获取组件中高亮的数组
                    selfChartView.processChartWithoutData(mIndicesToHighlight);
                }
            }
        };
        // A chartType other than 1 or 16 wires no chart and leaves both chart fields null.
        if (chartType == 16) {
            selfChartView.setDefaultBarChartParams(onSelfChartValueSelectedListener);
            mBarChart = selfChartView.getBarChart();
            mBarChart.setOnDrawListener(onDrawListener);
        } else if (chartType == 1) {
            selfChartView.setDefaultLineChartParams(onSelfChartValueSelectedListener);
            mLineChart = selfChartView.getLineChart();
            mLineChart.setOnDrawListener(onDrawListener);
        }
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        initPtrFrame();
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BaseChartActivity.this.doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }
        });
        // Pull-to-refresh starts disabled.
        ptrFrame.setEnabled(false);
        setTitleLeftBack();
    }

    protected void doRequest() {

    }

    @Override
    protected void doRefreshptr() {
        doRequest();
    }

    public void changeTextValue(int startXValue, int endXValue, float amountValue) {

    }

    /**
     * 用来做默认选定值
     */
    public void setHighlightDefaultValue(int defaultXValue) {
        selfChartView.setHighlightEnabled();
        // The third argument selects data set 0. A NaN y lets the chart match by x alone, so
        // passing day 15 highlights the entry at x=15.
        Highlight h = new Highlight(defaultXValue, Float.NaN, 0); // y为NaN，选择第一条DataSet
        if (chartType == 1) {
            mLineChart.highlightValue(h);
            mLineChart.invalidate();
        } else if (chartType == 16) {
            mBarChart.highlightValue(h);
            mBarChart.invalidate();
        }
    }

    public String getNoticeString(boolean isSameMonth) {
        return "";
    }

    public String addZero(int date) {
        // Pads single digits to two characters, so 7 becomes "07" while 12 stays "12".
        return date >= 10 ? "" + date : "0" + date;
    }

    public void sendRequestToServer(String reqStr, Class<? extends NetData> beanName) {
        promptJson(reqStr, beanName);
    }

    public void parseJsonData(String which, NetData data) {

    }

    @Override
    protected void doAfterRequestJsonSuccess(String which, NetData data) {
        super.doAfterRequestJsonSuccess(which, data);
        // Responses with a null name reach the base handling but skip parsing.
        if (which != null) {
            parseJsonData(which, data);
        }
    }

    public void prepareChartData(NetData data) {

    }

    public void setNoData(boolean isSameMonth) {
        // Touch and click on the chart are both turned on only when isSameMonth is true. Callers
        // pass false when there is nothing to select.
        selfChartView.setTouchEnabled(isSameMonth);
        selfChartView.setClickable(isSameMonth);
    }


    /**
     * For a year other than the current one, the selected day is the last day of the month;
     * otherwise it is today's day of the month, capped at the month's last day.
     */
    public void initMyDateInfo(String currentDate) {
        int monthdays;
        int day;
        /* 日期 */
        int year = DateUtil.getYear(currentDate);
        int month = DateUtil.getMonth(currentDate);
        monthdays = DateUtil.getMonthEndDay(month);

        currDate = new MyDateInfo();
        currDate.setYear(year);
        currDate.setMonth(month);
        currDate.setMonthdays(monthdays);

        if (year != DateUtil.getYear(new Date())) {
            day = monthdays;
        } else {
            day = Math.min(DateUtil.getDay(new Date()), monthdays);
        }
        currDate.setDay(day);
    }

    public void prepareServerData(String which) {
        // The query date is the year followed by DateUtil.dateTofillero of the month. The same
        // date, branchId and searchType feed every request.
        String date = currDate.getYear() + DateUtil.dateTofillero(currDate.getMonth());
        // The first chain covers the amount and profit queries and passes searchType as a string.
        // The second chain covers the terminal queries. A name matching neither chain sends
        // nothing.
        if (FRDayListQueryReq.equals(which)) {
            String reqStr = RequestJsonUtils.getInstance(this).doProfitDayQuery(date, branchId, searchType + "");
            sendRequestToServer(reqStr, FRDayListQuery.class);
        } else if (MonthSamePeriodPayQueryReq.equals(which)) {
            String reqStr = RequestJsonUtils.getInstance(this).doMonthSamePeriodPayQuery(date, branchId, searchType + "");
            sendRequestToServer(reqStr, MonthSamePeriodPayQueryInfo.class);
        } else if (PayDayListQueryReq.equals(which)) {
            String reqStr = RequestJsonUtils.getInstance(this).doPayDayListQuery(date, branchId, searchType + "");
            sendRequestToServer(reqStr, PayDayListQuery.class);
        }
        if (MonthActivateTerminalQueryReq.equals(which)) {
            String reqStr = RequestJsonUtils.getInstance(this).doTerminateQuery(date, branchId);
            sendRequestToServer(reqStr, MonthActivateTerminalQuery.class);
        } else if (DayActivateTerminalListQueryReq.equals(which)) {
            // The detail query passes an empty string and searchType as an int, unlike the other
            // requests.
            String reqStr = RequestJsonUtils.getInstance(this).doTerminateDetailsQuery(date, branchId, "", searchType);
            sendRequestToServer(reqStr, DayActivateTerminalListQuery.class);
        }
    }
}

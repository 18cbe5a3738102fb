/*
 * Line-chart screen that shows one value per day of currDate's month. yVals_server holds one
 * SelfEntry per day, with index 0 for day 1. Server day lists are spread onto that grid, with
 * missing days set to 0, and are copied into the line chart's single data set. A month-summary
 * response first fills in prepareChartData and then chains a day-list request. Selections on the
 * chart are turned into date and amount text, summed over a range when one is selected. getExtra
 * must run before initLineChart, because the grid size comes from currDate.
 */
package com.symevan.benefitcode.base;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.SelfEntry;
import com.symevan.benefitcode.model.FRDayListQuery;
import com.symevan.benefitcode.model.MonthSamePeriodPayQueryInfo;
import com.symevan.benefitcode.model.MyDateInfo;
import com.symevan.benefitcode.model.PayDayListQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseLineChartActivity extends BaseChartActivity {
    public List<MyDateInfo> list = new ArrayList<>();
    /**
     * Month_falg and HintType are copied from the intent extras "flag" and "type".
     */
    public int Month_falg, HintType;
    protected ArrayList<Entry> yVals = new ArrayList<>();
    /**
     * Day-indexed values from the server, always rebuilt to currDate.getMonthdays() entries, so
     * index day-1 is valid for any day of the month.
     */
    protected ArrayList<SelfEntry> yVals_server = new ArrayList<>();
    /**
     * Lowest y shown on the left axis: 0 unless a negative amount arrives.
     */
    protected float axisMinimum = 0.0f;

    /**
     * 初始化图表param，设置server数据
     */
    public void initLineChart() {
        format = new DecimalFormat("###,###,###,###,##0.00");
        list = DateUtil.getLastMonth(DateUtil.getMonth(new Date()), 4);
        initCommonParams(1);
        // 设置初始x轴数据，防止当nodata时x轴不显示
        int startIndex = 1;// 初始化首项
        // Reads currDate, so initMyDateInfo (through getExtra) must already have run, or this
        // throws.
        int endIndex = currDate.getMonthdays();// 初始化尾项
        double y = 0;
        // Seeds a zero for every day so the x axis and draw points exist before any response. For
        // a 30-day month this adds x=1..30 with y=0.
        for (int x = startIndex; x <= endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
            SelfEntry selfEntryData = new SelfEntry(x, y);
            yVals_server.add(selfEntryData);
        }

        selfChartView.getLineChart().getAxisLeft().setAxisMinimum(axisMinimum);// 设置左轴最小值


        prepareChartData(null);
    }

    @Override
    public void parseJsonData(String which, NetData data) {
        if (data instanceof MonthSamePeriodPayQueryInfo) {
            prepareChartData(data);// 暂时用于获取navigate需要的数据（平均金额、同比、环比）
            // The summary response is followed by the daily list request, whose response then
            // lands in the branch below.
            prepareServerData(PayDayListQueryReq);
        } else {
            int startIndex = 1;// 初始化首项
            int endIndex = currDate.getMonthdays();// 初始化尾项
            // Reset on every day-list response so that a negative minimum from an earlier refresh
            // doesn't linger.
            axisMinimum = 0.0f;
            if (data instanceof FRDayListQuery) {
                FRDayListQuery mFRDayListQueryInfo = (FRDayListQuery) data;
                /* 对数据进行过滤 */
                if (mFRDayListQueryInfo != null && mFRDayListQueryInfo.getData() != null && mFRDayListQueryInfo.getData().getResultBean() != null) {
                    FRDayListQuery.DataBean.ResultBeanBean resultBean = mFRDayListQueryInfo.getData().getResultBean();
                    if (resultBean != null) {// 判空
                        // The server's default selected date sets which day is highlighted later.
                        currDate.setDay(DateUtil.getDay(resultBean.getDefSelDate()));
                        List<FRDayListQuery.DataBean.ResultBeanBean.ListBean> listBeen = resultBean.getList();
                        int y = 0;
                        double amount;
                        if (listBeen != null && listBeen.size() > 0) {
                            yVals_server.clear();// 为了让pulltorefresh时候 集合数据不叠加
                            for (int x = startIndex; x <= endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
                                amount = 0;// 初始化为0
                                // Walks the server list with a cursor y and relies on entries
                                // being in ascending day order. For days 3 and 5, days 1 and 2 get
                                // 0, day 3 takes entry 0 and advances y, day 4 gets 0, and day 5
                                // takes entry 1. y then stays on the last entry, so no later day
                                // matches.
                                if (x == DateUtil.getDay(listBeen.get(y).getDate())) {
                                    // Double.valueOf throws on an amount string that isn't a
                                    // number.
                                    amount = Double.valueOf(listBeen.get(y).getAmount());
                                    if (amount < axisMinimum) {
                                        axisMinimum = (float) amount;
                                    }
                                    if (y < listBeen.size() - 1) {// 依次取出数据，否则报错
                                        y++;
                                    }
                                }
                                SelfEntry selfEntryData = new SelfEntry(x, amount);
                                yVals_server.add(selfEntryData);
                            }
                        } else {
                            yVals_server.clear();
                            for (int x = startIndex; x <= endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
                                amount = 0;// 初始化为0
                                SelfEntry selfEntryData = new SelfEntry(x, amount);
                                yVals_server.add(selfEntryData);
                            }
                        }
                    }
                }
            } else if (data instanceof PayDayListQuery) {
                PayDayListQuery mPayDayListQueryInfo = (PayDayListQuery) data;
                /* 对数据进行分类处理，剔除null */
                if (mPayDayListQueryInfo != null && mPayDayListQueryInfo.getData() != null && mPayDayListQueryInfo.getData().getResultBean() != null) {
                    PayDayListQuery.DataBean.ResultBeanBean resultBean = mPayDayListQueryInfo.getData().getResultBean();
                    if (resultBean != null) {// 判空
                        currDate.setDay(DateUtil.getDay(resultBean.getDefSelDate()));
                        List<PayDayListQuery.DataBean.ResultBeanBean.ListBean> listBeen = resultBean.getList();
                        int y = 0;
                        double amount;
                        if (listBeen != null && listBeen.size() > 0) {
                            yVals_server.clear();// 为了让pulltorefresh时候 集合数据不叠加
                            for (int x = startIndex; x <= endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
                                amount = 0;// 初始化为0
                                if (x == DateUtil.getDay(listBeen.get(y).getDate())) {
                                    amount = Double.valueOf(listBeen.get(y).getAmount());
                                    if (amount < axisMinimum) {
                                        axisMinimum = (float) amount;
                                    }
                                    if (y < listBeen.size() - 1) {// 依次取出数据，否则报错
                                        y++;
                                    }
                                }
                                SelfEntry selfEntryData = new SelfEntry(x, amount);
                                yVals_server.add(selfEntryData);
                            }
                        } else {
                            yVals_server.clear();
                            for (int x = startIndex; x <= endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
                                amount = 0;// 初始化为0
                                SelfEntry selfEntryData = new SelfEntry(x, amount);
                                yVals_server.add(selfEntryData);
                            }
                        }
                    }
                }
            }
            // Adds a sixth (1/CHART_LEFT_MAX) of headroom below a negative minimum. For example,
            // -60 becomes -60 + (-10) = -70.
            if (axisMinimum < 0) {
                axisMinimum = (float) (axisMinimum + (axisMinimum / CHART_LEFT_MAX));
            }
            selfChartView.getLineChart().getAxisLeft().setAxisMinimum(axisMinimum);// 设置左轴最小值
            // Called with the data even when nothing was parsed, so the subclass can stop the
            // refresh indicator.
            prepareChartData(data);// 为了停止加载刷新
        }
    }

    @Override
    public void changeTextValue(int xValue, int xValueEnd, float yValue) {
        double yValueHandle = 0;
        String monthDate = addZero(currDate.getMonth());
        // x values are 1-based days while yVals_server is 0-based, hence the -1 indexing. An x of
        // 0 or less updates nothing.
        if (xValue > 0) { // (xValue-1)x轴上的点从0开始计数
            if (xValueEnd > 0) {// 选择区域
                String startValue = addZero(xValue);
                String endValue = addZero(xValueEnd);
                String yearDate = currDate.getYear() + "/" + monthDate + "/";
                if (xValue != xValueEnd) {
                    // Sums days xValue through xValueEnd inclusive. A range from 3 to 5 adds
                    // indices 2, 3 and 4. Equal ends leave the sum at 0.
                    for (int x = xValue - 1; x < xValueEnd; x++) {
                        yValueHandle = yValueHandle + yVals_server.get(x).getY();
                    }
                }
                // Shows the range as year/month/start-year/month/end, with two-digit day numbers.
                tradeamount_time_tv.setText(yearDate + startValue + "-" + yearDate + endValue);
                tradeamount_tv.setText(format.format(yValueHandle));
                monthamount_tv.setText(getNoticeString(true));
            } else {// 其他情况
                yValueHandle = yVals_server.get(xValue - 1).getY();// 获取点的值
                String startValue = addZero(xValue);
                String yearDate = currDate.getYear() + "/" + monthDate + "/";
                tradeamount_time_tv.setText(yearDate + startValue);
                tradeamount_tv.setText(format.format(yValueHandle));
                monthamount_tv.setText(getNoticeString(false));
            }
            // The chart caption is built from the three text views just set: time, then notice,
            // then amount, one per line.
            String tradeamount_time = tradeamount_time_tv.getText().toString() + "\n";
            String tradeamount = tradeamount_tv.getText().toString();
            String monthamount = monthamount_tv.getText().toString() + "\n";
            selfChartView.setTextViewContent(tradeamount_time + monthamount + tradeamount);
        }
    }

    public void getExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchType = bundle.getInt("searchType", 0);
            String currentDate = bundle.getString("time");
            String agentname = bundle.getString("agentname");
            // Builds currDate from the "time" extra. Without extras, currDate stays unset and
            // later chart setup can't size the month.
            initMyDateInfo(currentDate);
            branchId = bundle.getString("agentbranchid");
            Month_falg = bundle.getInt("flag");
            HintType = bundle.getInt("type");
            setTitleName(agentname);
        }
    }

    public void setLineCharData(String label) {

        int day = currDate.getDay();
        // True when any day has a nonzero amount; setNoData uses it to switch chart touch on or
        // off.
        boolean isSameMonth = false;// 是否存在非零数据

        int startIndex = 0;// 初始化首项
        int endIndex = currDate.getMonthdays();// 初始化尾项
        yVals.clear();
        // Copies the server grid into chart entries, turning index x back into day x+1.
        for (int x = startIndex; x < endIndex; x++) {// EntryData的值设置，便于为了 DrawPoints的初始化
            float amount = (float) yVals_server.get(x).getY();
            if (amount != 0) {
                isSameMonth = true;
            }
            Entry entry = new Entry((x + 1), amount);
            yVals.add(entry);
        }
        LineData data = null;
        // Reuses the existing first data set on refresh so its styling is kept, and only swaps in
        // the new values.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(yVals, label);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.chart_line_color));
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillColor(getResources().getColor(R.color.chart_line_fill_color));
            set1.setHighLightColor(Color.rgb(255, 0, 0));
            set1.setHighlightLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(true);
            // Points and values are hidden and the built-in highlight lines are turned off, so the
            // selected point is only marked by processChartWithoutData.
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawVerticalHighlightIndicator(false);

            data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(12f);
            mLineChart.setData(data);
        }
        selfChartView.setSingleLabelAndColor(label, Color.WHITE);// 设置图标title
        // Highlights the day taken from currDate, which the server's default date may have
        // replaced.
        setHighlightDefaultValue(day);// 设置默认点击的值
        setNoData(isSameMonth);
    }

}

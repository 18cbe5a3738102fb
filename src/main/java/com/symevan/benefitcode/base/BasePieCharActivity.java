/*
 * Draws a donut-style pie chart from the shared `entries` list and the per-slice "1"/"0" flags in
 * `choose_list`, and fetches monthly payment figures for subclasses to display. `initList` builds
 * the month list and one flag per slice, seeds colors and placeholder slices through
 * `setPicChartPercent`, and wires pull-to-refresh. `initmChart` then configures `PChart` and
 * renders it through `setData`. Toggling a slice with `setAlldata` rewrites its flag and
 * re-renders, rebuilding every entry and color from the shared lists. A month query sent by
 * `toSendrequest` chains into the same-period query, and each reply is copied into `centreinfos`
 * or `centreSameLastinfo` before the `doSuccessData` hook runs.
 */
package com.symevan.benefitcode.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.symevan.benefit.R;
import com.symevan.benefitcode.model.MonthPayAmountQueryNetInfo;
import com.symevan.benefitcode.model.MonthSamePeriodPayQueryInfo;
import com.symevan.benefitcode.model.MyDateInfo;
import com.symevan.benefitcode.model.SameAndLastTimeInfo;
import com.symevan.benefitcode.model.TransactionQueryInfo;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公共饼状图Activity
 */

public class BasePieCharActivity extends BaseUIActivity implements OnChartValueSelectedListener {

    /**
     * Must be assigned by the subclass before `initmChart`, `setAlldata` or `setPieDefaultData`
     * runs, since each of them dereferences it.
     */
    public PieChart PChart;
    protected LinearLayout showhint_layout;
    protected TextView myprofit_tv, myprofit_percent_tv, myprofit_money_tv;
    /**
     * These are resource ids, not color values; `setPicChartPercent` resolves them into `colors`.
     * Index 4 is the gray used for placeholder and hidden slices, and slices are indexed by
     * position here, so `data_size` must stay at most 5.
     */
    protected int[] more_color = {R.color.theme_blue, R.color.theme_purple, R.color.theme_orange, R.color.theme_green, R.color.them_line_gray};
    /**
     * Holds one flag per slice, "1" shown and "0" hidden. `initList` appends `data_size` of them
     * without clearing, so calling it twice doubles the slice count.
     */
    ArrayList<String> choose_list = new ArrayList<String>();
    /**
     * 用来存储每个节点的值
     */
    public ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
    /**
     * Holds resolved color values, indexed like `choose_list`, and is filled by
     * `setPicChartPercent`; its length is fixed at 5 by `more_color`.
     */
    int[] colors = new int[more_color.length];
    /**
     * `ALLFLAG` (in `toSendrequest`) and the index passed to `doIntentJump` select entries from
     * this list by position.
     */
    public List<MyDateInfo> list = new ArrayList<MyDateInfo>();
    int month, day;
    public DecimalFormat mFormat;//利润格式化
    public DecimalFormat mDoubleFormat;//流水格式化，可以两位小数
    /**
     * 用于判断 当点击一个条目时另一个条目不能修改颜色，否则就是两个条目的颜色全部改变了
     * 考虑到 会有更多的条目，所以用boolean 准备了4个
     */
    public boolean bo_one = true;
    public boolean bo_two = true;
    /**
     * 准备了三个
     */
    public boolean bo_three = true;
    /**
     * 准备了4个
     */
    public boolean bo_four = true;
    /**
     * The subclass sets this through `setData_size` before `initList`. With 0, `choose_list` stays
     * empty and `getDataEntry` returns no slices.
     */
    public int data_size = 0;
    Context context = this;
    /**
     * 百分比系数
     */
    public final double PercentCoefficient = 100;

    public final String MonthPayAmountQueryReq = "MonthPayAmountQuery.Req";	//月付款金额查询接口
    public final String MonthSamePeriodPayQueryReq = "MonthSamePeriodPayQuery.Req";	//月同期付款金额查询接口

    public final String MonthPayAmountQueryRsq = "MonthPayAmountQuery.Rsp";	//月付款金额查询接口
    public final String MonthSamePeriodPayQueryRsq = "MonthSamePeriodPayQuery.Rsp";	//月同期付款金额查询接口

    public TransactionQueryInfo centreinfos = new TransactionQueryInfo();//流水 页面显示数据信息


    public SameAndLastTimeInfo centreSameLastinfo = new SameAndLastTimeInfo();//流水 页面 同期 和 上期 相关数据信息


    private MonthPayAmountQueryNetInfo monthPayAmountQueryNetInfo = new MonthPayAmountQueryNetInfo();//月付款金额查询接接口返回信息
    private MonthSamePeriodPayQueryInfo monthSamePeriodPayQueryInfo = new MonthSamePeriodPayQueryInfo();//月同期付款金额查询接接口返回信息
    protected TransactionQueryInfo transinfo;//最后 传递到 利润 或者 流水界面的 数据信息

    public final int ONEFLAG = 0;//用来判断当前 网络请求是 月付款金额查询接口 还是 月同期付款金额查询接口
    public final int TWOFLAG = 1;//用来判断当前 网络请求是 月付款金额查询接口 还是 月同期付款金额查询接口
    public final int THREEFLAG = 2;//用来判断当前 网络请求是 月付款金额查询接口 还是 月同期付款金额查询接口

    /**
     * 用来存储 填充哪个界面数据 默认利润
     */
    public int ALLFLAG = 0;

    /**
     * 查询时间类型 默认月度
     */
    protected int searchType = 0;

    /**
     * 用来 判断是否显示 柱状图下面的提示 信息
     */
    protected boolean isshow = false;

    protected ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 利润格式化
        mFormat = new DecimalFormat("###,###,###,##0");
        // Formats with two fixed decimals, e.g. 1234567.5 gives 1,234,567.50. `mFormat` rounds to
        // a whole number with half-even rounding, so the same value gives 1,234,568.
        mDoubleFormat = new DecimalFormat("###,###,###,##0.00");
    }

    /**
     * 填充时间数据和 饼状图数据
     */
    public void initList() {
        // 初始化 标志 用于 判断 是否点击条目，和条目颜色 之间 关系
        // 如果有三个条目 就是 一个 集合 存储三个条目的标志
        Date date = new Date();
        month = DateUtil.getMonth(date);
        day = DateUtil.getDay(date);
        // `list` is replaced here, so later `list.get` calls with `ALLFLAG` or a jump index must
        // stay within the size `DateUtil` returns.
        list = DateUtil.getLastMonth(month, 4);
        // Every slice starts shown. This runs before `setPicChartPercent` so both use the same
        // `data_size`.
        for (int i = 0; i < getData_size(); i++) {
            choose_list.add("1");
        }
        // 设置 饼状图 默认显示的数据
        setPicChartPercent();
        // `ALLFLAG` also indexes `list` in `toSendrequest`, so resetting it makes the next query
        // use the first month in `list`.
        ALLFLAG = 0;//设置 顶层fragment 展示的是 利润布局

        // The layout must contain this view; the refresh handler below passes it to the pull
        // check.
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // 初始化
        initPtrFrame();

        // A pull runs `doRefreshptr`, and it is allowed only when `checkContentCanBePulledDown`
        // reports that `scrollView` cannot scroll further up.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }
        });

    }





    /**
     * 初始化 饼状图
     */
    public void initmChart() {

        // 使用百分比
        PChart.setUsePercentValues(true);
        PChart.getDescription().setEnabled(false);
        PChart.setHoleColorTransparent(true);
        PChart.setExtraOffsets(5, 10, 5, 5);
        PChart.setDragDecelerationFrictionCoef(0.95f);
        // 设置中间显示的文字
        PChart.setDrawCenterText(false);
        PChart.setCenterText("测试数据");

        // 设置空心
        PChart.setDrawHoleEnabled(true);
        // 设置空心为白色
        PChart.setHoleColor(Color.WHITE);

        // 设置字体颜色
        PChart.setEntryLabelColor(Color.BLUE);
        PChart.setEntryLabelTextSize(12f);

        // 设置透明圆
        PChart.setTransparentCircleColor(Color.WHITE);
        // 透明圆的透明度
        PChart.setTransparentCircleAlpha(110);

        // 设置半径
        PChart.setHoleRadius(70f);
        // 透明圆半径
        PChart.setTransparentCircleRadius(58f);

        PChart.setRotationAngle(90);
        // 禁止旋转
        PChart.setRotationEnabled(false);
        // 点击高亮显示
        PChart.setHighlightPerTapEnabled(true);
        // `setData` reads `choose_list`, `entries` and `colors`, so `initList` must have filled
        // them before this call.
        setData(PChart);
        // 根据触摸屏幕手势 处理 饼状图
        PChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event != null) {
                    BasePieCharActivity.this.performTouch(event);
                }

                // Returning true consumes every touch on the chart, so the library's own tap
                // handling never sees these events; taps are reported only through `performTouch`.
                return true;
            }
        });

        Legend l = PChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * This is a hook for subclasses. `performTouch` calls it with a highlight and true when a
     * press lands on a slice, and with nulls and false on release or cancel; the entry argument is
     * always null.
     */
    public void onValueSelected(Entry e, Highlight h, boolean isShow) {

    }

    public void onNothingSelected() {
    }

    /**
     * This listener method is left empty; taps reach subclasses through the three-argument
     * overload instead.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * 点击 饼状图 响应事件
     *
     * @param event
     */
    public void performTouch(MotionEvent event) {

        // Masking removes the pointer index bits. Only DOWN, UP and CANCEL are handled, so MOVE
        // and multi-touch actions are ignored.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 手指点击按钮
                // Maps the touch coordinates to a slice; a null result means the touch fell
                // outside the pie, and the method returns without a callback.
                final Highlight highlight = PChart.getHighlightByTouchPoint(event.getX(), event.getY());
                // 判断点击位置 有无数据
                if (highlight == null || PChart.getData() == null)
                    return;
                // The entry is only checked for non-null; the callback receives the highlight, not
                // the entry.
                final Entry e = PChart.getData().getEntryForHighlight(highlight);
                if (e != null) {
                    onValueSelected(null, highlight, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:// 手指松开
            case MotionEvent.ACTION_UP:
                onValueSelected(null, null, false);
                break;
        }

    }

    /**
     * 设置 饼状图 数据 和 颜色
     */
    public void setData(PieChart PChart) {

        // `getDataEntry` and `getDataColor` both walk `choose_list` by index, so slice i and color
        // i line up. The label is not displayed while the legend is disabled.
        PieDataSet dataSet = new PieDataSet(getDataEntry(), "Election Results");

        // 设置条目颜色
        dataSet.setColors(getDataColor());
        // A zero shift keeps a highlighted slice from moving outward when tapped.
        dataSet.setSelectionShift(0f);
        // 设置 相邻圆之间 的 间隙
        dataSet.setSliceSpace(0f);

        // 不显示 的 数值
        dataSet.setDrawValues(false);
        // With values and labels both off, the chart shows only colored slices.
        PChart.setDrawEntryLabels(false);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());

        PChart.setData(data);
        // Clears any earlier highlight, and `invalidate` redraws with the new data set.
        PChart.highlightValues(null);
        PChart.invalidate();
    }

    /**
     * 获取绑定在 饼状圆点上 的颜色
     */
    public ArrayList<Integer> getDataColor() {

        // Color i is the gray at `more_color[4]` when slice i is hidden, otherwise `colors[i]`.
        // For example, flags "1","0","1" give `colors[0]`, gray, `colors[2]`.
        ArrayList<Integer> allcolor = new ArrayList<Integer>();

        for (int i = 0; i < choose_list.size(); i++) {
            if ("0".equals(choose_list.get(i))) {
                allcolor.add(getResources().getColor(more_color[4]));
            } else {
                allcolor.add(colors[i]);
            }
        }

        return allcolor;
    }

    /**
     * 获取绑定在 饼状图上面上 String type方便判断 条目 显示 间隙数据是否显示 尤其的不显示
     *
     * @return
     */
    public ArrayList<PieEntry> getDataEntry() {

        ArrayList<PieEntry> dataentry = new ArrayList<PieEntry>();

        String flag_str = "";
        for (int i = 0; i < choose_list.size(); i++) {

            // Each flag is prepended, so the string is reversed; "1","0","0" becomes "001". Only
            // its all-zero form matters below.
            flag_str = choose_list.get(i) + flag_str;
            // 判断是否有被选中的条目
            if ("0".equals(choose_list.get(i))) {
                // A hidden slice keeps its position with value 0, so color i still matches slice
                // i. A shown index beyond `entries` adds nothing.
                dataentry.add(new PieEntry(0f));
            } else {
                if (i < entries.size()) {
                    dataentry.add(entries.get(i));
                }
            }
        }// 循环结束
        // When one to four slices are all hidden, a 10f slice is appended so the pie is not empty.
        // With three hidden slices the values are 0,0,0,10, and the data set cycles its three
        // colors, so the extra slice takes color 0, the gray. Five hidden flags ("00000") match
        // none of these strings, so no slice is added.
        if ("0000".equals(flag_str) || "000".equals(flag_str) || "00".equals(flag_str) || "0".equals(flag_str)) {
            dataentry.add(new PieEntry(10f));
        }

        return dataentry;
    }

    /**
     * 点击条目触发事件
     *
     * @param flag
     * @param choose_bo
     */
    public void setAlldata(int flag, boolean choose_bo) {

        // `flag` is a slice index and must be below `choose_list.size()`, or `set` throws
        // `IndexOutOfBoundsException`. Passing false hides the slice.
        if (!choose_bo) {
            // 如果没有被选中
            choose_list.set(flag, "0");
        } else {
            choose_list.set(flag, "1");
        }
        // The chart is rebuilt from the shared lists, so the change shows at once.
        setData(PChart);
    }

    /**
     * 设置 饼状图 各个条目 颜色 和 百分比
     */
    public void setPicChartPercent() {

        // When the subclass supplied entries, each slice gets its theme color. Otherwise
        // `data_size` gray placeholder slices of value 10 are added; with percent values on, four
        // of them show as 25 percent each.
        if (entries != null && entries.size() > 0) {
            // 设置数据 有数据就替换
            for (int i = 0; i < getData_size(); i++) {
                colors[i] = getResources().getColor(more_color[i]);
            }
        } else {
            // 设置初始数据 没有数据时为 灰色
            for (int i = 0; i < getData_size(); i++) {
                entries.add(new PieEntry(10f));
                colors[i] = getResources().getColor(more_color[4]);
            }
        }
    }

    public int getData_size() {
        return data_size;
    }

    public void setData_size(int data_size) {
        this.data_size = data_size;
    }

    /**
     * 跳转到二级界面
     *
     * @param activity 第二级界面
     * @param index    时间列表下标
     * @param type     用来判断 是日月年 什么时间类型
     */
    public void doIntentJump(Class activity, int index, String type, TransactionQueryInfo info) {

        // The "searchType" key carries the type string argument, not the int `searchType` field.
        Bundle bundle = new Bundle();
        bundle.putString("searchType", type);
        // `index` must be a valid position in `list`.
        bundle.putString("time", list.get(index).getHaveZeroWithoutDivider());
        // Without `info`, the amount defaults to "0.00". Otherwise the lower-level trade amount
        // stored by `doSetDataToInfo` is parsed with `Double.valueOf` and given two decimals, e.g.
        // "12345.6" becomes 12,345.60. The string must be numeric.
        String sumvalue = "0.00";
        if (info != null) {
            sumvalue = mDoubleFormat.format(Double.valueOf(info.getNextTrade()));
        }
        bundle.putString("sumvalue", sumvalue);

        startBaseActivity(activity, bundle);
    }

    /***
     * 月付款金额查询 和 月同期付款金额查询 使用的是同一个方法
     * ＠param　application 请求码
     */
    public void toSendrequest(String application) {

        // `isshow` is cleared before every request and set again only when a month reply carries a
        // non-empty type list.
        isshow = false;
        // Builds the query month as the year of `list[ALLFLAG]` followed by its month padded to
        // two digits, e.g. month 3 contributes "03".
        String month = list.get(ALLFLAG).getYear() + DateUtil.dateTofillero(list.get(ALLFLAG).getMonth());// 月份补零
        String branchId = QtpayAppData.getInstance(this).getBranchId();

        // Only the two request codes send anything; any other string is ignored. The same-period
        // query also passes `searchType` as a string.
        if (MonthPayAmountQueryReq.equals(application)) {
	        String reqStr = RequestJsonUtils.getInstance(this).doTransacationQuery(month, branchId);
            LogUtil.printInfo("month===" + month);
            LogUtil.printInfo("reqStr===" + reqStr);
            promptJson(reqStr, MonthPayAmountQueryNetInfo.class);
        } else if (MonthSamePeriodPayQueryReq.equals(application)) {
            String reqStr = RequestJsonUtils.getInstance(this).doMonthSamePeriodPayQuery(month, branchId, searchType + "");
            promptJson(reqStr, MonthSamePeriodPayQueryInfo.class);
        }
    }

    /**
     * 网络请求成功码方法
     */
    protected void doAfterRequestJsonSuccess(String application, NetData netData) {

        super.doAfterRequestJsonSuccess(application, netData);
        // A month reply at once sends the same-period query for the same month, so one month
        // request yields two replies. `doSuccessData` runs after each, the first time before
        // `centreSameLastinfo` is filled.
        if (MonthPayAmountQueryRsq.equals(application)) {
            this.toSendrequest(MonthSamePeriodPayQueryReq);
            // The cast requires the reply for this code to have been parsed into
            // `MonthPayAmountQueryNetInfo`.
            monthPayAmountQueryNetInfo = (MonthPayAmountQueryNetInfo) netData;
            doSetDataToInfo(ONEFLAG);
        } else if (MonthSamePeriodPayQueryRsq.equals(application)) {
            monthSamePeriodPayQueryInfo = (MonthSamePeriodPayQueryInfo) netData;
            doSetDataToInfo(TWOFLAG);
        }

        // This runs for any successful reply, including codes neither branch handles.
        doSuccessData();
    }

    /**
     * 错误码处理
     *
     * @param application
     */
    protected void doAfterRequestJsonFail(String application) {
        super.doAfterRequestJsonFail(application);
        // If only the chained second request fails, the figures from the first reply stay in
        // `centreinfos`.
        doFialData();
    }


    /**
     * `doFialData` and `doSuccessData` are empty hooks that subclasses override to refresh their
     * views.
     */
    public void doFialData() {

    }

    public void doSuccessData() {

    }

    /***
     * 解析布局 填充 流水 或者 利润 业务界面
     *
     * @param flag 判断 请求 是哪条需求 ONEFLAG= 月付款金额查询接口 TWOFLAG= 月同期付款金额查询接口
     */
    private void doSetDataToInfo(int flag) {

        // Fields are written only when the reply, its data and its result bean are all non-null;
        // otherwise earlier values remain.
        if (flag == ONEFLAG) {
            // 填充页面最外层相关数据
            if (monthPayAmountQueryNetInfo != null && monthPayAmountQueryNetInfo.getData() != null
                    && monthPayAmountQueryNetInfo.getData().getResultBean() != null) {
                // 月度流水
                centreinfos.setMonthlyTrade("" + monthPayAmountQueryNetInfo.getData().getResultBean().getTotalPayMoney());
                // 我的流水
                centreinfos.setMyTrade("" + monthPayAmountQueryNetInfo.getData().getResultBean().getMyPayMoney());
                // 下级流水
                centreinfos.setNextTrade("" + monthPayAmountQueryNetInfo.getData().getResultBean().getLowerLevelPayMoney());

                // 中间的数据列表 适配器数据 条目
                List<MonthPayAmountQueryNetInfo.DataBean.ResultBeanBean.ListBean> listtype = monthPayAmountQueryNetInfo.getData().getResultBean().getList();

                if (listtype != null && listtype.size() > 0) {

                    List<String> color = new ArrayList<String>();//交易类型的颜色值
                    List<String> name = new ArrayList<String>();//交易类型 名称
                    List<String> amount = new ArrayList<String>();//交易金额
                    int i;
                    // The three lists are filled in the same order, so position i in each
                    // describes the same transaction type.
                    for (i = 0; i < listtype.size(); i++) {
                        name.add(listtype.get(i).getPayName());
                        amount.add(listtype.get(i).getPayAmount());
                        color.add(listtype.get(i).getShowColor());
                    }
                    centreinfos.setListAmount(amount);
                    centreinfos.setListTypeName(name);
                    centreinfos.setListColor(color);
                    isshow = true;
                } else {
                    // Four "0" amounts replace the amount list, while the names and colors from an
                    // earlier reply are left unchanged.
                    List<String> amount = new ArrayList<String>();//交易金额
                    for (int i = 0; i < 4; i++) {
                        amount.add("0");
                    }
                    centreinfos.setListAmount(amount);
                    isshow = false;
                }

                // `transinfo` refers to the same object as `centreinfos`, so later writes to
                // `centreinfos` show through it.
                transinfo = centreinfos;
            }
        } else if (TWOFLAG == flag){
            if (monthSamePeriodPayQueryInfo != null && monthSamePeriodPayQueryInfo.getData() != null &&
                    monthSamePeriodPayQueryInfo.getData().getResultBean() != null) {

                centreSameLastinfo.setUpDate(monthSamePeriodPayQueryInfo.getData().getResultBean().getUpDate());
                centreSameLastinfo.setNowDate(monthSamePeriodPayQueryInfo.getData().getResultBean().getNowDate());
                // 同期流水
                centreSameLastinfo.setSameTime(monthSamePeriodPayQueryInfo.getData().getResultBean().getNowAmount());
                centreSameLastinfo.setLastSameTime(monthSamePeriodPayQueryInfo.getData().getResultBean().getLastMonthSamePeriodAmount());
                centreSameLastinfo.setLastMonthTrade(monthSamePeriodPayQueryInfo.getData().getResultBean().getLastMonthAmount());
            }
        }
    }

    /**
     * 重置饼状图数据
     */
    public void setPieDefaultData(){
        // Emptying `entries` sends `setPicChartPercent` down its no-data branch, which adds
        // `data_size` gray slices. `choose_list` is kept, so hidden slices stay hidden.
        if(entries != null && entries.size() > 0){
            entries.clear();
        }
        this.setPicChartPercent();
        setData(PChart);
    }

}

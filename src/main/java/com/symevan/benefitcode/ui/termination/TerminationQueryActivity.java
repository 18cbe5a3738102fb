/*
 * Shows monthly terminal activation counts as a bar chart, with one row per terminal type and a
 * monthly total. init builds a three-month list and three buttons pick an index in it; the chosen
 * index (centreFlag) sets currDate for each request. doRequest fills the parallel lists
 * terminateName and activateNum with zero placeholders, shows them and asks for
 * "MonthActivateTerminalQuery". prepareChartData then writes the returned names, counts and total
 * into the same lists and rows. Taps on a row or on the total open AgentList with that type, the
 * month and its count.
 */
package com.symevan.benefitcode.ui.termination;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseBarChartActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.MonthActivateTerminalQuery;
import com.symevan.benefitcode.model.MyDateInfo;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.ui.search.AgentList;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.view.MyFitHintLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 终端激活 柱状图
 */
public class TerminationQueryActivity extends BaseBarChartActivity implements View.OnClickListener {
    TextView last_one_month_bt;
    TextView last_two_month_bt;
    TextView this_month_bt;
    MyFitHintLayout mytypeLayout_show_money;
    Context context = this;
    /**
     * Set by getMonthData; this class does not read it.
     */
    int currMonthType = 0;
    /**
     * ONEFLAG, TWOFLAG and THREEFLAG are indexes into list: 0 backs the "本月" button, while 1 and 2
     * back the two older month buttons.
     */
    int ONEFLAG = 0;
    int TWOFLAG = 1;
    int THREEFLAG = 2;
    /**
     * Index in list of the selected month; it decides currDate and the time sent by doIntentJump.
     */
    int centreFlag = ONEFLAG;
    /**
     * Total as a digit string from the server; "0" until the first response.
     */
    String activateSum = "0";
    // 多类型创建
    ArrayList<String> activateNum = new ArrayList<>();
    /**
     * Three months from DateUtil.getLastMonth, read through the index constants.
     */
    public List<MyDateInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termination_query);
        init();
        initView();
        initBarChart();
        setButtonColor(true);
    }

    private void init() {
        searchType = 0;
        // list must be built before currDate is read from it at index centreFlag.
        list = DateUtil.getLastMonth(DateUtil.getMonth(new Date()), 3);
        branchId = QtpayAppData.getInstance(this).getBranchId();
        currDate = list.get(centreFlag);
    }

    private void setLayoutValue(MyFitHintLayout layout, String content, String activeNum, float amount_size) {
        layout.setHnitData(content);
        // Long.valueOf needs a digit string, so activeNum must be a plain number before format
        // adds separators.
        layout.setAmountData(format.format(Long.valueOf(activeNum)));
        layout.setAllTextSize(13, amount_size, 13);
    }

    private void initView() {
        query_type = -1;
        setTitleName(R.string.myactivation);
        last_two_month_bt = (TextView) findViewById(R.id.last_two_month_bt);
        last_one_month_bt = (TextView) findViewById(R.id.last_one_month_bt);
        this_month_bt = (TextView) findViewById(R.id.this_month_bt);
        mytypeLayout_show_money = (MyFitHintLayout) findViewById(R.id.mytypeLayout_show_money);
        last_two_month_bt.setOnClickListener(this);
        last_one_month_bt.setOnClickListener(this);
        this_month_bt.setOnClickListener(this);
        mytypeLayout_show_money.setOnClickListener(this);
        mytypeLayout_show_money.setTopMargin(false);
        mytypeLayout_show_money.seyBottomMargin(false);
        // 设置默认选中本月
        setTextViewShapeStrokeColor(this_month_bt, true, R.color.title_bg_color);
        // 隐藏所有数据信息层
        initMyFitHintLayout(-1);
        // The guide is started only when PreferenceUtil reports a first visit for the key
        // "TerminationQueryActivity".
        if (PreferenceUtil.checkIsFirstLogin(this, "TerminationQueryActivity")) {
            startGuideActivity("Terminal", 1);
        }
    }

    private void initMyFitHintLayout(int item) {
        LinearLayout view = (LinearLayout) findViewById(R.id.trade_amount_layout);
        // With -1 every child and the container are hidden. The container alternates a divider
        // (even index) and a row (odd index), and each row gets a listener that opens AgentList
        // for row i / 2, e.g. child 3 opens row 1.
        if (item == -1) {
            int child = view.getChildCount();
            for (int i = 0; i < child; i++) {
                View childView = view.getChildAt(i);
                childView.setVisibility(View.GONE);
                if (i % 2 == 1) {
                    final int pos = i / 2;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doIntentJump(AgentList.class, pos);
                        }
                    });
                }
            }
            view.setVisibility(View.GONE);
        } else {
            // Item i shows divider 2i and row 2i+1, e.g. item 2 shows children 4 and 5;
            // terminateName and activateNum must already hold index item.
            View devideView = view.getChildAt(item * 2);
            devideView.setVisibility(View.VISIBLE);
            MyFitHintLayout childView = (MyFitHintLayout) view.getChildAt(item * 2 + 1);
            setLayoutValue(childView, terminateName.get(item), activateNum.get(item), 20);
            view.setVisibility(View.VISIBLE);
            childView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 月激活数据请求
     */
    @Override
    protected void doRequest() {
        // Both lists are emptied and refilled with zero placeholders so that setDefaultData can
        // index them before the response arrives.
        activateNum.clear();
        terminateName.clear();
        // Users for whom isRtbUser is true get one row; everyone else gets three, named from
        // content_tv.
        if (isRtbUser()) {
            activateNum.add("0");
            terminateName.add(getResourceString("rtb_terminate_one"));
            setDefaultData(1);
        } else {
            for (int i = 0; i < 3; i++) {
                activateNum.add(i, "0");
                terminateName.add(i, content_tv.get(i));
            }
            setDefaultData(3);
        }
        query_type = -1;
        prepareServerData("MonthActivateTerminalQuery");
    }

    /**
     * 初始化柱状图
     */
    @Override
    public void initBarChart() {
        super.initBarChart();
        // centreFlag goes back to 0, so the first request is for the month at index 0.
        centreFlag = 0;
        doRequest();

    }

    private void doIntentJump(Class activity, int type) {
        Bundle mBundle = new Bundle();
        // type -1 stands for the total: an empty terminalType and activateSum as the value;
        // otherwise the row's own name and count are sent.
        mBundle.putString("terminalType", type == -1 ? "" : terminateName.get(type));
        mBundle.putString("searchType", "3");
        mBundle.putString("time", list.get(centreFlag).getHaveZeroWithoutDivider());
        if (type == -1) {
            mBundle.putString("sumvalue", format.format(Long.valueOf(activateSum)));
        } else {
            mBundle.putString("sumvalue", format.format(Long.valueOf(activateNum.get(type))));
        }
        startBaseActivity(activity, mBundle);
        // The event id ends in type + 5, so -1 gives "frb0006_004" and 0 gives "frb0006_005".
        doUmeng("frb0006_00" + (type + 5));
    }

    /**
     * 默认的请求数据后信息,根据数据长度size显示层
     * 处理请求数据后基本的布局边距动态变化
     *
     * @param size 超过5时按5处理
     */
    private void setDefaultData(int size) {
        // size is capped at 5, the same limit prepareChartData uses.
        currDate = list.get(centreFlag);
        if (size > 5) {
            size = 5;
        }
        // Everything is hidden first and then the first size rows are shown, so rows left from a
        // larger earlier result disappear.
        initMyFitHintLayout(-1);
        for (int i = 0; i < size; i++) {
            //设置每个FitHintLayout数据
            initMyFitHintLayout(i);
        }
        // 设置月激活总数数据
        setLayoutValue(mytypeLayout_show_money, "月激活总数", activateSum, 30);
        // The two older month buttons are labelled from list entries 2 and 1; the current one
        // always reads "本月".
        last_two_month_bt.setText(DateUtil.dateTofillero(list.get(THREEFLAG).getMonth()) + "月");
        last_one_month_bt.setText(DateUtil.dateTofillero(list.get(TWOFLAG).getMonth()) + "月");
        this_month_bt.setText("本月");

    }

    /**
     * 点击事件：
     * 月激活总数跳转；
     * 月份按钮的点击筛选
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 激活总数点击跳转
            case R.id.mytypeLayout_show_money:
                doIntentJump(AgentList.class, -1);
                break;
            // Each month button logs its own event, then selects its index in list.
            case R.id.last_two_month_bt:
                doUmeng("frb0006_003");
                threeTextViewClick(last_two_month_bt, THREEFLAG);
                break;
            case R.id.last_one_month_bt:
                doUmeng("frb0006_002");
                threeTextViewClick(last_one_month_bt, TWOFLAG);
                break;
            case R.id.this_month_bt:
                doUmeng("frb0006_001");
                threeTextViewClick(this_month_bt, ONEFLAG);
                break;
            default:
                break;
        }
    }


    /**
     * 按当前筛选月份请求数据
     *
     * @param flag 当前筛选月份
     */
    private void getMonthData(int flag) {
        // currDate is taken from centreFlag, which threeTextViewClick has already set to flag.
        currMonthType = flag;
        currDate = list.get(centreFlag);
        initChartLabelByQueryType();
        doRequest();

    }

    /**
     * 处理柱状图中的数据和日、周、月查询的数据都交给BarChartActivinty处理
     * 收到的Json 数据，由子类准备数据
     */
    @Override
    public void prepareChartData(NetData netData) {
        // With no response the chart is drawn again from the data already held, for the selected
        // month.
        if (netData == null) {
            currDate = list.get(centreFlag);
            setBarCharData();
        } else {
            if (netData instanceof MonthActivateTerminalQuery) {
                MonthActivateTerminalQuery queryActivity = (MonthActivateTerminalQuery) netData;
                if (queryActivity != null && queryActivity.getData() != null) {
                    if (queryActivity.getData().getResultBean() != null) {
                        MonthActivateTerminalQuery.DataBean.ResultBeanBean
                                queryActivityData = queryActivity.getData().getResultBean();
                        activateSum = queryActivityData.getActivateSum();
                        List<MonthActivateTerminalQuery.DataBean.ResultBeanBean.ListBean> listBeen = queryActivityData.getList();
                        // At most 5 entries are used: existing slots are overwritten and the rest
                        // appended, e.g. 3 placeholders and 4 entries overwrite slots 0 to 2 and
                        // append slot 3.
                        if (listBeen != null && listBeen.size() > 0) {
                            int curSize = 5;
                            if (listBeen.size() <= 5) {
                                curSize = listBeen.size();
                            }
                            for (int i = 0; i < curSize; i++) {
                                String name = listBeen.get(i).getTerminalName();
                                String num = StringUnit.checkZero(listBeen.get(i).getActivateNum());
                                if (i < terminateName.size()) {
                                    terminateName.set(i, name);
                                    activateNum.set(i, num);
                                } else {
                                    terminateName.add(name);
                                    activateNum.add(num);
                                }
                            }
                            setDefaultData(curSize);
                        }
                        // The total is refreshed even when the list is empty, in which case the
                        // placeholder rows stay.
                        setLayoutValue(mytypeLayout_show_money, "月激活总数", activateSum, 30);
                    }
                }
            }
        }
    }

    /**
     * 处理上方的信息tv
     *
     * @param start 选中开始角标
     * @param end   选中结束角标
     * @param value 定位的数值
     */
    @Override
    public void changeTextValue(int start, int end, float value) {
        // start and end are 1-based positions on the chart, so day start is yVals index start - 1.
        String time = "";
        String amount = "";
        String notice = "";
        String month = addZero(currDate.getMonth());
        terminationAmount.clear();
        if (start > 0) {// tvdown默认0.00 移动情况变化显示
            // For a range, e.g. start 3 and end 5, yVals 2 to 4 are summed per series into
            // terminationAmount, which is filled with zeros on the first pass, and their totals
            // are added onto the value passed in.
            if (end > 0) {
                // 使用一次滚动求和

                for (int i = start - 1; i < end; i++) {
                    float[] val = yVals.get(i).getYVals();
                    for (int j = 0; j < val.length; j++) {
                        //将bean中的多数据进行分装
                        if (i == (start - 1)) {
                            terminationAmount.add(j, Float.valueOf(0.00f));
                        }
                        float tAmount = terminationAmount.get(j);
                        tAmount += val[j];
                        terminationAmount.set(j, tAmount);
                    }
                    value += yVals.get(i).getY();
                }
                String day_start = addZero(start);
                String day_end = addZero(end);
                String date = currDate.getYear() + "/" + month + "/";
                time = date + day_start + "-" + date + day_end + "\n";
                notice = "激活总数:" + format.format(value) + "\n";
            } else if (end == 0 || start == end) {
                int pos = start == 0 ? 0 : start - 1;
                float[] val = yVals.get(pos).getYVals();
                for (int j = 0; j < val.length; j++) {
                    //将bean中的多数据进行分装
                    terminationAmount.add(j, val[j]);
                }
                String day_start = addZero(start);
                String date = currDate.getYear() + "/" + month + "/";
                time = date + day_start + "\n";
                value = yVals.get(start - 1).getY();
                notice = "每日激活总数:" + format.format(value) + "\n";
            }

            // amount is always empty here; only time and notice carry text.
            setTextViewContent(time, notice, amount);

        }
    }

    /**
     * 设置背景颜色和文字设备,处理三个按钮文字颜色
     *
     * @param isFirst
     */
    private void setButtonColor(boolean isFirst) {
        // true highlights the current-month button; false clears all three, and the caller then
        // highlights the tapped one.
        if (!isFirst) {
            setTextViewShapeStrokeColor(this_month_bt, false, R.color.white);
        } else {
            setTextViewShapeStrokeColor(this_month_bt, true, R.color.title_bg_color);
        }
        setTextViewShapeStrokeColor(last_two_month_bt, false, R.color.white);
        setTextViewShapeStrokeColor(last_one_month_bt, false, R.color.white);
    }

    /**
     * 处理当前选中的月份，将选中的状态还原
     *
     * @param tv
     * @param flag
     */
    private void threeTextViewClick(TextView tv, int flag) {
        // centreFlag must be set before getMonthData, which reads list at that index.
        centreFlag = flag;
        setButtonColor(false);
        setTextViewShapeStrokeColor(tv, true, R.color.title_bg_color);
        getMonthData(flag);
    }

}

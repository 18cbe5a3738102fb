/*
 * Shows profit-share figures for one of three months (this month, last month, two months ago) as
 * amounts and a two-slice pie chart. onCreate builds the views, fills them with zero defaults and
 * sends the first request. The month buttons set the inherited index ALLFLAG, reset the display
 * and request again. The success callback copies the response into the holder for ALLFLAG, and
 * setFitUIData renders it and stores it in transinfo. Pie-slice selections then read transinfo to
 * fill the hint panel, and the amount rows open detail screens.
 */
package com.symevan.benefitcode.ui.profit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BasePieCharActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.FRMonthAmountQuery;
import com.symevan.benefitcode.model.TransactionQueryInfo;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.search.AgentList;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.view.MyFitHintLayout;
import com.symevan.benefitcode.view.MyRingTypeLayout;

/**
 * 个人收益主页面
 */
public class ProfitQueryActivity extends BasePieCharActivity implements
        View.OnClickListener {
    TextView last_two_month_bt, last_one_month_bt, this_month_bt; //bt1：两个月前  bt2：上个月  bt3:该月

    /**
     * Legend toggles start on and flip on each tap; the value is passed to setAlldata with index 0
     * for my profit and 1 for the issued profit, matching the pie entry order.
     */
    boolean myProfitChosen = true, nextProfitChosen = true;
    MyRingTypeLayout myprofit_layout, nextprofit_layout; //蓝色、紫色圆角背景提示
    MyFitHintLayout mytypeLayout_show_money, tradeamount1_layout, tradeamount2_layout; //显示数字的那一行


    /**
     * One holder per month index: 0 this month, 1 last month, 2 two months ago. Each one is
     * overwritten by every successful response for its month.
     */
    TransactionQueryInfo onetraninfo = new TransactionQueryInfo();
    TransactionQueryInfo twotraninfo = new TransactionQueryInfo();
    TransactionQueryInfo threetraninfo = new TransactionQueryInfo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitquery);

        // The size 2 matches the two entries setFitUIData adds to the pie.
        setData_size(2);
        // initList must run before setDefaultData and doRequest, which read list entries 1, 2 and
        // ALLFLAG.
        initList();
        initView();
        initmChart();
        setDefaultData();
        // Starts with the this-month button highlighted and the other two plain.
        setButtonColor(true);


        doRequest();
    }

    @Override
    protected void doRefreshptr() { //下拉的方法。
        doRequest();
    }

    /**
     * 请求数据
     */

    private void doRequest() {

        // Disables the slice hint until setFitUIData has rendered the new response and found a
        // positive total.
        isshow = false;

        // Query month is the year of the selected list entry, followed by its month as formatted
        // by DateUtil.dateTofillero.
        String queryDate = list.get(ALLFLAG).getYear() + DateUtil.dateTofillero(list.get(ALLFLAG).getMonth());
        /**
         * 代理商编号
         */
        String agentnumber = QtpayAppData.getInstance(ProfitQueryActivity.this)
                .getBranchId();

        // The response is parsed as FRMonthAmountQuery and delivered to doAfterRequestJsonSuccess.
        promptJson(RequestJsonUtils.getInstance(ProfitQueryActivity.this)
                .doProfitQuery(queryDate, agentnumber), FRMonthAmountQuery.class);

    }

    @Override
    protected void doAfterRequestJsonSuccess(String methodname, NetData objNetData) {
        super.doAfterRequestJsonSuccess(methodname, objNetData);

        // Only this response name is handled here; other responses reaching this callback are left
        // to the base class.
        if (methodname != null && "FRMonthAmountQuery.Rsp".equals(methodname)) { //个人收益查询
            //请求数据成功后，获取数据的方法
            FRMonthAmountQuery data = ((FRMonthAmountQuery) objNetData);

            if (data != null) {
                if (data.getData() != null) {
                    FRMonthAmountQuery.DataBean dataBean = data.getData();  //数据
                    // Writes the month's total back into its list entry.
                    list.get(ALLFLAG).setAmount(dataBean.getTotalMoney());  //设置新的月交易量。

                    // The holder is chosen by ALLFLAG as it stands when the response arrives. Any
                    // other value updates no holder and renders nothing.
                    switch (ALLFLAG) {
                        case 0:
                            onetraninfo.setMonthlyTrade(dataBean.getTotalMoney()); //本月交易量
                            onetraninfo.setMyTrade(dataBean.getMyProfit());
                            onetraninfo.setNextTrade(dataBean.getSendDownMoney());
                            onetraninfo.setDaily(dataBean.getSurplusDayFrAmount());
                            onetraninfo.setMonthly(dataBean.getSurplusMonthFrAmount());
                            setFitUIData(onetraninfo);
                            break;
                        case 1:
                            twotraninfo.setMonthlyTrade(dataBean.getTotalMoney());
                            twotraninfo.setMyTrade(dataBean.getMyProfit());
                            twotraninfo.setNextTrade(dataBean.getSendDownMoney());
                            twotraninfo.setDaily(dataBean.getSurplusDayFrAmount());
                            twotraninfo.setMonthly(dataBean.getSurplusMonthFrAmount());
                            setFitUIData(twotraninfo);
                            break;
                        case 2:
                            threetraninfo.setMonthlyTrade(dataBean.getTotalMoney());
                            threetraninfo.setMyTrade(dataBean.getMyProfit());
                            threetraninfo.setNextTrade(dataBean.getSendDownMoney());
                            threetraninfo.setDaily(dataBean.getSurplusDayFrAmount());
                            threetraninfo.setMonthly(dataBean.getSurplusMonthFrAmount());
                            setFitUIData(threetraninfo);
                            break;
                    }
                }
            }
        }


    }

    /**
     * 初始化控件
     */
    private void initView() {

        setTitleName(R.string.myprofit);
        setTitleLeftBack();

        //两个月前  上个月  本月
        last_two_month_bt = (TextView) this.findViewById(R.id.last_two_month_bt);
        last_one_month_bt = (TextView) this.findViewById(R.id.last_one_month_bt);
        this_month_bt = (TextView) this.findViewById(R.id.this_month_bt);

        myprofit_layout = (MyRingTypeLayout) this.findViewById(R.id.myprofit_layout); //蓝色圆角背景提示
        nextprofit_layout = (MyRingTypeLayout) this.findViewById(R.id.nextprofit_layout);  //紫色圆角背景提示


        mytypeLayout_show_money = (MyFitHintLayout) this.findViewById(R.id.mytypeLayout_show_money);
        tradeamount1_layout = (MyFitHintLayout) this.findViewById(R.id.tradeamount1_layout);
        tradeamount2_layout = (MyFitHintLayout) this.findViewById(R.id.tradeamount2_layout);

        // These inherited fields must be assigned here before any pie selection callback reads
        // them.
        PChart = (PieChart) this.findViewById(R.id.tradetype_ringchart);
        showhint_layout = (LinearLayout) this.findViewById(R.id.showhint_layout); //点击显示背景提示（圆角背景提示）
        // The hint panel stays hidden until a slice is selected.
        showhint_layout.setVisibility(View.INVISIBLE);
        myprofit_tv = (TextView) this.findViewById(R.id.myprofit_tv);  //分润名称
        myprofit_percent_tv = (TextView) this.findViewById(R.id.myprofit_percent_tv); //百分比%
        myprofit_money_tv = (TextView) this.findViewById(R.id.myprofit_money_tv); //分润金额

        last_two_month_bt.setOnClickListener(this);  //两个月前
        last_one_month_bt.setOnClickListener(this);  // 上个月
        this_month_bt.setOnClickListener(this);  //本月
        mytypeLayout_show_money.setOnClickListener(this); //月交易量
        tradeamount1_layout.setOnClickListener(this);  //我的分润
        tradeamount2_layout.setOnClickListener(this); //下发的金额
        myprofit_layout.setOnClickListener(this);  //我的分润图例
        nextprofit_layout.setOnClickListener(this);  //下发分润图例

    }

    /**
     * 设置默认数据
     */
    private void setDefaultData() {
        // List index 2 is the month two buttons back and index 1 the previous month, the same
        // indices ALLFLAG takes for these buttons.
        last_two_month_bt.setText(DateUtil.dateTofillero(list.get(2).getMonth()) + "月");
        last_one_month_bt.setText(DateUtil.dateTofillero(list.get(1).getMonth()) + "月");
        this_month_bt.setText("本月");

        // Legends start at 0% until the first response is rendered.
        myprofit_layout.setDataAndImage("0%", getResources().getString(R.string.my_hint_fenrun), R.mipmap.btn_blue);

        nextprofit_layout.setDataAndImage("0%", getResources().getString(R.string.next_level_hint_fenrun), R.mipmap.btn_purple);

        myprofit_layout.setHintColor(R.color.theme_hint_gray);
        nextprofit_layout.setHintColor(R.color.theme_hint_gray);

        tradeamount1_layout.setAmountData("0.00");  //分润本月
        tradeamount1_layout.setHnitData(getResources().getString(R.string.my_hint_fenrun));

        tradeamount1_layout.setAllTextSize(13, 18, 13);

        tradeamount2_layout.setAmountData("0.00"); //下发分润
        tradeamount2_layout.setHnitData(getResources().getString(R.string.next_level_hint_fenrun));
        tradeamount2_layout.setAllTextSize(13, 18, 13);

        mytypeLayout_show_money.setTopMargin(false);  //月交易量
        mytypeLayout_show_money.seyBottomMargin(true);  //月交易量

        mytypeLayout_show_money.setAmountData("0.00");
        mytypeLayout_show_money.setHnitData(getResources().getString(R.string.amount_hint_fenrun));

        mytypeLayout_show_money.setAllTextSize(13, 25, 13);


    }

    /**
     * 设置绑定数据
     *
     * @param traninfo
     */


    private void setFitUIData(TransactionQueryInfo traninfo) {


        // Kept so onValueSelected and the issued-profit jump later use the figures of the month
        // last shown.
        transinfo = traninfo;

        // Clearing first keeps the pie at no more than two slices across renders; with a zero
        // total it stays empty.
        if (entries != null && entries.size() > 0) {
            entries.clear();  //保证一次赋值成功，不和以前的数据重叠
        }


        // The monthly total, as a long, is the base that both profit figures are scaled against,
        // with 100.0 passed for a percentage.
        long totalamount = StringUnit.stringTolong(traninfo.getMonthlyTrade());

        // A total of zero or less leaves the pie empty, keeps the hint disabled and shows both
        // legends at 0%.
        if (totalamount > 0) {   //交易总额>0

            isshow = true; //点击有相应的数值

            float mytrade = StringUnit.getFloatEntry(traninfo.getMyTrade(),
                    totalamount, 100.0);
            float nexttrade = StringUnit.getFloatEntry(traninfo.getNextTrade(),
                    totalamount, 100.0);

            // Negative results become a 0 slice, but the legend below still prints the unclamped
            // value.
            if (mytrade >= 0) {
                // Entry order matters: index 0 is my profit and index 1 the issued profit, as
                // onValueSelected and setAlldata expect.
                entries.add(new PieEntry(mytrade));
            } else {
                entries.add(new PieEntry(0f));
            }
            if (nexttrade >= 0) {
                entries.add(new PieEntry(nexttrade));
            } else {
                entries.add(new PieEntry(0f));
            }

            myprofit_layout.setPercentData(mFormat.format(mytrade) + "%");
            nextprofit_layout.setPercentData(mFormat.format(nexttrade) + "%");

        } else {

            isshow = false;

            myprofit_layout.setPercentData("0%");
            nextprofit_layout.setPercentData("0%");
        }

        showhint_layout.setVisibility(View.INVISIBLE);


        // Double.valueOf throws on a missing or non-numeric string, so each amount field of the
        // response must hold a number.
        tradeamount1_layout.setAmountData(mDoubleFormat.format(Double.valueOf(traninfo.getMyTrade())));

        tradeamount2_layout.setAmountData(mDoubleFormat.format(Double.valueOf(traninfo.getNextTrade())));

        mytypeLayout_show_money.setAmountData(mDoubleFormat.format(Double.valueOf(traninfo.getMonthlyTrade())));
        mytypeLayout_show_money.setDailyMonthlyDesc("日结：" + mDoubleFormat.format(Double.valueOf(traninfo.getDaily())), "月结：" + mDoubleFormat.format(Double.valueOf(traninfo.getMonthly())));


        // Percent settings are applied before setData redraws the chart with the new entries.
        setPicChartPercent();
        setData(PChart);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tradeamount1_layout:  //分润本月

                doUmeng("frb0003_005");

                // Opens MyRebateAmount in my-profit mode for the selected month.
                doIntent(1);

                break;
            case R.id.tradeamount2_layout: //下发分润

                doUmeng("frb0003_006");

                // Passes the month index and the last rendered figures; transinfo is the month
                // last shown, not necessarily the one just selected.
                doIntentJump(AgentList.class, ALLFLAG, "1", transinfo);


                break;
            case R.id.mytypeLayout_show_money: //月交易量

                doUmeng("frb0003_004");

                doIntent(0);

                break;


            case R.id.last_two_month_bt:

                // Month buttons only change ALLFLAG; changeThreeTextViewBg then updates the
                // highlight, resets the figures and requests that month.
                ALLFLAG = 2;
                changeThreeTextViewBg(last_two_month_bt);

                doUmeng("frb0003_003");


                break;
            case R.id.last_one_month_bt:

                ALLFLAG = 1;

                doUmeng("frb0003_002");

                changeThreeTextViewBg(last_one_month_bt);

                break;
            case R.id.this_month_bt:
                ALLFLAG = 0;
                doUmeng("frb0003_001");

                changeThreeTextViewBg(this_month_bt);

                break;

            case R.id.myprofit_layout:  //我的分润
                // Tapping a legend only hides or shows its slice; no request is made.
                myProfitChosen = !myProfitChosen;
                setAlldata(0, myProfitChosen);
                break;
            case R.id.nextprofit_layout: //下发分润

                nextProfitChosen = !nextProfitChosen;
                setAlldata(1, nextProfitChosen);

                break;

        }
    }

    /**
     * 跳转页面，传数据过去
     *
     * @param flag
     */

    private void doIntent(int flag) {
        // Flag 0 uses the monthly-trade title; any other value uses the my-profit title.
        String title = "";
        if (flag == 0) {
            title = getString(R.string.amount_hint_fenrun);
        } else {
            title = getString(R.string.my_hint_fenrun);
        }

        Bundle mBundle = new Bundle();
        mBundle.putInt("searchType", flag);
        mBundle.putString("agentname", title);
        mBundle.putString("agentbranchid", QtpayAppData.getInstance(ProfitQueryActivity.this).getBranchId());
        // The month is passed in the selected list entry's getHaveZeroWithoutDivider form.
        mBundle.putString("time", list.get(ALLFLAG).getHaveZeroWithoutDivider());

        startBaseActivity(MyRebateAmount.class, mBundle);

    }

    /**
     * Order matters: clear all highlights, mark the tapped button, zero the figures so the
     * previous month's values are not shown while waiting, then request.
     */
    private void changeThreeTextViewBg(TextView bt3) {

        setButtonColor(false);

        setTextViewShapeStrokeColor(bt3, true, R.color.title_bg_color);

        afterChangeData();

        doRequest();
    }

    /**
     * 设置按钮颜色
     */
    private void setButtonColor(boolean flag) {

        // True highlights this month; the other two buttons are always reset to plain.
        if (!flag) setTextViewShapeStrokeColor(this_month_bt, false, R.color.white);
        else setTextViewShapeStrokeColor(this_month_bt, true, R.color.title_bg_color);

        setTextViewShapeStrokeColor(last_two_month_bt, false, R.color.white);
        setTextViewShapeStrokeColor(last_one_month_bt, false, R.color.white);
    }

    /**
     * 切换页面时，把值还原成最初
     */

    private void afterChangeData() {

        mytypeLayout_show_money.setAmountData("0.00");

        tradeamount1_layout.setAmountData("0.00");

        tradeamount2_layout.setAmountData("0.00");

        myprofit_layout.setData("0%", getResources()
                .getString(R.string.my_hint_fenrun));

        nextprofit_layout.setData("0%", getResources().getString(
                R.string.next_level_hint_fenrun));

        // The pie is reset along with the text, so old slices are not shown under the zeroed
        // figures.
        setPieDefaultData();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (h != null) {

            // Selections are ignored while a request is pending or the month's total was not
            // positive.
            if (isshow) {  //显示点击后的效果

                showhint_layout.setVisibility(View.VISIBLE);

                /**
                 * 设置饼状点击点的效果
                 */
                int x = (int) h.getX();

                if (x >= 0) {

                    if (x == 1) {  //下发分润

                        myprofit_tv.setText(getResources().getString(R.string.next_level_hint_fenrun));

                        myprofit_money_tv.setText(mDoubleFormat.format(Double.valueOf(transinfo
                                .getNextTrade())) + "元");

                        showhint_layout
                                .setBackgroundResource(R.color.theme_purple);

                    } else {  //我的分润

                        myprofit_tv.setText(getResources().getString(R.string.my_hint_fenrun));

                        myprofit_money_tv.setText(mDoubleFormat.format(Double.valueOf(transinfo
                                .getMyTrade())) + "元");

                        showhint_layout.setBackgroundResource(R.color.theme_blue);

                    }

                    // The percentage comes from the highlight's y, the slice value, so a clamped
                    // negative share shows as 0 here.
                    myprofit_percent_tv.setText(mFormat.format(h.getY()) + "%");
                }

            }

        }

    }

    /**
     * Overload with an explicit show flag: true shows the hint through the method above, false
     * hides it.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h, boolean isShow) {

        if (isShow) {
            onValueSelected(e, h);
        } else if (showhint_layout != null) {
            showhint_layout.setVisibility(View.INVISIBLE);
        }


    }

}

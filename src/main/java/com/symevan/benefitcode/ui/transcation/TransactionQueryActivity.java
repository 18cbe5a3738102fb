/*
 * Shows the transaction summary for one of three months: the month's turnover, two split amounts,
 * a same-period comparison, and a pie chart with a colour legend of turnover by transaction type.
 * The inherited ALLFLAG picks the month (0 this month, 1 last, 2 two months back) and indexes the
 * inherited month list. Tab clicks set it, reset the screen to zeros and resend
 * "MonthPayAmountQuery.Req". A successful reply reaches doSuccessData, which fills the amounts
 * from centreinfos and calls showTypeLayout to turn type amounts into slice percentages, validate
 * colours and redraw. Tapping a slice shows its name, amount and percent in the hint bar.
 */
package com.symevan.benefitcode.ui.transcation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.TransactionTypeAdapter;
import com.symevan.benefitcode.base.BasePieCharActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.TransactionTypeInfo;
import com.symevan.benefitcode.ui.search.AgentList;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.PerecentUtils;
import com.symevan.benefitcode.utils.PhoneinfoUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.benefitcode.utils.UnitTransformUtil;
import com.symevan.benefitcode.utils.ViewUtils;
import com.symevan.benefitcode.view.MyFitHintLayout;
import com.symevan.benefitcode.view.MySameTimeLayout;
import com.symevan.benefitcode.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class TransactionQueryActivity extends BasePieCharActivity implements View.OnClickListener {
    TextView last_two_month_bt, last_one_month_bt, this_month_bt;
    Context context = this;
    MyFitHintLayout tradeamount1_layout, tradeamount2_layout;
    /*当月营业额*/
    MyFitHintLayout mytypeLayout_show_money;
    MySameTimeLayout transaction_sametime_layout;
    ImageView tradetype_bg_iv;
    ScrollListView scrollListView;
    TransactionTypeAdapter transactionTypeAdapter;
    /**
     * Legend rows, one per pie slice. While the list is empty, getDataColor falls back to
     * placeholder colours.
     */
    List<TransactionTypeInfo> transactionTypeInfos = new ArrayList<TransactionTypeInfo>();
    /**
     * Ten fallback slice colours, used in turn for any type whose server colour fails the check in
     * showTypeLayout.
     */
    String[] defaultColor = {"#249ffb", "#cd71e3", "#00d097", "#ffbc3d", "#f96268", "#228b22", "#fff116",
            "#516ae0", "#a52a2a", "#d2691e"};
    /**
     * Number of pie slices. It stays 1 until a reply with type percentages arrives, so the first
     * chart is a single placeholder slice.
     */
    int type_size = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionquery_layout);
        // The slice count reaches the base class before the chart is initialised. setDefaultData
        // reads list.get(1) and list.get(2), so it runs after initList and needs at least three
        // months in list.
        setData_size(type_size);
        initList();
        initView();
        initmChart();
        setDefaultData();
        toSendrequest("MonthPayAmountQuery.Req");
    }

    private void initView() {
        setTitleName(R.string.mytrancatin);
        setTitleLeftBack();
        last_two_month_bt = (TextView) findViewById(R.id.last_two_month_bt);
        last_one_month_bt = (TextView) findViewById(R.id.last_one_month_bt);
        this_month_bt = (TextView) findViewById(R.id.this_month_bt);

        PChart = (PieChart) findViewById(R.id.tradetype_ringchart);

        tradeamount1_layout = (MyFitHintLayout) findViewById(R.id.tradeamount1_layout);
        tradeamount2_layout = (MyFitHintLayout) findViewById(R.id.tradeamount2_layout);

        mytypeLayout_show_money = (MyFitHintLayout) findViewById(R.id.mytypeLayout_show_money);
        transaction_sametime_layout = (MySameTimeLayout) findViewById(R.id.transaction_sametime_layout);
        tradetype_bg_iv = (ImageView) findViewById(R.id.tradetype_bg_iv);

        findViewById(R.id.mytypeLayout_layout).setVisibility(View.INVISIBLE);

        last_two_month_bt.setOnClickListener(this);
        last_one_month_bt.setOnClickListener(this);
        this_month_bt.setOnClickListener(this);
        tradeamount1_layout.setOnClickListener(this);
        tradeamount2_layout.setOnClickListener(this);
        mytypeLayout_show_money.setOnClickListener(this);
        showhint_layout = (LinearLayout) findViewById(R.id.showhint_layout);
        showhint_layout.setVisibility(View.GONE);
        myprofit_tv = (TextView) findViewById(R.id.myprofit_tv);
        myprofit_percent_tv = (TextView) findViewById(R.id.myprofit_percent_tv);
        myprofit_money_tv = (TextView) findViewById(R.id.myprofit_money_tv);
        scrollListView = (ScrollListView) findViewById(R.id.type_info_listview);
        transactionTypeAdapter = new TransactionTypeAdapter(this);
        scrollListView.setAdapter(transactionTypeAdapter);


        // The guide screen opens only when the preference check for this screen's key reports a
        // first visit.
        if (PreferenceUtil.checkIsFirstLogin(this, "TransactionQueryActivity")) {
            startGuideActivity("TransactionQuery", 2);
        }
    }


    /**
     * setting default data
     */
    private void setDefaultData() {
        // Default labels and "0.00" amounts stay until doSuccessData replaces them. The month's
        // turnover uses a larger middle text size (25) than the two split amounts (18).
        mytypeLayout_show_money.setTopMargin(false);
        mytypeLayout_show_money.seyBottomMargin(true);
        mytypeLayout_show_money.setHnitData(getResources().getString(R.string.month_fit));
        mytypeLayout_show_money.setAmountData("0.00");
        mytypeLayout_show_money.setAllTextSize(13, 25, 13);

        tradeamount1_layout.setHnitData(getResources().getString(R.string.myfit));
        tradeamount1_layout.setAmountData("0.00");
        tradeamount1_layout.setAllTextSize(13, 18, 13);

        tradeamount2_layout.setHnitData(getResources().getString(R.string.nextfit));
        tradeamount2_layout.setAmountData("0.00");
        tradeamount2_layout.setAllTextSize(13, 18, 13);

        // The two earlier tabs show their month numbers through DateUtil.dateTofillero plus the
        // month character, while the current month gets a fixed this-month label.
        last_two_month_bt.setText(DateUtil.dateTofillero(list.get(2).getMonth()) + "月");
        last_one_month_bt.setText(DateUtil.dateTofillero(list.get(1).getMonth()) + "月");
        this_month_bt.setText("本月");

        transaction_sametime_layout.setDateText(list, 0);
        //默认数据
        transaction_sametime_layout.setSameAndLastMoney("0.00",
                "0.00");
        transaction_sametime_layout.setXAndDensity(PhoneinfoUtils
                .getWindowsWidth((TransactionQueryActivity) context), UnitTransformUtil.density(context));
        transaction_sametime_layout.setThreeMoneyData(0, 0, 0);
        /*启动的时候默认选中本月*/
        setButtonColor(true);


    }

    /**
     * Puts the pie in its failure state. Setting isshow to false stops slice taps from opening the
     * hint, the legend is hidden, and both chart views shrink to 200dp. A value of 0 replaces the
     * amounts with "__.__". A value of 4 resets them to "0.00" and redates the comparison panel
     * for the current ALLFLAG. Any other value, such as the 1 passed from showTypeLayout, leaves
     * the amounts as they are.
     */
    private void setFailureData(int success) {
        isshow = false;
        scrollListView.setVisibility(View.GONE);
        setViewWidthAndHeight(tradetype_bg_iv, false);
        setViewWidthAndHeight(PChart, false);
        if (success == 0) {
            mytypeLayout_show_money.setAmountData("__.__");
            tradeamount1_layout.setAmountData("__.__");
            tradeamount2_layout.setAmountData("__.__");
        } else if (4 == success) {
            mytypeLayout_show_money.setAmountData("0.00");
            tradeamount1_layout.setAmountData("0.00");
            tradeamount2_layout.setAmountData("0.00");
            transaction_sametime_layout.setDateText(list, ALLFLAG);
            transaction_sametime_layout.setThreeMoneyData(0, 0, 0);
        }
    }

    /**
     * 公共点击
     *
     * @param textView
     */
    private void threeSendQuest(TextView textView) {
        // Runs after onClick has set ALLFLAG, so setFailureData(4) below redates the comparison
        // panel for the new month. Clearing the legend first makes getDataColor return placeholder
        // colours while setPieDefaultData resets the pie.
        transactionTypeInfos.clear();
        // All three tabs are reset to white, then the tapped one is outlined in the title colour.
        setButtonColor(false);
        setTextViewShapeStrokeColor(textView, true, R.color.title_bg_color);
        setFailureData(4);
        /*开始加载用户的数据0大小*/
        setPieDefaultData();
        toSendrequest("MonthPayAmountQuery.Req");
    }

    @Override
    protected void doRefreshptr() {
        // A refresh resends the query without resetting the screen or ALLFLAG.
        toSendrequest("MonthPayAmountQuery.Req");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the turnover panel and this panel open MonthlyTransactionAmountActivity.
            // searchType and the type passed to doIntent are 1 here and 0 for the turnover panel,
            // and doIntent uses that type to pick the title string.
            case R.id.tradeamount1_layout:
                doUmeng("frb0005_005");
                searchType = 1;
                doIntent(MonthlyTransactionAmountActivity.class, 1);
                break;
            case R.id.tradeamount2_layout:
                doUmeng("frb0005_006");
                /*跳转我的代理商*/
                //0代表当月,1,上月，2上上月
                doIntentJump(AgentList.class, ALLFLAG, "2", centreinfos);
                break;
            case R.id.mytypeLayout_show_money:
                //当月营业额
                doUmeng("frb0005_004");
                searchType = 0;
                doIntent(MonthlyTransactionAmountActivity.class, 0);
                break;
            case R.id.last_two_month_bt:
                doUmeng("frb0005_003");
                // ALLFLAG is set before threeSendQuest because setFailureData(4) inside it redates
                // the comparison panel from that value.
                ALLFLAG = 2;
           /*开始加载两个月的用户的数据*/
                threeSendQuest(last_two_month_bt);
                break;
            case R.id.last_one_month_bt:
                doUmeng("frb0005_002");
                ALLFLAG = 1;
                /*开始加载用户上月的数据*/
                threeSendQuest(last_one_month_bt);
                break;
            case R.id.this_month_bt:
                ALLFLAG = 0;
                doUmeng("frb0005_001");
                /*开始加载用户当月的数据*/
                threeSendQuest(this_month_bt);
                break;
        }

    }

    /**
     * skip to  {@link MonthlyTransactionAmountActivity}
     */
    private void doIntent(Class activity, int type) {
        // The title is the month turnover string for type 0 and R.string.myfit for any other type.
        String s;
        if (type == 0) {
            s = getString(R.string.month_fit);
        } else {
            s = getString(R.string.myfit);
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("searchType", type);
        mBundle.putString("agentname", s);
        mBundle.putString("agentbranchid", QtpayAppData.getInstance(this).getBranchId());
        // The month key comes from the list entry at ALLFLAG, so the detail screen opens on the
        // month chosen here. For example, ALLFLAG 1 sends last month's entry.
        mBundle.putString("time", list.get(ALLFLAG).getHaveZeroWithoutDivider());
        mBundle.putInt("flag", ALLFLAG);
        mBundle.putInt("type", type);
        startBaseActivity(activity, mBundle);
    }

    /**
     * set button background color
     */
    private void setButtonColor(boolean b) {
        // true highlights this month's tab. false clears it too, leaving no tab highlighted until
        // the caller outlines one. The two earlier tabs are always reset to white.
        if (!b) {
            setTextViewShapeStrokeColor(this_month_bt, false, R.color.white);
        } else {
            setTextViewShapeStrokeColor(this_month_bt, true, R.color.title_bg_color);
        }
        setTextViewShapeStrokeColor(last_two_month_bt, false, R.color.white);
        setTextViewShapeStrokeColor(last_one_month_bt, false, R.color.white);
    }

    @Override
    public ArrayList<Integer> getDataColor() {
        // Colours must line up with the entries from setPicChartPercent. With an empty legend the
        // method returns type_size copies of more_color[4], matching the placeholder slices.
        // Otherwise it returns one parsed colour per legend row, already validated in
        // showTypeLayout.
        ArrayList<Integer> allcolor = new ArrayList<Integer>();
        if (transactionTypeInfos.size() == 0) {
            for (int i = 0; i < type_size; i++) {
                //插入数据
                allcolor.add(getResources().getColor(more_color[4]));
            }
        } else {
            for (int i = 0; i < transactionTypeInfos.size(); i++) {
                //插入数据
                allcolor.add(Color.parseColor(transactionTypeInfos.get(i).getColor()));
            }
        }
        return allcolor;
    }

    @Override
    public void setPicChartPercent() {
        // Only when no real percentages exist does it add type_size equal slices of value 10, so
        // the ring still draws as a uniform placeholder. Real entries from showTypeLayout are left
        // alone.
        if (entries == null || entries.size() == 0) {
            for (int i = 0; i < type_size; i++) {
                entries.add(new PieEntry(10));
            }
        }

    }

    @Override
    public ArrayList<PieEntry> getDataEntry() {
        // Returns a new list holding the same PieEntry objects, so changes to the list itself
        // leave entries untouched.
        ArrayList<PieEntry> list = new ArrayList<PieEntry>();
        for (int j = 0; j < entries.size(); j++) {
            list.add(entries.get(j));
        }
        return list;
    }

    /**
     * setting different data color
     */
    private void showTypeLayout() {
        // Old slices and legend rows are dropped so a new reply never adds to the previous month's
        // data.
        if (entries != null && entries.size() > 0) {
            entries.clear();
        }
        transactionTypeInfos.clear();
        // The month's turnover, parsed as a long, is the total the per-type amounts are divided
        // against, with 100 as the scale passed to PerecentUtils.
        long sum = StringUnit.stringTolong(centreinfos.getMonthlyTrade());
        /*按照比例分配*/
        List<Float> list_percent = PerecentUtils.getTypePerecent(centreinfos.getListAmount(), sum, 100);
        //简单的判断
        if (list_percent != null && list_percent.size() > 0) {
            // type_size follows the number of percentages, so getDataColor, setPicChartPercent and
            // the slice bound in onValueSelected all agree.
            int size = list_percent.size();
            type_size = size;
            setData_size(type_size);
            isshow = true;
            for (int i = 0; i < size; i++) {
                //插入数据
                entries.add(new PieEntry(list_percent.get(i)));
            }

            /*检查是否是有效颜色,无效时使用默认颜色*/
            for (int j = 0; j < size; j++) {
                TransactionTypeInfo transactionTypeInfo = new TransactionTypeInfo();
                // Each type needs a colour and a name at the same index, so getListColor and
                // getListTypeName must be at least as long as the percentage list. A colour that
                // is null or fails StringUtils.checkColor is replaced in centreinfos itself,
                // cycling through defaultColor. For example, index 12 gets defaultColor[2],
                // "#00d097". Writing it back lets onValueSelected parse the same colour later.
                String colorname = centreinfos.getListColor().get(j);
                if (colorname == null || !StringUtils.checkColor(colorname)) {
                    centreinfos.getListColor().set(j, defaultColor[(j % defaultColor.length)]);
                }
                transactionTypeInfo.setColor(centreinfos.getListColor().get(j));
                transactionTypeInfo.setName(centreinfos.getListTypeName().get(j));
                // The legend percent text is the slice value formatted with mFormat, followed by a
                // percent sign.
                transactionTypeInfo.setPercent(mFormat.format(entries.get(j).getY()) + "%");
                transactionTypeInfos.add(transactionTypeInfo);
            }
            if (transactionTypeInfos.size() > 0) {
                scrollListView.setVisibility(View.VISIBLE);
                transactionTypeAdapter.setTransactionData(transactionTypeInfos);
                setViewWidthAndHeight(tradetype_bg_iv, true);
                setViewWidthAndHeight(PChart, true);
            } else {
                isshow = false;
                scrollListView.setVisibility(View.GONE);
                setViewWidthAndHeight(tradetype_bg_iv, false);
                setViewWidthAndHeight(PChart, false);
            }
        } else {
            // With no percentages, one placeholder slice is set, and setFailureData(1) hides the
            // legend but keeps the amounts just shown by doSuccessData.
            type_size = 1;
            setData_size(type_size);
            setFailureData(1);
        }
        /*开始设置数据*/
        setPicChartPercent();
        // After the clear above, setPicChartPercent adds a slice only in the no-data case. In that
        // case the legend is empty too, so getDataColor supplies a single matching placeholder
        // colour.
        setData(PChart);
    }

    @Override
    public void doSuccessData() {
        // The base class runs first, and centreinfos and centreSameLastinfo are read after it.
        // Nothing on screen changes when centreinfos is null.
        super.doSuccessData();
        if (centreinfos != null) {
            /*上月同期数据*/
            transaction_sametime_layout.setBeanData(centreSameLastinfo);
            transaction_sametime_layout.setDateText(list, ALLFLAG);
            // Amounts are parsed with Double.valueOf, so a non-numeric string throws
            // NumberFormatException instead of showing a value.
            tradeamount1_layout.setAmountData(mDoubleFormat.format(Double.valueOf(centreinfos.getMyTrade())));
            tradeamount2_layout.setAmountData(mDoubleFormat.format(Double.valueOf(centreinfos.getNextTrade())));
            /*月的营业额*/
            mytypeLayout_show_money.setAmountData(mDoubleFormat.format(Double.valueOf(centreinfos.getMonthlyTrade())));
            /*营业额计算占比*/
            showTypeLayout();
        }
    }

    /**
     * setting view width and height
     */
    private void setViewWidthAndHeight(View view, boolean b) {
        // true sizes the view to a square of half the window width minus 30dp. For example, a
        // 1080px window with 30dp as 90px gives 540 - 90 = 450px. false uses a fixed 200dp square.
        // The cast requires the view's parent to be a LinearLayout.
        if (b) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int window_width = PhoneinfoUtils.getWindowsWidth(this);
            layoutParams.width = window_width / 2 - ViewUtils.dp2px(this, 30);
            layoutParams.height = layoutParams.width;
            view.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = ViewUtils.dp2px(this, 200);
            layoutParams.height = layoutParams.width;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Taps are ignored while isshow is false, which is the state after setFailureData, so
        // placeholder slices never open the hint.
        if (h == null || !isshow) {
            return;
        }
        showhint_layout.setVisibility(View.VISIBLE);
        // The highlight's x is the slice index. The event id passed to doUmeng grows by two per
        // slice: slice 0 gives "frb0008_006", slice 1 "frb0008_008" and slice 2 "frb0008_0010".
        int j = (int) h.getX();
        if (j >= 0) {
            doUmeng("frb0008_00" + (j * 2 + 6));
            // j must be below type_size. Names and amounts come from transinfo, but the colour
            // comes from centreinfos, whose list showTypeLayout has filled with checked colours.
            if (transinfo != null && j >= 0 && j < (type_size)) {
                if (transinfo.getListTypeName() != null && transinfo.getListTypeName().size() > 0) {
                    String myprofit_str = transinfo.getListTypeName().get(j);
                    myprofit_tv.setText(myprofit_str);
                }
                int color = Color.parseColor(centreinfos.getListColor().get(j));
                showhint_layout.setBackgroundColor(color);
                if (transinfo.getListAmount() != null && transinfo.getListAmount().size() > 0) {
                    String amount = StringUnit.subStringToShow(transinfo.getListAmount().get(j), "");
                    myprofit_money_tv.setText(mDoubleFormat.format(Double.valueOf(amount)) + "元");
                }
                // The percent shown is the slice's y value, the same number formatted in the
                // legend.
                myprofit_percent_tv.setText(mFormat.format(h.getY()) + "%");
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h, boolean isShow) {
        // With isShow false the hint bar is hidden instead of a slice being selected.
        if (isShow) {
            onValueSelected(e, h);
        } else {
            if (showhint_layout != null) {
                showhint_layout.setVisibility(View.GONE);
            }
        }
    }
}

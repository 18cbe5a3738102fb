/*
 * Shows one month's transaction figures as a line chart plus a same-period comparison panel.
 * onCreate reads the launch extras, then sets up the chart, which at once sends the
 * "MonthSamePeriodPayQuery" request through doRequest, and then binds the views. Replies come back
 * through prepareChartData. A same-period result is copied into a SameAndLastTimeInfo for the
 * comparison panel, and any other reply is drawn as the line chart.
 */
package com.symevan.benefitcode.ui.transcation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseLineChartActivity;
import com.symevan.benefitcode.model.MonthSamePeriodPayQueryInfo;
import com.symevan.benefitcode.model.SameAndLastTimeInfo;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.PhoneinfoUtils;
import com.symevan.benefitcode.utils.UnitTransformUtil;
import com.symevan.benefitcode.view.MySameTimeLayout;

public class MonthlyTransactionAmountActivity extends BaseLineChartActivity {
    private Context context = this;
    private MySameTimeLayout transaction_sametime_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //友盟
        doUmeng("frb1001_003");
        setContentView(R.layout.monthly_transaction_amout);
        // getExtra runs before the chart and views are built. initLineChart sends the request
        // here, while transaction_sametime_layout, which prepareChartData writes to, is assigned
        // only later in initView.
        getExtra();
        initLineChart();
        initView();
    }

    private void initView() {
        tradeamount_tv = (TextView) findViewById(R.id.tradeamount_tv);
        tradeamount_time_tv = (TextView) findViewById(R.id.tradeamount_time_tv);
        tradeamount_time_tv.setVisibility(View.VISIBLE);
        tradeamount_time_tv.setTextColor(getResources().getColor(R.color.money_hint_time_color));

        monthamount_tv = (TextView) findViewById(R.id.monthamount_tv);
        monthamount_tv.setTextColor(getResources().getColor(R.color.money_hint_amount_color));
        findViewById(R.id.monthamount_iv).setVisibility(View.GONE);

        transaction_sametime_layout = (MySameTimeLayout) findViewById(R.id.transaction_sametime_layout);

        // The comparison panel starts at zero amounts, with its month and hint taken from the
        // inherited list, Month_falg and HintType. A later same-period reply overwrites these
        // through setBeanData.
        transaction_sametime_layout.setDateText(list, Month_falg);
        //默认数据
        transaction_sametime_layout.setSameAndLastMoney("0.00",
                "0.00");
        transaction_sametime_layout.setXAndDensity(PhoneinfoUtils
                .getWindowsWidth((MonthlyTransactionAmountActivity) context), UnitTransformUtil.density(context));
        transaction_sametime_layout.setThreeMoneyData(0, 0, 0);
        transaction_sametime_layout.setHintString(HintType);
    }

    /**
     * initialization LineChart
     */
    @Override
    public void initLineChart() {
        super.initLineChart();
        doRequest();
    }

    @Override
    protected void doRequest() {
        //开启网络请求
        prepareServerData("MonthSamePeriodPayQuery");
    }

    @Override
    public void prepareChartData(NetData netData) {
        if (netData instanceof MonthSamePeriodPayQueryInfo) {
            MonthSamePeriodPayQueryInfo settInfo = (MonthSamePeriodPayQueryInfo) netData;
            // A missing data or result bean leaves the zero defaults from initView on screen.
            if (settInfo == null || settInfo.getData() == null || settInfo.getData().getResultBean() == null) {
                //do nothing
            } else {
                // Fields are mapped one to one: last month's total, last month's same-period
                // amount, the current date, the current amount and the update time.
                MonthSamePeriodPayQueryInfo.DataBean.ResultBeanBean resultBeanBean = settInfo.getData().getResultBean();
                SameAndLastTimeInfo sameAndLastTimeInfo = new SameAndLastTimeInfo();
                sameAndLastTimeInfo.setLastMonthTrade(resultBeanBean.getLastMonthAmount());
                sameAndLastTimeInfo.setLastSameTime(resultBeanBean.getLastMonthSamePeriodAmount());
                sameAndLastTimeInfo.setNowDate(resultBeanBean.getNowDate());
                sameAndLastTimeInfo.setSameTime(resultBeanBean.getNowAmount());
                sameAndLastTimeInfo.setUpDate(resultBeanBean.getUpDate());
                transaction_sametime_layout.setBeanData(sameAndLastTimeInfo);
            }
        } else {
            // Every reply that is not a same-period result is treated as line chart data, labelled
            // as transaction amount in yuan.
            setLineCharData("交易金额（ 元 ）");
        }

    }

    @Override
    public String getNoticeString(boolean isDoubleClick) {
        // A double click selects the label for the total transaction amount and a single click the
        // one for the daily amount.
        return isDoubleClick ? "交易总金额" : "每日交易金额";
    }
}

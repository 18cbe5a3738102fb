/*
 * Shows daily terminal activations as a bar chart for one agent, terminal type and month, all
 * taken from the Intent extras. onCreate reads the extras before building the view and chart, so
 * branchId, terminalType and the date are ready when initBarChart calls doRequest. doRequest reads
 * the extras again and asks for "DayActivateTerminalListQuery". Any response is ignored and the
 * chart is drawn with setBarCharData. Selecting days on the chart calls changeTextValue, which
 * writes the day or range and its total into the header.
 */
package com.symevan.benefitcode.ui.termination;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseBarChartActivity;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.ViewUtils;

/**
 * 终端激活详情 柱状图
 */
public class TerminationQueryDetailsActivity extends BaseBarChartActivity {
    private LinearLayout title_hint_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doUmeng("frb1001_004");
        setContentView(R.layout.termination_query_details);
        // getExtra must run first, since the request started by initBarChart depends on the branch
        // id, type and date it sets.
        getExtra();
        initView();
        initBarChart();
    }

    private void initView() {
        findViewById(R.id.spliteline_text).setVisibility(View.GONE);
        title_hint_layout = (LinearLayout) findViewById(R.id.title_hint_layout);
        title_hint_layout.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // The header's height is derived from its width with a ratio of 0.2.
        ViewUtils.getLayoutHeightAccordingToWight(title_hint_layout, this, 0.2f);
        tradeamount_tv = (TextView) findViewById(R.id.tradeamount_tv);
        tradeamount_time_tv = (TextView) findViewById(R.id.tradeamount_time_tv);
        tradeamount_time_tv.setVisibility(View.VISIBLE);
        tradeamount_tv.setTextColor(getResources().getColor(R.color.white));
        tradeamount_time_tv.setTextColor(getResources().getColor(R.color.white));
        monthamount_tv = (TextView) findViewById(R.id.monthamount_tv);
        monthamount_tv.setTextColor(getResources().getColor(R.color.them_line_gray));
        findViewById(R.id.monthamount_iv).setVisibility(View.GONE);

    }

    /**
     * 日激活数据请求
     */
    @Override
    protected void doRequest() {
        // The extras are read again here: a missing or empty terminalType sets query_type to -1,
        // and searchType is read as an int that defaults to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            terminalType = bundle.getString("terminalType");
            if(terminalType == null || "".equals(terminalType)) {
                query_type = -1;
            }
            searchType = bundle.getInt("searchType", 0);
        }

        prepareServerData("DayActivateTerminalListQuery");
    }

    /**
     * 初始化柱状图
     */
    @Override
    public void initBarChart() {
        super.initBarChart();
        doRequest();
    }

    private void getExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            branchId = bundle.getString("agentbranchid");
            terminalType = bundle.getString("terminalType");
            if(terminalType == null) {
                query_type = -1;
            }
            String time = bundle.getString("time");
            String name = bundle.getString("agentname");
            // The "time" extra goes to initMyDateInfo and the "agentname" extra becomes the title.
            initMyDateInfo(time);
            setTitleName(name);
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
        String amount = "";
        String notice = "";
        String month = addZero(currDate.getMonth());
        terminationAmount.clear();
        if (start > 0) {// tvdown默认0.00 移动情况变化显示
            // The range is summed as in the monthly screen, e.g. start 3 and end 5 adds yVals 2 to
            // 4, but the result also goes straight into the header views.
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
                tradeamount_time_tv.setText(date + day_start + "-" + date + day_end);
                tradeamount_tv.setText(format.format(value));
                monthamount_tv.setText("激活终端总数");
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
                tradeamount_time_tv.setText(date + day_start);
                tradeamount_tv.setText(format.format(value));
                monthamount_tv.setText("每日激活总数");
                value = yVals.get(start - 1).getY();
                notice = "每日激活总数:" + format.format(value) + "\n";
            }
            // The time for setTextViewContent is read back from the header, with a newline added.
            String time = tradeamount_time_tv.getText().toString() + "\n";
            setTextViewContent(time, notice, amount);

        }
    }

    /**
     * 处理查询的日/周/月为X轴提供数据
     */
    @Override
    public void prepareChartData(NetData netData) {
        // The response is not read; the chart is always built by setBarCharData.
        setBarCharData();
    }
}

/*
 * Shows a line chart of daily profit amounts, built on the chart handling of
 * BaseLineChartActivity. onCreate picks a label prefix from searchType, prepares the header views
 * and then starts the chart. initLineChart sends the FRDayListQuery request, and prepareChartData
 * receives the result, fills the amount text and labels the chart. initView has to run before
 * initLineChart because the response writes into tradeamount_tv.
 */
package com.symevan.benefitcode.ui.profit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseLineChartActivity;
import com.symevan.benefitcode.model.FRDayListQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.ViewUtils;

public class MyRebateAmount extends BaseLineChartActivity {
	private String pre_name = "";
	private LinearLayout title_hint_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doUmeng("frb1001_001");
		setContentView(R.layout.my_rebate_amount);

		getExtra();
		// searchType 1 gives the prefix 利, so the labels read 利润金额 and 每日利润. Any other value gives
		// 分, which produces the matching 分润 labels.
		if (searchType == 1) {
			pre_name = "利";
		} else {
			pre_name = "分";
		}
		initView();
		initLineChart();
	}

	private void initView() {
		title_hint_layout = (LinearLayout) findViewById(R.id.title_hint_layout);
		title_hint_layout.setBackgroundColor(getResources().getColor(
				R.color.title_bg_color));
		findViewById(R.id.spliteline_text).setVisibility(View.GONE);
		ViewUtils.getLayoutHeightAccordingToWight(title_hint_layout, this,
				0.2f);

		tradeamount_tv = (TextView) findViewById(R.id.tradeamount_tv);
		tradeamount_time_tv = (TextView) findViewById(R.id.tradeamount_time_tv);
		tradeamount_time_tv.setVisibility(View.VISIBLE);
		tradeamount_tv.setTextColor(getResources().getColor(R.color.white));
		tradeamount_time_tv.setTextColor(getResources()
				.getColor(R.color.white));

		monthamount_tv = (TextView) findViewById(R.id.monthamount_tv);
		monthamount_tv.setTextColor(getResources().getColor(
				R.color.them_line_gray));
		(findViewById(R.id.monthamount_iv)).setVisibility(View.GONE);

		// Opens the guide screen when PreferenceUtil reports a first visit under the key
		// MyRebateAmount.
		if (PreferenceUtil.checkIsFirstLogin(this, "MyRebateAmount")) {
			startGuideActivity("Monthfit", 2);
		}
	}

	@Override
	public void initLineChart() {
		super.initLineChart();

		// The request is sent only after the base chart setup has run, so the response finds the
		// chart ready.
		doRequest();
	}

	@Override
	protected void doRequest() {
		prepareServerData("FRDayListQuery");
	}

	@Override
	public void prepareChartData(NetData netData) {

		if (netData != null) {
			FRDayListQuery dayData = (FRDayListQuery) netData;
			if (dayData != null && dayData.getData() != null) {
				// The shown amount comes from currDate, held by the base class, not from dayData
				// itself. The chart label below is set even when the response is null.
				tradeamount_tv.setText(currDate.getAmount());
			}
		}
		setLineCharData(pre_name + "润金额（ 元 ）");
	}

	@Override
	public String getNoticeString(boolean isDouble) {
		if (isDouble) {
			return pre_name + "润总金额";
		} else {
			return "每日" + pre_name + "润";
		}
	}
}

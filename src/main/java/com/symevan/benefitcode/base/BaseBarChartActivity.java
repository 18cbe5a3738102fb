/*
 * Draws a stacked bar chart of daily terminal activations for the current month, with one stack
 * segment per terminal type and a clickable legend that toggles each type on or off. initBarChart
 * sets the legend listener and fills yVals_server with zero stacks for every day. parseJsonData
 * handles the monthly response, then requests the daily per-type list and parses it into
 * yVals_server. setBarCharData copies only the highlighted segments into yVals, sizes the left
 * axis, clamps the values into yVals_adjust and hands them to the chart. count, content_tv,
 * more_color and list_highlight are indexed together by type position, up to count.
 */
package com.symevan.benefitcode.base;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.symevan.benefit.MyLayout.MyBarGraphValueFormatter;
import com.symevan.benefitcode.model.DayActivateTerminalListQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.view.ChartLabelsView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseBarChartActivity extends BaseChartActivity {

	protected String terminalType = "";
	/**
	 * Left-axis maximum, recomputed in setBarCharData. 6 is the floor used when no day totals more
	 * than 6.
	 */
	protected long maxValue = 6;

	/**
	 * yVals_server holds the raw per-day stacks as parsed. yVals holds the same days with hidden
	 * types zeroed, and yVals_adjust holds the clamped copy given to the chart. Each list has one
	 * entry per day, with x starting at 1.
	 */
	protected List<BarEntry> yVals = new ArrayList<BarEntry>();
	protected List<BarEntry> yVals_server = new ArrayList<BarEntry>();
	protected List<BarEntry> yVals_adjust = new ArrayList<BarEntry>();

	/**
	 * Index of the legend entry last clicked; -1 means every type is highlighted.
	 */
	protected int query_type;
	/**
	 * Number of terminal types, which is the number of stack segments per bar. It is 1 when
	 * isRtbUser() holds, 3 by default, and up to 5 after the daily response.
	 */
	protected int count = 3;
	/**
	 * Per-type totals read by setTextViewContent. They are cleared in initChartLabelByQueryType,
	 * so at least count values must be added before that call.
	 */
	protected List<Float> terminationAmount = new ArrayList<Float>();

	/**
	 * Visibility flag per type. True means the segment is drawn and its label is highlighted.
	 */
	protected List<Boolean> list_highlight = new ArrayList<Boolean>();
	protected List<String> content_tv = new ArrayList<String>();
	protected List<String> terminateName = new ArrayList<String>();
	protected List<Integer> more_color = new ArrayList<Integer>();

	public void initBarChart() {
		initCommonParams(16);
		// Grouping pattern with no decimals, so 1234567.4 formats as "1,234,567".
		format = new DecimalFormat("###,###,###,##0");
		listener = new ChartLabelsView.OnChartLayoutClickListener() {

			@Override
			public void OnChartLayoutClick(View view, int item) {
				query_type = item;
				setChartLabelByQueryType();
			}
		};
		initChartLabelByQueryType();
	}

	public void initChartLabelByQueryType() {
		list_highlight.clear();
		content_tv.clear();
		more_color.clear();
		terminationAmount.clear();
		// RTB users get a single type with one colour and one label. Other users get three fixed
		// types.
		if (isRtbUser()) {
			count = 1;
			more_color.add(Color.parseColor("#1e96f2"));
			content_tv.add(getResourceString("rtb_terminate_one"));
		} else {
			count = 3;
			more_color.add(Color.parseColor("#1e96f2"));
			more_color.add(Color.parseColor("#cd71e3"));
			more_color.add(Color.parseColor("#32b49a"));

			content_tv.add(getResourceString("terminate_one"));
			content_tv.add(getResourceString("terminate_two"));
			content_tv.add(getResourceString("terminate_three"));
		}
		selfChartView.setLabelsCount(count);
		if (query_type == -1) {
			for (int i = 0; i < 5; i++) {
				list_highlight.add(i, true);
			}
			selfChartView.setLabelsAndColors(content_tv, more_color);
		} else {
			for (int i = 0; i < count; i++) {
				if (query_type == i) {
					list_highlight.add(i, true);
				} else {
					list_highlight.add(i, true);
				}
				if (list_highlight.get(i)) {
					selfChartView.setHighlightLabelAndColor(content_tv.get(i),
							more_color.get(i), i);
				} else {
					selfChartView.setUnHighlightLabelAndColor(
							content_tv.get(i), 0, i);
				}
			}
		}
		initChartDate();
	}

	public void initChartDate() {
		// Builds one all-zero stack of count segments for each day from 1 to the month's day
		// count, so the chart can draw before server data arrive. For example, a 30-day month with
		// count 3 gives 30 entries of {0,0,0}.
		int startDay = 1;
		int endDay = currDate.getMonthdays();
		yVals_server.clear();
		for (int j = startDay; j <= endDay; j++) {
			float[] val = new float[count];
			for (int k = 0; k < count; k++) {
				val[k] = 0f;
			}
			BarEntry barEntry = new BarEntry(j, val);
			yVals_server.add(barEntry);
		}
		prepareChartData(null);
	}

	private ChartLabelsView.OnChartLayoutClickListener listener;

	/**
	 * Called from the legend listener. It flips the flag of the clicked index only, restyles every
	 * label from its flag, then redraws.
	 */
	private void setChartLabelByQueryType() {
		for (int i = 0; i < count; i++) {
			if (query_type == i) {
				boolean isHighlighted = list_highlight.get(i);
				list_highlight.set(i, !isHighlighted);
			}
			if (list_highlight.get(i)) {
				selfChartView.setHighlightLabelAndColor(content_tv.get(i),
						more_color.get(i), i);
			} else {
				selfChartView.setUnHighlightLabelAndColor(content_tv.get(i), 0,
						i);
			}
		}
		prepareChartData(null);
	}

	@Override
	public void parseJsonData(String application, NetData netData) {
		// The monthly response is passed on first, and only then is the daily per-type list
		// requested, so the daily request follows the monthly one.
		if (application != null && application.contains("MonthActivateTerminalQuery")) {
			prepareChartData(netData);
			prepareServerData("DayActivateTerminalListQuery");
		} else if (application != null && application.contains("DayActivateTerminalListQuery")) {
			int startDay = 1;
			int endDay = currDate.getMonthdays();
			DayActivateTerminalListQuery query = (DayActivateTerminalListQuery) netData;
			if (query != null && query.getData() != null && query.getData().getResultBean() != null) {
				DayActivateTerminalListQuery.DataBean.ResultBeanBean resultBeanBean = query.getData().getResultBean();
				if (resultBeanBean != null) {
					// The day of the default selected date becomes the current day, which
					// setBarCharData later passes to setHighlightDefaultValue.
					currDate.setDay(DateUtil.getDay(resultBeanBean.getDefSelDate()));
					List<DayActivateTerminalListQuery.DataBean.ResultBeanBean.ListBean> list = resultBeanBean.getList();
					if (list != null && list.size() > 0) {
						// at most five terminal types are shown
						int tempcount = list.size();
						// Types beyond the fifth are dropped; for example, 7 types yield count 5.
						count = tempcount > 5 ? 5 : tempcount;
						yVals_server.clear();
						content_tv.clear();
						more_color.clear();
						for (int i = 0; i < count; i++) {
							content_tv.add(list.get(i).getTerminalName());
							more_color.add(Color.parseColor(list.get(i).getShowColor()));
						}
						// For each day j and type k, the segment takes the activateNum of the
						// first entry in that type's list whose date gives day j through
						// DateUtil.getDay. It stays 0 when no entry matches.
						for (int j = startDay; j <= endDay; j++) {
							float[] val = new float[count];
							for (int k = 0; k < count; k++) {
								val[k] = 0f;
								List<DayActivateTerminalListQuery.DataBean.ResultBeanBean.ListBean.ActivateListBean> activateListBeen = list.get(k).getActivateList();
								if (activateListBeen != null && activateListBeen.size() > 0) {
									for (int l = 0; l < activateListBeen.size(); l++) {
										if (j == DateUtil.getDay(activateListBeen.get(l).getDate())) {
											val[k] = Float.valueOf(activateListBeen.get(l).getActivateNum());
											break;
										}
									}
								}
							}
							BarEntry barEntry = new BarEntry(j, val);
							yVals_server.add(barEntry);
						}
					}
				}
			}
			// Highlight flags are rebuilt from scratch, because count and the label order may have
			// changed with the new list.
			list_highlight.clear();
			selfChartView.setLabelsCount(count);
			if (query_type == -1) {
				setAllHighlightOrNot(true);
			} else {
				// Only the type whose name equals terminalType is highlighted, and its index
				// becomes query_type. If no name matches, every type starts hidden.
				for (int i = 0; i < count; i++) {
					if (terminalType.equals(content_tv.get(i))) {
						query_type = i;
						list_highlight.add(true);
						selfChartView.setHighlightLabelAndColor(content_tv.get(i), more_color.get(i), i);
					} else {
						list_highlight.add(false);
						selfChartView.setUnHighlightLabelAndColor(content_tv.get(i), 0, i);
					}
				}
			}
			prepareChartData(null);
		}
	}

	// clamps non-zero bar values so they stay visible and within the axis
	private void adjustDataSet() {
		int startDay = 0;
		int endDay = currDate.getMonthdays();
		yVals_adjust.clear();
		// Reads yVals by 0-based day index, so setBarCharData must rebuild yVals for the current
		// month first. With maxValue 30, a value of 30 gives a ratio of 1, which is above 0.985,
		// so it becomes 29.55. A value of 0.1 gives about 0.0033, below 0.005, so it becomes 0.15.
		// A value of 0 stays 0, and 12 stays 12.
		for (int i = startDay; i < endDay; i++) {
			BarEntry entry = yVals.get(i);
			float[] value = entry.getYVals();
			float[] adjust_value = new float[value.length];
			for (int j = 0; j < value.length; j++) {
				adjust_value[j] = 0f;
				if (value[j] == 0) {
					adjust_value[j] = value[j];
				} else if (value[j] / maxValue > 0.985f) {
					adjust_value[j] = maxValue * 0.985f;
				} else if (value[j] / maxValue < 0.005f) {
					adjust_value[j] = maxValue * 0.005f;
				} else {
					adjust_value[j] = value[j];
				}
			}
			BarEntry entry_adjust = new BarEntry(i + 1, adjust_value);
			yVals_adjust.add(i, entry_adjust);
		}
	}

	/**
	 * Each stack segment takes the colour at its own index in more_color.
	 */
	public int[] getColors(int flag) {
		// flag must not exceed the size of more_color. setBarCharData passes count.
		int[] colors = new int[flag];
		for (int i = 0; i < flag; i++) {
			colors[i] = more_color.get(i);
		}
		return colors;
	}

	/**
	 * Overwrites existing flags and appends any missing ones, so it also works right after
	 * list_highlight is cleared. It then restyles each label.
	 */
	public void setAllHighlightOrNot(boolean isHighlighted) {
		for (int i = 0; i < count; i++) {
			if (i < list_highlight.size()) {
				list_highlight.set(i, isHighlighted);
			} else {
				list_highlight.add(isHighlighted);
			}
			if (list_highlight.get(i)) {
				selfChartView.setHighlightLabelAndColor(content_tv.get(i),
						more_color.get(i), i);
			} else {
				selfChartView.setUnHighlightLabelAndColor(content_tv.get(i), 0,
						i);
			}
		}
	}

	@Override
	public void setNoData(boolean exist) {
		// When the visible segments are all zero but hidden types have data, labels stay clickable
		// so the user can switch types back on. Only when every server value is zero are the
		// labels disabled and all types unhighlighted.
		super.setNoData(exist);
		if(exist){
			selfChartView.setChartLabelClick(true, listener);
		}else{
			if(checkAllDataZero()){
				selfChartView.setChartLabelClick(false, null);
				setAllHighlightOrNot(false);
			}else{
				selfChartView.setChartLabelClick(true, listener);
			}
		}
	}
	/**
	 * Returns true when yVals_server is empty or when no day's segments sum to more than 0. It
	 * stops at the first day with a positive sum.
	 */
	private boolean checkAllDataZero(){
		boolean ret = true;
		if(yVals_server.size()>0){
			int size = yVals_server.size();
			for(int i=0;i<size;i++){
				float value = 0f;
				float[] val = yVals_server.get(i).getYVals();
				for (int j = 0; j < val.length; j++) {
					value += val[j];
				}
				if(value>0){
					return false;
				}
			}
		}
		return ret;
	}
	public void setBarCharData() {
		int pos = currDate.getDay();
		boolean exist = false;
		int startDay = 0;
		int endDay = currDate.getMonthdays();
		// If the new count exceeds the stack size of the existing entries, the current data set is
		// removed, so the else branch below builds a fresh one.
		if (yVals.size() > 0 && yVals.get(0) != null
				&& yVals.get(0).getYVals() != null) {
			if (count > yVals.get(0).getYVals().length) {
				if (mBarChart.getData() != null
						&& ((BarData) mBarChart.getData()).getDataSetCount() > 0) {
					((BarData) mBarChart.getData()).removeDataSet(0);
				}
			}
		}

		long daily_max = 0;
		yVals.clear();
		maxValue = 6;
		// For each day, hidden types contribute 0. daily_max sums the visible segments, and exist
		// becomes true on any non-zero visible value.
		for (int i = startDay; i < endDay; i++) {
			daily_max = 0;
			float[] val = new float[count];
			for (int j = 0; j < count; j++) {
				if (list_highlight.get(j)) {
					val[j] = yVals_server.get(i).getYVals()[j];
					daily_max += val[j];
					if (val[j] != 0) {
						exist = true;
					}
				}
			}
			if (daily_max > maxValue) {
				maxValue = daily_max;
			}
			BarEntry entry = new BarEntry(i + 1, val);
			yVals.add(entry);
		}
		// For example, a highest daily total of 20 sets the axis maximum to 30, while totals of 6
		// or less keep it at 6.
		maxValue = maxValue > 6 ? maxValue + 10 : 6;
		selfChartView.getBarChart().getAxisLeft()
				.setAxisMaximum((float) maxValue);
		adjustDataSet();
		// An existing data set is updated in place with new values and colours. Otherwise a new
		// one is created with value labels turned off and a fully transparent highlight.
		if (mBarChart.getData() != null
				&& ((BarData) mBarChart.getData()).getDataSetCount() > 0) {
			BarDataSet set = (BarDataSet) ((BarData) mBarChart.getData())
					.getDataSetByIndex(0);
			set.setValues(yVals_adjust);
			set.setColors(getColors(count));
			((BarData) mBarChart.getData()).notifyDataChanged();
			mBarChart.notifyDataSetChanged();
		} else {
			List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
			BarDataSet set = new BarDataSet(yVals_adjust, "");
			set.setValues(yVals_adjust);
			set.setColors(getColors(count));
			set.setDrawValues(false);
			dataSets.add(set);
			set.setHighlightEnabled(true);
			set.setHighLightAlpha(0);
			set.setHighLightColor(Color.rgb(0, 0, 0));
			BarData data = new BarData(dataSets);
			data.setValueFormatter(new MyBarGraphValueFormatter());
			data.setValueTextColor(Color.WHITE);
			mBarChart.setData(data);
			mBarChart.getDescription().setEnabled(false);
		}
		// Re-highlights the current day. setNoData then sets the empty state and legend
		// clickability from exist.
		setHighlightDefaultValue(pos);
		setNoData(exist);
	}

	/**
	 * Appends "label:amount " for each highlighted type, with amounts formatted by format; for
	 * example, 1234 gives "1,234". The combined text goes to the chart view.
	 */
	public void setTextViewContent(String text_time, String text_notice,
			String text_amount) {
		for (int i = 0; i < count; i++) {
			if (list_highlight.get(i)) {
				text_amount += content_tv.get(i) + ":"
						+ format.format(terminationAmount.get(i)) + " ";
			}
		}
		selfChartView.setTextViewContent(text_time + text_notice + text_amount);
	}
}

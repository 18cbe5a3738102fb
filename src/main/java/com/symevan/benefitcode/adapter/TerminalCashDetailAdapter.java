/*
 * Binds a list of TerminalCashBean records to rows of layout_terminal_cash_item. Each row shows
 * the date, the validity number, the daily amount and the cash amount. The list comes from a
 * constructor or from setAdapterList, which also makes the attached list view redraw. A null list
 * shows as zero rows.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.TerminalCashBean;
import com.symevan.benefitcode.utils.MoneyEncoder;

import java.util.ArrayList;

public class TerminalCashDetailAdapter extends BaseAdapter {

	Context context;
	ArrayList<TerminalCashBean> templateList;
	protected boolean cansilding;
	private String type = "";

	public TerminalCashDetailAdapter(Context context) {
		this.context = context;
	}

	public TerminalCashDetailAdapter(Context context, String type) {
		this.context = context;
		this.type = type;
	}

	public TerminalCashDetailAdapter(Context context,
			ArrayList<TerminalCashBean> agentList) {
		this.context = context;
		this.templateList = agentList;
	}

	/**
	 * Replaces the backing list by reference and refreshes the view. Passing null empties the
	 * view, because getCount then reports 0.
	 */
	public void setAdapterList(ArrayList<TerminalCashBean> agentList) {
		this.templateList = agentList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return templateList != null ? templateList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return templateList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated and its four text views are looked up once, then stored as the
		// view's tag. Recycled rows read them from the tag instead of calling findViewById again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_terminal_cash_item, null);
			holder.tv_cash = (TextView) convertView.findViewById(R.id.tv_cash);
			holder.tv_daily = (TextView) convertView
					.findViewById(R.id.tv_daily);
			holder.tv_validity = (TextView) convertView
					.findViewById(R.id.tv_validity);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_date.setText(templateList.get(position).getDate());
		holder.tv_validity.setText(templateList.get(position)
				.getValiditynumber());
		// Both money fields go through MoneyEncoder.decodeFormat, and then every "￥" is removed,
		// so the row shows the figure without the currency sign.
		holder.tv_daily.setText(MoneyEncoder.decodeFormat(
				templateList.get(position).getDailyamount()).replace("￥", ""));
		holder.tv_cash.setText(MoneyEncoder.decodeFormat(
				templateList.get(position).getCashamount()).replace("￥", ""));

		return convertView;
	}

	class ViewHolder {
		TextView tv_cash;
		TextView tv_daily;
		TextView tv_validity;
		TextView tv_date;
	}

}

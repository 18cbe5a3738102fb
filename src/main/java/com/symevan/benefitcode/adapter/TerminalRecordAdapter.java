/*
 * Lists RecordBean entries as rows showing the agency name, the terminal count, the creation date
 * and a status label taken from a numeric status code. getCount treats a null or empty list as no
 * data and returns 0, and getItem returns null in the same cases.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.RecordBean;

import java.util.ArrayList;

public class TerminalRecordAdapter extends BaseAdapter {

	Context context;
	ArrayList<RecordBean> agentList;
	protected boolean cansilding;

	public TerminalRecordAdapter(Context context,
			ArrayList<RecordBean> agentList) {
		this.context = context;
		this.agentList = agentList;
	}

	public TerminalRecordAdapter(Context context,
			ArrayList<RecordBean> agentList, String image_type) {
		this.context = context;
		this.agentList = agentList;
	}

	public TerminalRecordAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the backing list by reference and redraws the list view. Passing null or an empty
	 * list shows no rows.
	 */
	public void setAdapterList(ArrayList<RecordBean> agentList) {
		this.agentList = agentList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return agentList == null || agentList.size() <= 0 ? 0 : agentList
				.size();
	}

	@Override
	public Object getItem(int position) {

		return agentList == null || agentList.size() <= 0 ? null : agentList
				.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The four text views are looked up once when a row is inflated and kept in the tag.
		// Recycled rows reuse them from there.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_terminalrecord_item, null);
			holder.tv_item_branch = (TextView) convertView
					.findViewById(R.id.tv_item_branch);
			holder.tv_item_number = (TextView) convertView
					.findViewById(R.id.tv_item_number);
			holder.tv_item_time = (TextView) convertView
					.findViewById(R.id.tv_item_time);
			holder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_branch.setText(agentList.get(position).getAgencyName());
		holder.tv_item_number.setText(agentList.get(position).getTermCount());
		holder.tv_item_time.setText(agentList.get(position).getCreateDate());
		// Status codes "0" to "4" map to applied, accepted by the other party, rejected by the
		// other party, processing finished and processing error. Because the literal is on the
		// left of equals, a null status gives no exception and falls through to the empty label.
		if ("0".equals(agentList.get(position).getStatus())) {
			holder.tv_status.setText("申请");
		} else if ("1".equals(agentList.get(position).getStatus())) {
			holder.tv_status.setText("对方认可");
		} else if ("2".equals(agentList.get(position).getStatus())) {
			holder.tv_status.setText("对方驳回");
		} else if ("3".equals(agentList.get(position).getStatus())) {
			holder.tv_status.setText("处理完毕");
		} else if ("4".equals(agentList.get(position).getStatus())) {
			holder.tv_status.setText("处理异常");
		} else {
			// Any other code clears the text explicitly, so a recycled row does not keep the
			// previous row's status.
			holder.tv_status.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_item_branch;
		TextView tv_item_number;
		TextView tv_item_time;
		TextView tv_status;
	}

}

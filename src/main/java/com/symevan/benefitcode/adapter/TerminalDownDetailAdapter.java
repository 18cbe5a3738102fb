/*
 * Shows a list of CommonBean name/value pairs as two-column rows. The value text of the final two
 * rows is drawn in the theme blue and all other rows in grey. Data arrive through the constructor
 * or through setAdapterList, and a null list shows no rows.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.CommonBean;

import java.util.ArrayList;

public class TerminalDownDetailAdapter extends BaseAdapter {

	Context context;
	ArrayList<CommonBean> templateList;
	protected boolean cansilding;

	public TerminalDownDetailAdapter(Context context,
			ArrayList<CommonBean> agentList) {
		this.context = context;
		this.templateList = agentList;
	}

	public TerminalDownDetailAdapter(Context context) {
		this.context = context;
	}

	public void setAdapterList(ArrayList<CommonBean> agentList) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_terminaldetail_item, null);
			holder.tv_item_name = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			holder.tv_item_value = (TextView) convertView
					.findViewById(R.id.tv_item_value);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_name.setText(templateList.get(position).getCommonName());
		holder.tv_item_value.setText(templateList.get(position)
				.getCommonValue());
		// Colours are set on every bind, not only at inflation, because a recycled row may still
		// carry the blue of an earlier row. The else branch below resets it to grey.
		holder.tv_item_name.setTextColor(context.getResources().getColor(
				R.color.theme_black));
		// the last two rows are highlighted
		if (position == templateList.size() - 1
				|| position == templateList.size() - 2) {
			// With five items, positions 3 and 4 turn blue. With a single item, position 0 equals
			// size - 1 and is also blue.
			holder.tv_item_value.setTextColor(context.getResources().getColor(
					R.color.theme_blue));
		} else {
			holder.tv_item_value
					.setTextColor(context.getResources().getColor(
							R.color.theme_hint_gray));
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_item_name;
		TextView tv_item_value;
	}

}

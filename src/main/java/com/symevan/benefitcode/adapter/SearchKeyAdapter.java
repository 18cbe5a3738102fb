/*
 * Shows agent search results, rendering each name through Html.fromHtml with every occurrence of
 * the search keyword wrapped in a colored font tag. Two display modes depend on judgerule. The
 * value "rule" shows a pair of cash-return buttons per row, styled from the agent's rule fields.
 * Any other value shows the close icon, plus a set button only for agents with status "1" when
 * type is "set". Tapping a cash button either shows a toast or starts TerminalCashSet or
 * ManagementAgentCash for a result with request code 8888, so the Context passed in must be an
 * Activity. Each setter refreshes the list so a change takes effect at once.
 */
package com.symevan.benefitcode.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.ui.terminalcash.ManagementAgentCash;
import com.symevan.benefitcode.ui.terminalcash.TerminalCashSet;
import com.symevan.toolboxlibrary.LogUtils;

import java.util.ArrayList;

public class SearchKeyAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<AgentBean> agentList;
	/**
	 * Must be set through setAdapterList before rows are bound, since getView passes it to
	 * String.replace, which rejects null.
	 */
	String keyword;
	String type="";
	/**
	 * Only the exact value "rule" switches rows into button mode; the empty default keeps the
	 * close-icon mode.
	 */
	private String judgerule="";
	
	public SearchKeyAdapter(Context context) {
		this.context=context;
	}
	
	public SearchKeyAdapter(Context context,
			ArrayList<AgentBean> agentList) {
		this.context=context;
		this.agentList = agentList;
	}
	
	public void setAdapterList(ArrayList<AgentBean> agentList,String keyword){
		this.agentList=agentList;
		this.keyword=keyword;
		notifyDataSetChanged();
	}
	
	public void setType(String type) {
		this.type=type;
		notifyDataSetChanged();
	}

	public void setRule(String rule) {
		judgerule=rule;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (agentList!=null)?agentList.size():0;
	}

	@Override
	public Object getItem(int arg0) {
		return agentList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_set_item, null);
			holder.iv_item_close = (ImageView) convertView.findViewById(R.id.iv_item_close);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_set = (TextView)convertView.findViewById(R.id.tv_item_set);
			holder.tv_item_nocash = (TextView)convertView.findViewById(R.id.tv_item_nocash);
			holder.tv_item_cash = (TextView)convertView.findViewById(R.id.tv_item_cash);
			holder.iv_nocash = (ImageView)convertView.findViewById(R.id.iv_nocash);
			holder.iv_cash = (ImageView)convertView.findViewById(R.id.iv_cash);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		if ("rule".equals(judgerule)) {
			holder.tv_item_set.setVisibility(View.GONE);
			holder.tv_item_nocash.setVisibility(View.VISIBLE);
			holder.tv_item_cash.setVisibility(View.VISIBLE);
			// When the superior's rule is "0", the cash button is gray and its marker hidden.
			// Otherwise the button is blue, and iv_cash is shown only while the agent's own rule
			// is still "0".
			if ("0".equals(agentList.get(position).getSuperCashReturnRule())){
				holder.tv_item_cash.setBackgroundResource(R.drawable.shape_btn_gray);
				holder.tv_item_cash.setTextColor(context.getResources().getColor(R.color.app_tv_gray));
				holder.iv_cash.setVisibility(View.GONE);
			}else {
				holder.tv_item_cash.setBackgroundResource(R.drawable.shape_btn_side_blue);
				holder.tv_item_cash.setTextColor(context.getResources().getColor(R.color.text_blue));
				if ("0".equals(agentList.get(position).getCashReturnRule())) {//设置按钮状态
					holder.iv_cash.setVisibility(View.VISIBLE);
				}else {
					holder.iv_cash.setVisibility(View.GONE);
				}
			}
			// The same styling is applied to the second button and its iv_nocash marker, driven by
			// the getNewsuperCashReturnRule and getNewCashReturnRule fields.
			if ("0".equals(agentList.get(position).getNewsuperCashReturnRule())) {
				holder.tv_item_nocash.setBackgroundResource(R.drawable.shape_btn_gray);
				holder.tv_item_nocash.setTextColor(context.getResources().getColor(R.color.app_tv_gray));
				holder.iv_nocash.setVisibility(View.GONE);
			}else {
				holder.tv_item_nocash.setBackgroundResource(R.drawable.shape_btn_side_blue);
				holder.tv_item_nocash.setTextColor(context.getResources().getColor(R.color.text_blue));
				if ("0".equals(agentList.get(position).getNewCashReturnRule())) {//设置按钮状态
					holder.iv_nocash.setVisibility(View.VISIBLE);
				}else {
					holder.iv_nocash.setVisibility(View.GONE);
				}
			}
			holder.iv_item_close.setVisibility(View.GONE);
		}else {
			// Example: status "1" with type "set" shows the set button, while status "1" with type
			// "", or any other status, hides it.
			if ("1".equals(agentList.get(position).getStatus()) && "set".equals(type))
				holder.tv_item_set.setVisibility(View.VISIBLE);
			else
				holder.tv_item_set.setVisibility(View.GONE);
			holder.iv_item_close.setVisibility(View.VISIBLE);
		}
		// Example: the branch name "North Road Office" with keyword "Road" becomes "North <font
		// color="#006ff0">Road</font> Office" before rendering, so the keyword appears in that
		// color.
		holder.tv_item_name.setText(Html.fromHtml(agentList.get(position).getBranchName().
				replace(keyword, "<font color=\"#006ff0\">"+keyword+"</font>")));
		holder.iv_item_close.setImageResource(R.mipmap.ring);
		// Checks run in a fixed order. A "0" superior rule stops with a toast. Otherwise a "0" own
		// rule opens TerminalCashSet with the extras titleName and settype "COST", and any other
		// own rule opens ManagementAgentCash. agentruleType "1" marks this button's requests,
		// while the other button sends "0".
		holder.tv_item_cash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				mBundle.putString("agentname",agentList.get(position).getBranchName());
				mBundle.putString("agentbranchid",agentList.get(position).getBranchId());
				mBundle.putString("agentruleType","1");
				if ("0".equals(agentList.get(position).getSuperCashReturnRule())){
					LogUtils.showToast(context, "请先联系上级设置有押金返现模板");
				}else if("0".equals(agentList.get(position).getCashReturnRule())){
					mBundle.putString("titleName", agentList.get(position).getBranchName());
					mBundle.putString("settype", "COST");
					((Activity)context).startActivityForResult(new Intent(context,TerminalCashSet.class).putExtras(mBundle), 8888);
				}else {
					((Activity)context).startActivityForResult(new Intent(context,ManagementAgentCash.class).putExtras(mBundle), 8888);
				}
			}
		});
		// Makes the same three-way choice as the cash button, but reads getNewsuperCashReturnRule
		// and getNewCashReturnRule and sends agentruleType "0".
		holder.tv_item_nocash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				mBundle.putString("agentname",agentList.get(position).getBranchName());
				mBundle.putString("agentbranchid",agentList.get(position).getBranchId());
				mBundle.putString("agentruleType","0");
				if ("0".equals(agentList.get(position).getNewsuperCashReturnRule())){
					LogUtils.showToast(context, "请先联系上级设置无押金返现模板");
				}else if("0".equals(agentList.get(position).getNewCashReturnRule())){
					mBundle.putString("titleName", agentList.get(position).getBranchName());
					mBundle.putString("settype", "COST");
					((Activity)context).startActivityForResult(new Intent(context,TerminalCashSet.class).putExtras(mBundle), 8888);
				}else {
					((Activity)context).startActivityForResult(new Intent(context,ManagementAgentCash.class).putExtras(mBundle), 8888);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView tv_item_name,tv_item_set,tv_item_cash,tv_item_nocash;
		private ImageView iv_item_close,iv_nocash,iv_cash;
	}
	
}

/*
 * Lists agent branches with controls for cash-back rules. In "rule" mode each row shows two
 * buttons: a deposit template button with ruleType "1" and a no-deposit template button with
 * ruleType "0". A button is grayed when the superior's flag is "0", and its marker icon shows when
 * the superior has a rule but the agent's own flag is "0". Clicking a button either shows a toast,
 * opens TerminalCashSet to create the rule, or opens ManagementAgentCash, always with request code
 * 8888 so the hosting Activity gets the result. Outside rule mode, only a set label shows, and it
 * depends on status. image_type chooses how the right-side icon appears.
 */
package com.symevan.benefitcode.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class CompanyNameWithSettingAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts as an empty list, so the constructors that take no list show zero rows instead of
     * failing.
     */
    ArrayList<AgentBean> agentList = new ArrayList<AgentBean>();
    protected boolean cansilding;
    /**
     * judgerule defaults to "" and only the three-argument constructor changes it, so only that
     * constructor can turn on rule mode; image_type stays null unless passed, which gives the ring
     * icon.
     */
    private String image_type, judgerule = "";

    public CompanyNameWithSettingAdapter(Context context, String image_type) {
        this.context = context;
        this.image_type = image_type;
    }

    public CompanyNameWithSettingAdapter(Context context, String image_type, String judgerule) {
        this.context = context;
        this.image_type = image_type;
        this.judgerule = judgerule;
    }

    public CompanyNameWithSettingAdapter(Context context, ArrayList<AgentBean> agentList) {
        this.context = context;
        this.agentList = agentList;
    }

    public CompanyNameWithSettingAdapter(Context context, ArrayList<AgentBean> agentList, String image_type) {
        this.context = context;
        this.agentList = agentList;
        this.image_type = image_type;
    }


    public void setAdapterList(ArrayList<AgentBean> agentList) {
        this.agentList = agentList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Treats both a null list and an empty list as 0 rows.
        return (agentList != null && agentList.size() > 0) ? agentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range, or get
        // throws.
        return (agentList != null && agentList.size() > 0) ? agentList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_set_item, null);
            viewHolder.iv_item_close = (ImageView) convertView.findViewById(R.id.iv_item_close);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_set = (TextView) convertView.findViewById(R.id.tv_item_set);
            viewHolder.tv_item_nocash = (TextView) convertView.findViewById(R.id.tv_item_nocash);
            viewHolder.tv_item_cash = (TextView) convertView.findViewById(R.id.tv_item_cash);
            viewHolder.iv_nocash = (ImageView) convertView.findViewById(R.id.iv_nocash);
            viewHolder.iv_cash = (ImageView) convertView.findViewById(R.id.iv_cash);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item_name.setText(agentList.get(position).getBranchName());
        // The name color is set on every bind, so recycled rows always use the theme black.
        viewHolder.tv_item_name.setTextColor(context.getResources().getColor(R.color.theme_black));
        // Rule mode hides the set label and shows both cash buttons.
        if ("rule".equals(judgerule)) {
            viewHolder.tv_item_set.setVisibility(View.GONE);
            viewHolder.tv_item_nocash.setVisibility(View.VISIBLE);
            viewHolder.tv_item_cash.setVisibility(View.VISIBLE);
            //cashReturnRule,newCashReturnRule
            if ("0".equals(agentList.get(position).getSuperCashReturnRule())) {
                viewHolder.tv_item_cash.setBackgroundResource(R.drawable.shape_btn_gray);
                viewHolder.tv_item_cash.setTextColor(context.getResources().getColor(R.color.app_tv_gray));
                viewHolder.iv_cash.setVisibility(View.GONE);
            } else {
                viewHolder.tv_item_cash.setBackgroundResource(R.drawable.shape_btn_side_blue);
                viewHolder.tv_item_cash.setTextColor(context.getResources().getColor(R.color.text_blue));
                if ("0".equals(agentList.get(position).getCashReturnRule())) {
                    viewHolder.iv_cash.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_cash.setVisibility(View.GONE);
                }

            }

            // The no-deposit button follows the same rules, using the New-prefixed superior and
            // agent flags.
            if ("0".equals(agentList.get(position).getNewsuperCashReturnRule())) {
                viewHolder.tv_item_nocash.setBackgroundResource(R.drawable.shape_btn_gray);
                viewHolder.tv_item_nocash.setTextColor(context.getResources().getColor(R.color.app_tv_gray));
                viewHolder.iv_nocash.setVisibility(View.GONE);
            } else {
                viewHolder.tv_item_nocash.setBackgroundResource(R.drawable.shape_btn_side_blue);
                viewHolder.tv_item_nocash.setTextColor(context.getResources().getColor(R.color.text_blue));
                if ("0".equals(agentList.get(position).getNewCashReturnRule())) {
                    viewHolder.iv_nocash.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_nocash.setVisibility(View.GONE);
                }
            }

        } else {
            // INVISIBLE rather than GONE, so the label keeps its space and rows stay aligned
            // whatever the status.
            if ("1".equals(agentList.get(position).getStatus())) {
                viewHolder.tv_item_set.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_item_set.setVisibility(View.INVISIBLE);
            }
        }
        // "noright" hides the icon but keeps its space, "no" removes it, and "close" and any other
        // value set an image.
        if ("close".equals(image_type)) {
            viewHolder.iv_item_close.setImageResource(R.mipmap.close);
        } else if ("noright".equals(image_type)) {
            viewHolder.iv_item_close.setVisibility(View.INVISIBLE);
        } else if ("no".equals(image_type)) {
            viewHolder.iv_item_close.setVisibility(View.GONE);
        } else {
            viewHolder.iv_item_close.setImageResource(R.mipmap.ring);
        }

        // A new listener is attached on every bind and captures the final position, so a click
        // acts on the item bound at that moment; this happens in both modes.
        viewHolder.tv_item_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("agentname", agentList.get(position).getBranchName());
                mBundle.putString("agentbranchid", agentList.get(position).getBranchId());
                // Marks the deposit template; the no-deposit button sends "0" under the same key.
                mBundle.putString("agentruleType", "1");
                //便利规则跳转至设置对应的规则
                if ("0".equals(agentList.get(position).getSuperCashReturnRule())) {
                    // With no superior deposit template, only a toast asks the user to contact the
                    // superior first, and nothing opens.
                    LogUtils.showToast(context, "请先联系上级设置有押金返现模板");
                } else {
                    // The agent has no rule yet, so the creation screen opens with the title and
                    // settype "COST" added; otherwise the management screen gets just the three
                    // base extras.
                    if ("0".equals(agentList.get(position).getCashReturnRule())) {
                        mBundle.putString("titleName", agentList.get(position).getBranchName());
                        mBundle.putString("settype", "COST");
                        // Needs an Activity context. Request code 8888 is shared by both target
                        // screens and both buttons, so the result alone does not tell which button
                        // was used.
                        Intent mIntent = new Intent(context, TerminalCashSet.class).putExtras(mBundle);
                        ((Activity) context).startActivityForResult(mIntent, 8888);
                    } else {
                        Intent mIntent = new Intent(context, ManagementAgentCash.class).putExtras(mBundle);
                        ((Activity) context).startActivityForResult(mIntent, 8888);
                    }


                }
            }
        });
        viewHolder.tv_item_nocash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("agentname", agentList.get(position).getBranchName());
                mBundle.putString("agentbranchid", agentList.get(position).getBranchId());
                // Mirrors the deposit button's flow, using the no-deposit flags and a toast about
                // the no-deposit template.
                mBundle.putString("agentruleType", "0");

                //便利规则跳转至设置对应的规则
                if ("0".equals(agentList.get(position).getNewsuperCashReturnRule())) {
                    LogUtils.showToast(context, "请先联系上级设置无押金返现模板");
                } else {
                    if ("0".equals(agentList.get(position).getNewCashReturnRule())) {
                        mBundle.putString("titleName", agentList.get(position).getBranchName());
                        mBundle.putString("settype", "COST");
                        Intent mIntent = new Intent(context, TerminalCashSet.class).putExtras(mBundle);
                        ((Activity) context).startActivityForResult(mIntent, 8888);
                    } else {
                        Intent mIntent = new Intent(context, ManagementAgentCash.class).putExtras(mBundle);
                        ((Activity) context).startActivityForResult(mIntent, 8888);
                    }


                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_close;
        ImageView iv_cash;
        ImageView iv_nocash;
        TextView tv_item_name;
        TextView tv_item_set;
        TextView tv_item_cash;
        TextView tv_item_nocash;


    }

}

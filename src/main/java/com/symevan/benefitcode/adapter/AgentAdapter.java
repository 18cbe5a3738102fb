/*
 * Fills a ranking list of AgentBean rows. The first three positions show a medal image, and later
 * positions show their 1-based number. Each row also has a progress bar driven by the rate and a
 * value column whose source field depends on the search type. A row whose isLast flag is "1" hides
 * the agent content and acts as a footer, and its bottom strip appears only when the stacked rows
 * reach past the window height. The list is held by reference and swapped through setAdapterList.
 * getView casts the context to Activity, so the adapter needs an Activity context.
 */
package com.symevan.benefitcode.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;
import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.utils.MoneyEncoder;
import com.symevan.benefitcode.utils.PhoneinfoUtils;

import java.util.ArrayList;

public class AgentAdapter extends BaseAdapter {
    Context context;
    ArrayList<AgentBean> agentList;
    protected boolean isShowBottomLine = true;
    /**
     * Vertical offset added to the estimated row stack before comparing it with the window height
     * in the footer check. It stays 0 until setStartY is called.
     */
    protected int start_y = 0;
    protected boolean cansilding;

    public AgentAdapter(Context context) {
        this.context = context;
    }

    public AgentAdapter(Context context, ArrayList<AgentBean> agentList) {
        this.context = context;
        this.agentList = agentList;
    }

    public void setStartY(int start_y) {
        this.start_y = start_y;
    }

    public void setShowBottomLine(boolean isShow) {
        this.isShowBottomLine = isShow;
    }

    /**
     * Keeps the caller's list by reference and redraws; passing null makes getCount return 0, so
     * no rows are bound.
     */
    public void setAdapterList(ArrayList<AgentBean> agentList) {
        this.agentList = agentList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return (agentList != null) ? agentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no null guard, which is fine because this is only asked for positions below
        // getCount, and getCount is 0 when the list is null.
        return agentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_agent_item, null);
            viewHolder.iv_item_number = (ImageView) convertView.findViewById(R.id.iv_item_number);
            viewHolder.iv_item_close = (ImageView) convertView.findViewById(R.id.iv_item_close);
            viewHolder.tv_item_number = (TextView) convertView.findViewById(R.id.tv_item_number);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_value = (TextView) convertView.findViewById(R.id.tv_item_value);
            viewHolder.pro_state = (ProgressBar) convertView.findViewById(R.id.pro_state);
            viewHolder.lin_agnet = (LinearLayout) convertView.findViewById(R.id.lin_agnet);
            viewHolder.lin_bottom = (LinearLayout) convertView.findViewById(R.id.lin_bottom);
            // Caches the looked-up views on the row so that recycled rows skip the findViewById
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Footer row: the agent content is hidden, and only the bottom strip may show.
        if ("1".equals(agentList.get(position).getIsLast())) {
            viewHolder.lin_agnet.setVisibility(View.GONE);
            // Estimates the height from the list top to this row's bottom, assuming every row is
            // 60dp. For example, position 9 gives 10 rows times 60dp, converted to pixels.
            float hight = Utils.convertDpToPixel(60) * (position + 1);
            // Shows the strip only when that estimate plus start_y exceeds the window height, so a
            // short list that fits on screen gets no strip.
            if ((hight + start_y) > PhoneinfoUtils.getWindowsHight((Activity) context)) {
                viewHolder.lin_bottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lin_bottom.setVisibility(View.GONE);
            }
        } else {
            // Both layouts are set on every bind because a recycled row may still carry the footer
            // state of another position.
            viewHolder.lin_agnet.setVisibility(View.VISIBLE);
            viewHolder.lin_bottom.setVisibility(View.GONE);
            // Positions 0 to 2 swap the number text for a medal image. From position 3 on, the
            // text shows position+1, so position 3 displays "4".
            if (position == 0) {
                viewHolder.iv_item_number.setVisibility(View.VISIBLE);
                viewHolder.tv_item_number.setVisibility(View.GONE);
                viewHolder.iv_item_number.setImageResource(R.mipmap.list_no1);
            } else if (1 == position) {
                viewHolder.iv_item_number.setVisibility(View.VISIBLE);
                viewHolder.tv_item_number.setVisibility(View.GONE);
                viewHolder.iv_item_number.setImageResource(R.mipmap.list_no2);
            } else if (2 == position) {
                viewHolder.iv_item_number.setVisibility(View.VISIBLE);
                viewHolder.tv_item_number.setVisibility(View.GONE);
                viewHolder.iv_item_number.setImageResource(R.mipmap.list_no3);
            } else {
                viewHolder.iv_item_number.setVisibility(View.GONE);
                viewHolder.tv_item_number.setVisibility(View.VISIBLE);
                viewHolder.tv_item_number.setText((position + 1) + "");
            }

            // The rate goes straight into the progress bar as its progress value.
            viewHolder.pro_state.setProgress(agentList.get(position).getRate());
            viewHolder.tv_item_name.setText(agentList.get(position).getBranchName());
            //2，交易额 1，入账 3，激活量
            if ("3".equals(agentList.get(position).getSearchType())) {
                viewHolder.tv_item_value.setText(agentList.get(position).getActivateNum());
            } else if ("1".equals(agentList.get(position).getSearchType())) {
                // The amount is formatted by MoneyEncoder.decodeFormat, then the full-width yen
                // sign (U+FFE5) is stripped so only the number shows; the same applies to the pay
                // amount below.
                viewHolder.tv_item_value.setText((MoneyEncoder.decodeFormat(agentList.get(position).getFrAmount()).replace("\uffe5", "")));
            } else if ("2".equals(agentList.get(position).getSearchType())) {
                viewHolder.tv_item_value.setText((MoneyEncoder.decodeFormat(agentList.get(position).getPayAmount()).replace("\uffe5", "")));
            } else {
                // An unknown search type clears the text so a recycled row does not keep a stale
                // value.
                viewHolder.tv_item_value.setText("");
            }
        }


        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_number;
        ImageView iv_item_close;
        TextView tv_item_number;
        TextView tv_item_name;
        TextView tv_item_value;
        ProgressBar pro_state;
        LinearLayout lin_bottom;
        LinearLayout lin_agnet;


    }


}

/*
 * Lists the branch names of AgentBean entries. Each row also has an icon: a close mark when
 * image_type is "close", and a ring image for any other value, including null. The list is held by
 * reference and replaced through setAdapterList, which redraws. The constructor without a list
 * leaves it null, so no rows appear until a list is set.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.AgentBean;

import java.util.ArrayList;

public class CompanyNameAdapter extends BaseAdapter {
    Context context;
    ArrayList<AgentBean> agentList;
    protected boolean cansilding;
    /**
     * Fixed at construction; left null by the two-argument constructor, which gives the ring icon.
     */
    private String image_type;

    public CompanyNameAdapter(Context context, ArrayList<AgentBean> agentList) {
        this.context = context;
        this.agentList = agentList;
    }

    public CompanyNameAdapter(Context context, ArrayList<AgentBean> agentList, String image_type) {
        this.context = context;
        this.agentList = agentList;
        this.image_type = image_type;
    }

    public CompanyNameAdapter(Context context, String image_type) {
        this.context = context;
        this.image_type = image_type;
    }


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
        // No null guard; it is only reached for positions below getCount, which is 0 for a null
        // list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_item, null);
            viewHolder.iv_item_close = (ImageView) convertView.findViewById(R.id.iv_item_close);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            // The holder is stored on the row so that recycled views reuse the same looked-up
            // children.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item_name.setText(agentList.get(position).getBranchName());
        // Both branches set an image, so a recycled row always shows the icon for this adapter's
        // type.
        if ("close".equals(image_type)) {
            viewHolder.iv_item_close.setImageResource(R.mipmap.close);
        } else {
            viewHolder.iv_item_close.setImageResource(R.mipmap.ring);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_close;
        TextView tv_item_name;


    }

}

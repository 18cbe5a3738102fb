/*
 * Feeds an expandable list of profit records: each group is one ProfileDetailsResultListDataBean
 * labelled by its month, and its children are that bean's monthdataBeanArrayList entries.
 * setListData swaps the whole data set and refreshes, while setBottom decides whether the last
 * child of each group shows an extra bottom strip. Each child row shows a signed total amount, a
 * signed own amount, and the trade date and time joined by a space. Both view methods reuse
 * inflated rows through holder objects stored as view tags.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.ProfileDetailsDataBean;
import com.symevan.benefitcode.bean.ProfileDetailsResultListDataBean;
import com.symevan.benefitcode.utils.StringUtils;

import java.util.ArrayList;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    Context context;
    ArrayList<ProfileDetailsResultListDataBean> listData;
    /**
     * When true, only the last child of each group shows lin_bottom; when false, no child shows
     * it.
     */
    boolean isBottom = false;

    public MyExpandableListViewAdapter(Context context) {
        this.context = context;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setListData(ArrayList<ProfileDetailsResultListDataBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty one both report zero groups.
        if (null == listData || listData.size() == 0) return 0;
        return listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null or empty reports no children, so it expands to nothing.
        ArrayList<ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean> childList = listData.get(groupPosition).monthdataBeanArrayList;
        if (null == childList || childList.size() == 0) return 0;
        return childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (null == listData || listData.size() == 0) return null;
        return listData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean> childList = listData.get(groupPosition).monthdataBeanArrayList;
        if (null == childList || childList.size() == 0) return 0;
        return childList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the item root's layout
            // params without adding the view to the parent, which the list does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_parent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.label_group_normal = (TextView) convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.label_group_normal.setText(listData.get(groupPosition).month);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.lable_total_profit = (TextView) convertView.findViewById(R.id.lable_total_profit);
            childViewHolder.lable_my_profit = (TextView) convertView.findViewById(R.id.lable_my_profit);
            childViewHolder.lable_date_time = (TextView) convertView.findViewById(R.id.lable_date_time);
            childViewHolder.lin_bottom = (LinearLayout) convertView.findViewById(R.id.lin_bottom);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ArrayList<ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean> childList = listData.get(groupPosition).monthdataBeanArrayList;
        ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean monthdataBean = childList.get(childPosition);
        // The amount is a string and must parse as a number, since Double.valueOf throws on null
        // or non-numeric text. A positive value gets "+" in front of the two-decimal formatted
        // result. A negative value is formatted with no prefix. Exactly zero is shown as "+0.00"
        // without calling the formatter.
        if (Double.valueOf(monthdataBean.getProfitAmount()) > 0) {
            childViewHolder.lable_total_profit.setText("+" + StringUtils.transferRateFee(monthdataBean.getProfitAmount(), 2));
        } else if (Double.valueOf(monthdataBean.getProfitAmount()) < 0) {
            childViewHolder.lable_total_profit.setText(StringUtils.transferRateFee(monthdataBean.getProfitAmount(), 2));
        } else {
            childViewHolder.lable_total_profit.setText("+" + "0.00");
        }
        // The same sign rule is applied to the own amount from getFrAmount.
        if (Double.valueOf(monthdataBean.getFrAmount()) > 0) {
            childViewHolder.lable_my_profit.setText("+" + StringUtils.transferRateFee(monthdataBean.getFrAmount(), 2));
        } else if (Double.valueOf(monthdataBean.getFrAmount()) < 0) {
            childViewHolder.lable_my_profit.setText(StringUtils.transferRateFee(monthdataBean.getFrAmount(), 2));
        } else {
            childViewHolder.lable_my_profit.setText("+" + "0.00");
        }
        // Example: with isBottom true and three children, only childPosition 2 satisfies 2 + 1 ==
        // 3 and shows the strip, while positions 0 and 1 hide it. Every branch sets the visibility
        // explicitly because a recycled row may still carry the state from another position.
        if (isBottom) {
            if ((childPosition + 1) == childList.size()) {
                childViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.lin_bottom.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.lin_bottom.setVisibility(View.GONE);
        }
        childViewHolder.lable_date_time.setText(monthdataBean.getTradeDate() + " " + monthdataBean.getTradeTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable so the list can deliver child click events.
        return true;
    }

    public class GroupViewHolder {
        TextView label_group_normal;
    }

    public class ChildViewHolder {
        TextView lable_total_profit, lable_my_profit, lable_date_time;
        LinearLayout lin_bottom;
    }
}

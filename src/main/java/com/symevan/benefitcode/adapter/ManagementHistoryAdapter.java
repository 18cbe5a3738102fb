/*
 * Shows a list of history periods, each as a tappable title row with the period's start and end
 * dates joined by "~", above a block of name/value rows built from that period's content list.
 * getView rebuilds both blocks on every bind, then reads a per-position flag in list_choose to
 * decide whether the content block is hidden. Tapping the title flips that flag, updates the
 * visibility at once and reports the position to an optional AdapterListener. getCount must run
 * before getView for a position, because getCount is what fills list_choose with entries.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.ManagementHistoryInfo;
import com.symevan.benefitcode.interfaces.AdapterListener;
import com.symevan.benefitcode.utils.ViewUtils;

import java.util.ArrayList;

public class ManagementHistoryAdapter extends BaseAdapter {

    /**
     * One flag per row position: true means the content block is collapsed (GONE), and false, the
     * default, means it is shown.
     */
    ArrayList<Boolean> list_choose = new ArrayList<Boolean>();
    private Context mContext;
    private ArrayList<ManagementHistoryInfo> mlist = null;
    AdapterListener adapterListener;

    public ManagementHistoryAdapter(Context context) {
        this.mContext=context;
    }
    public ManagementHistoryAdapter(Context mContext, ArrayList<ManagementHistoryInfo> mlist) {
        this.mContext= mContext;
        this.mlist = mlist;
    }

    public void setAdapterList(ArrayList<ManagementHistoryInfo> mlist) {
        this.mlist = mlist;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Besides counting, each call appends one false flag per item, so list_choose has at least
        // mlist.size() entries when getView indexes it. A null or empty list yields 0 and adds
        // nothing.
        int pos = 0;
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                list_choose.add(false);
            }
            pos = mlist.size();
        }
        return pos;
    }

    @Override
    public Object getItem(int arg0) {
        return (mlist != null && mlist.size() > 0) ? mlist.get(arg0) : null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.management_history_item_layout, null);
            holder. title_layout =  convertView.findViewById(R.id.item_title_layout);
            holder. content_layout =  convertView.findViewById(R.id.item_content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebuilding here, rather than only when the view is created, keeps a recycled row from
        // showing the previous position's dates and entries.
        addTitleLayout(holder. title_layout,position);
        addContentLayout(holder. content_layout,position);
        holder.content_layout.setVisibility(list_choose.get(position) ? View.GONE : View.VISIBLE);

        // The listener is replaced on every bind so that a recycled row toggles and reports its
        // current position, not the one it was first created for.
        holder. title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_choose.set(position, !list_choose.get(position));
                if (list_choose.get(position)) {
                    holder.content_layout.setVisibility(View.GONE);
                } else {
                    holder.content_layout.setVisibility(View.VISIBLE);
                }
                if (adapterListener != null) {
                    adapterListener.onLeftClick(position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {

        LinearLayout title_layout, content_layout;
    }

    /**
     * The removeAllViews call below stops repeated binds of the same row from stacking title views
     * on top of each other.
     */
    private void addTitleLayout(LinearLayout title_layout, int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.have_item_title_layout, null);
        TextView hint_time_tv =  view.findViewById(R.id.hint_time_tv);
        hint_time_tv.setText(mlist.get(pos).getStartDate() + "~" +mlist.get(pos).getEndDate());
        ViewUtils.setViewSize(mContext,hint_time_tv,0,120,1);
        ViewUtils.setViewSize(mContext,title_layout,0,120,1);
        title_layout.removeAllViews();
        title_layout.addView(view);
    }
    private void addContentLayout(LinearLayout content_layout,int pos) {
        ArrayList<ManagementHistoryInfo.ContentInfo> infoArrayList = mlist.get(pos).getList();
        content_layout.removeAllViews();
        if(infoArrayList != null && infoArrayList.size() > 0) {
            for (int i = 0; i < infoArrayList.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.have_two_tv_layout_item, null);
                TextView left_hint_tv =  view.findViewById(R.id.left_hint_tv);
                TextView right_hint_tv =  view.findViewById(R.id.right_hint_tv);
                left_hint_tv.setText(infoArrayList.get(i).getName());
                right_hint_tv.setText(infoArrayList.get(i).getValue());
                ViewUtils.setViewSize(mContext,left_hint_tv,0,120,1);
                ViewUtils.setViewSize(mContext, right_hint_tv, 0, 120, 1);
                content_layout.addView(view);
            }
            // The height passed scales with the entry count, matching the 120 given to each row:
            // three entries give 360. A null or empty list passes 0 instead.
            ViewUtils.setViewSize(mContext, content_layout, 0, infoArrayList.size() * 120, 1);
        }else {
            //待定操作
            ViewUtils.setViewSize(mContext, content_layout, 0, 0, 1);
        }
    }
    public AdapterListener getAdapterListener() {
        return adapterListener;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}

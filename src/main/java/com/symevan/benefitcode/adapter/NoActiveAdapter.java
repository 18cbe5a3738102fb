/*
 * Lists records that have not been activated, showing each one's agency name, agency id and
 * creation date with two action buttons per row. The buttons forward the row position to an
 * AdapterListener: the call button goes to onLeftClick and the send button to onRightClick,
 * leaving the action to the caller. Rows are reused through a ViewHolder stored as the view tag,
 * and setList replaces the data and refreshes the list.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.NoActiveInfo;
import com.symevan.benefitcode.interfaces.AdapterListener;

import java.util.ArrayList;

public class NoActiveAdapter extends BaseAdapter {

    ArrayList<NoActiveInfo> mlist;
    Context mContext;
    /**
     * Must be set through setInfoDialogListener before any button is tapped, because the click
     * handlers call it without a null check.
     */
    AdapterListener infoDialogListener;

    public NoActiveAdapter(Context context, ArrayList<NoActiveInfo> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    public NoActiveAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give a count of zero.
        int post = 0;
        if (mlist != null && mlist.size() > 0) {
            post = mlist.size();
        }
        return post;
    }

    @Override
    public Object getItem(int i) {
        return (mlist != null && mlist.size() > 0) ? mlist.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.open_no_active_list_item, null);
            holder.mechanism_name_tv = view.findViewById(R.id.mechanism_name_tv);
            holder.mechanism_num_tv = view.findViewById(R.id.mechanism_num_tv);
            holder.mechanism_time_tv = view.findViewById(R.id.mechanism_time_tv);
            holder.mechanism_call_tv = view.findViewById(R.id.mechanism_call_tv);
            holder.mechanism_send_tv = view.findViewById(R.id.mechanism_send_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mechanism_name_tv.setText(mlist.get(i).getAgencyName());
        holder.mechanism_num_tv.setText(mlist.get(i).getAgencyId());
        holder.mechanism_time_tv.setText(mlist.get(i).getCreateDate());
        // Both listeners are reassigned on each bind so that a recycled row reports its current
        // position i.
        holder.mechanism_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialogListener.onLeftClick(i);
            }
        });
        holder.mechanism_send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialogListener.onRightClick(i);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView mechanism_name_tv, mechanism_num_tv, mechanism_time_tv, mechanism_call_tv, mechanism_send_tv;
    }

    public AdapterListener getInfoDialogListener() {
        return infoDialogListener;
    }

    public void setInfoDialogListener(AdapterListener infoDialogListener) {
        this.infoDialogListener = infoDialogListener;
    }

    /**
     * Returns the adapter's own list reference, the same object the rows are built from.
     */
    public ArrayList<NoActiveInfo> getList() {
        return mlist;
    }

    public void setList(ArrayList<NoActiveInfo> mlist) {
        this.mlist = mlist;
        this.notifyDataSetChanged();
    }
}

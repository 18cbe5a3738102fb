/*
 * Shows a list of login user types, each row with a name and an image that Glide loads from a URL,
 * and one row drawn as selected. setHilightedItem stores the selected index, falling back to 0 for
 * a null list or an index past the end. It does not call notifyDataSetChanged, so the caller must
 * refresh the list before the new highlight appears.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symevan.benefit.R;
import com.symevan.benefitcode.model.AppUserTypeBean;

import java.util.List;

public class CompleteUserInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppUserTypeBean.DataBean.ResultListBean> resultListBeen;
    /**
     * Starts at 0, so the first row is highlighted until setHilightedItem is called.
     */
    private int hilightedId;

    public CompleteUserInfoAdapter(Context mContext, List<AppUserTypeBean.DataBean.ResultListBean> mresultListBeen) {
        this.mContext = mContext;
        this.resultListBeen = mresultListBeen;
    }


    public void setHilightedItem(int position) {
        if (resultListBeen == null) {
            hilightedId = 0;
        } else if (position >= resultListBeen.size()) {
            hilightedId = 0;
        } else {
            hilightedId = position;
        }
    }

    @Override
    public int getCount() {
        return (resultListBeen != null && resultListBeen.size() != 0) ? resultListBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole list rather than the element at position, or null when the list is
        // null or empty.
        return (resultListBeen != null && resultListBeen.size() != 0) ? resultListBeen : null;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.complete_user_info_item, null);
            viewHolder.iv_item_type = (ImageView) convertView.findViewById(R.id.iv_item_type);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.lv_item_type = (LinearLayout) convertView.findViewById(R.id.lv_item_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item_name.setText(resultListBeen.get(position).getLoginAppUserName());
        String imgurl=resultListBeen.get(position).getLoginAppUserUrl();
        // Every bind sets both looks, so a recycled row that was highlighted returns to the
        // unselected background and gray text.
        if (hilightedId == position) {
            viewHolder.lv_item_type.setBackgroundResource(R.mipmap.login_app_user_selected);
            viewHolder.tv_item_name.setTextColor(mContext.getResources().getColor(R.color.bg_blue));
        } else {
            viewHolder.lv_item_type.setBackgroundResource(R.mipmap.login_app_user_unselected);
            viewHolder.tv_item_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Loads the image as a bitmap and caches the source data on disk. Passing the recycled
        // ImageView to into replaces any earlier request for that view.
        Glide.with(mContext).load(imgurl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv_item_type);
        return convertView;
    }

    class ViewHolder {
        LinearLayout lv_item_type;
        TextView tv_item_name;
        ImageView iv_item_type;
    }
}

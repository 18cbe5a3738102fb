/*
 * Lists TemplateBean rows, each showing a business type and one value. The value comes from
 * getCostValue when the type is exactly "cost", and from getFrValue otherwise. The list is given
 * through the third constructor or setAdapterList, and getView reuses rows through a ViewHolder
 * stored as the view's tag.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.TemplateBean;

import java.util.ArrayList;

public class TemplateDetailAdapter extends BaseAdapter {
    Context context;
    ArrayList<TemplateBean> templateList;
    protected boolean cansilding;
    /**
     * Defaults to "" so that the constructors which don't take a type show the FR value. The match
     * against "cost" is case-sensitive.
     */
    private String type="";
    public TemplateDetailAdapter(Context context){
        this.context = context;
    }

    public TemplateDetailAdapter(Context context,String type){
        this.context = context;
        this.type = type;
    }

    public TemplateDetailAdapter(Context context, ArrayList<TemplateBean> agentList){
        this.context = context;
        templateList = agentList;
    }

    /**
     * Replaces the list and redraws at once. Passing null empties the view, because getCount then
     * returns 0.
     */
    public void setAdapterList(ArrayList<TemplateBean> agentList) {
        this.templateList = agentList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 while no list is set keeps the ListView from calling getItem or getView on a
        // null list.
        return templateList!=null?templateList.size():0;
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
        ViewHolder viewHolder = null ;
        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // its tag is reused.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_template_item, null);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_rate = (TextView) convertView.findViewById(R.id.tv_item_rate);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_item_name.setText(templateList.get(position).getBusinessType());
        // Only the exact string "cost" chooses the cost value. Any other type, "" included, shows
        // the FR value.
        if("cost".equals(type)){
            viewHolder.tv_item_rate.setText(templateList.get(position).getCostValue());
        }else{
            viewHolder.tv_item_rate.setText(templateList.get(position).getFrValue());
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_item_name;//业务名称
        TextView tv_item_rate;//费率
    }
}

/*
 * Shows transaction types as rows with a coloured swatch, a name and a percentage. Each
 * TransactionTypeInfo supplies its colour as a string, which is parsed by Color.parseColor. The
 * list is set through setTransactionData, which refreshes the view; until then the adapter reports
 * no rows.
 */
package com.symevan.benefitcode.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.TransactionTypeInfo;

import java.util.List;

public class TransactionTypeAdapter extends BaseAdapter {
	Activity mContext;
	List<TransactionTypeInfo> typeInfo;

	public TransactionTypeAdapter(Activity context) {
		this.mContext = context;
	}

	public void setTransactionData(List<TransactionTypeInfo> infos) {
		this.typeInfo = infos;
		notifyDataSetChanged();
	}

	/**
	 * Fills the swatch's background shape with the given colour. The view's background must be a
	 * GradientDrawable, or the cast fails. mutate() gives this view its own drawable state, so
	 * recolouring one row does not change other rows that share the same background resource.
	 */
	public void setImageViewShapeStrokeColor(ImageView imageView, int color) {

		GradientDrawable bgShape = (GradientDrawable) imageView.getBackground().mutate();
		bgShape.setColor(color);
	}

	@Override
	public int getCount() {

		return typeInfo != null ? typeInfo.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return typeInfo != null ? typeInfo.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_transaction_type_layout, null);
			holder.type_color_iv = (ImageView) convertView
					.findViewById(R.id.type_color_iv);
			holder.type_name_tv = (TextView) convertView
					.findViewById(R.id.type_name_tv);
			holder.type_percent_tv = (TextView) convertView
					.findViewById(R.id.type_percent_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Color.parseColor accepts forms such as "#1e96f2". It throws IllegalArgumentException on
		// an unknown colour string, which would abort this bind.
		String colorStr = typeInfo.get(position).getColor();
		setImageViewShapeStrokeColor(holder.type_color_iv,
				Color.parseColor(colorStr));
		holder.type_name_tv.setText(typeInfo.get(position).getName());
		holder.type_percent_tv.setText(typeInfo.get(position).getPercent());

		return convertView;
	}

	class ViewHolder {
		ImageView type_color_iv;
		TextView type_name_tv;
		TextView type_percent_tv;
	}

}

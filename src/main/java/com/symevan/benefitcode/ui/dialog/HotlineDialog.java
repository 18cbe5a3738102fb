/*
 * Takes the numbers in the constructor and, in onCreate, builds one tappable row per number,
 * inflated into the list container. A single click listener serves the rows and the cancel button.
 * It always dismisses first; for a row it then opens the dialer with that row's number, read from
 * its tag, while cancel only dismisses.
 */
package com.symevan.benefitcode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;

/**
 * 客服热线：列出热线号码，点一个号码就打开拨号界面拨打它，取消则关闭。
 */
public class HotlineDialog extends Dialog {

	private Context mContext;
	private String[] phoneInfo;
	private LinearLayout hotline_list;
	private Button hotline_cancel;

	public HotlineDialog(Context context, int themeResId, String[] phoneInfo) {
		super(context, themeResId);
		this.mContext = context;
		this.phoneInfo = phoneInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_hotline);

		hotline_list = (LinearLayout) findViewById(R.id.hotline_list);
		hotline_cancel = (Button) findViewById(R.id.hotline_cancel);
		hotline_cancel.setOnClickListener(clickListenter);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		if (phoneInfo != null) {
			for (String phone : phoneInfo) {
				// Null and blank entries are skipped, so [" 123 ", " ", null] yields a single row
				// showing "123".
				if (phone == null || phone.trim().isEmpty()) {
					continue;
				}
				TextView item = (TextView) inflater.inflate(R.layout.dialog_hotline_item, hotline_list, false);
				item.setText(phone.trim());
				// The trimmed number is stored as the tag; the click listener reads it back to
				// build the tel: URI.
				item.setTag(phone.trim());
				item.setOnClickListener(clickListenter);
				hotline_list.addView(item);
			}
		}
	}

	View.OnClickListener clickListenter = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			dismiss();
			// Excluding the cancel button by identity keeps it from dialing even if its layout
			// gives it a tag.
			if (view != hotline_cancel && view.getTag() != null) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + view.getTag()));
				// NEW_TASK lets the dialer start even when mContext is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	};
}

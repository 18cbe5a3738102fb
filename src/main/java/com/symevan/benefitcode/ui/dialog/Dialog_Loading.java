package com.symevan.benefitcode.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.symevan.benefit.R;

/**
 * The "loading" dialog shown while a request or a download runs.
 */
public class Dialog_Loading extends Dialog {

	public Dialog_Loading(Context context) {
		super(context, R.style.my_dialog);
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
	}
}

/*
 * Generic alert with an optional title, an optional body and up to two buttons, each given as text
 * at construction. When onCreate builds the layout, a null or empty text hides the matching view.
 * Callers attach their own click handling through the public cancel_button and confirm_button
 * fields once onCreate has assigned them.
 */
package com.symevan.benefitcode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;

public class Dialog_Alert extends Dialog {

	private TextView title_textview, body_textview;
	private LinearLayout confirm_lin;
	public Button cancel_button, confirm_button;
	private	String title, body, cancel, confirm;

	public Dialog_Alert(Context _context, String _title, String _body,
			String _cancel, String _confirm) {
		super(_context, R.style.my_dialog);
		this.title = _title;
		this.body = _body;
		this.cancel = _cancel;
		this.confirm = _confirm;

		setCanceledOnTouchOutside(false);

	}

	/**
	 * Can only run after onCreate, because body_textview is assigned there. Unlike onCreate, it
	 * leaves the view's height and scrolling as they are.
	 */
	public void setBody(String _body) {
		this.body = _body;
		if (this.body == null || this.body.isEmpty()) {
			body_textview.setVisibility(View.GONE);
		} else {
			body_textview.setVisibility(View.VISIBLE);
			body_textview.setText(body);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_alert2);

		title_textview = (TextView) findViewById(R.id.title_textview);
		body_textview = (TextView) findViewById(R.id.body_textview);

		cancel_button = (Button) findViewById(R.id.cancel_button);
		confirm_button = (Button) findViewById(R.id.confirm_button);
		confirm_lin = (LinearLayout) findViewById(R.id.confirm_lin);

		if (title == null || title.isEmpty()) {
			title_textview.setVisibility(View.GONE);
		} else {
			title_textview.setText(title);
		}
		if (body == null || body.isEmpty()) {
			body_textview.setVisibility(View.GONE);
		} else {
			body_textview.setText(body);
			// A fixed height of 400 pixels together with a scrolling movement method lets a long
			// body scroll inside the view instead of stretching the dialog.
			body_textview.setHeight(400);
			body_textview.setMovementMethod(ScrollingMovementMethod.getInstance());   //设置滚动可显示全部内容
		}

		// With no cancel text, confirm_lin is hidden as well as the cancel button.
		if (cancel == null || cancel.isEmpty()) {
			cancel_button.setVisibility(View.GONE);
			confirm_lin.setVisibility(View.GONE);
		} else {
			confirm_lin.setVisibility(View.VISIBLE);
			cancel_button.setText(cancel);
		}

		if (confirm == null || confirm.isEmpty()) {
			confirm_button.setVisibility(View.GONE);
		} else {
			confirm_button.setText(confirm);
		}
	}

}

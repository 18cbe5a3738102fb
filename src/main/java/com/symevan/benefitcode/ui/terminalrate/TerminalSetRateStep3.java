/*
 * Shows a success page after rates are saved. The back arrow is hidden, so only the two buttons
 * leave the page. The main button opens TerminalSetRateStepOne to set rates again. The right
 * "finish" button sets result code 8888 and closes this screen, so a screen that opened it for a
 * result can check that code.
 */
package com.symevan.benefitcode.ui.terminalrate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefitcode.base.BaseUIActivity;

public class TerminalSetRateStep3 extends BaseUIActivity {

	private Button activity_next_bt;
	private ImageView set_rate_success_iv;
	private TextView reset_rate_hint_tv;

	@Override
	public void initModule() {
		super.initModule();
		this.config("set_rate_step3", "set_rate_success_title",true);
	}

	@Override
	public void initModuleView() {
		super.initModuleView();
		this.setTitleLeftGone();
		this.setRightName(getResourceString("activity_finish"));
		activity_next_bt=(Button) this.getViewById("activity_next_bt");
		set_rate_success_iv=(ImageView) this.getViewById("set_rate_success_iv");
		reset_rate_hint_tv=(TextView) this.getViewById("reset_rate_hint_tv");
		reset_rate_hint_tv.setTextColor(this.getTextColor("theme_hint_gray"));
		
		this.changeButtonStyle(activity_next_bt, true);
		activity_next_bt.setText(this.getResourceString("set_rate_success_next"));
		activity_next_bt.setOnClickListener(this);
	}
	

	@Override
	public void doClick(View view) {
		super.doClick(view);
		if(activity_next_bt==view){
			this.startBaseActivity(TerminalSetRateStepOne.class);
		}
	}

	@Override
	public void setRightOnclick() {
		super.setRightOnclick();
		setResult(8888);
		finish();
	}

}

/*
 * Confirms that a sub-agency was opened, reusing the rate-success layout with a step bar and a
 * share hint. initModule reads the register URL, the agency id and the agency name from the
 * intent, and doClick uses them. Depending on the inherited BUTTONFLAG, the main button either
 * shares the URL or opens cost setup in TerminalSetRateStep2. The link text always shares, and the
 * right title button returns to the main screen.
 */
package com.symevan.benefitcode.ui.terminalopen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefitcode.presenter.TerminalOpenPresent;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.view.SetStepLayout;

/**
 * 开通下级成功后提示页面；
 */
public class OpenNextMechanismSuccess extends TerminalOpenPresent {
	
	private SetStepLayout setStepLayout;
	private TextView set_rate_hint_tv;
	private TextView reset_rate_hint_tv;
	private TextView reset_hint_to_shape_tv;
	
	private ImageView set_rate_success_iv;
	
	private String url;
	private String agencyId;
	private String agencyName;
	

	@Override
	public void initModule() {
		super.initModule();
		this.config("set_rate_step3", "open_next_success",true);
		// These extra keys must match the ones the starting screen put in the intent; a missing
		// key leaves the field without a value.
		url=IntentDataUtils.getStringData(getIntent(), "registerUrl");
		agencyId=IntentDataUtils.getStringData(getIntent(), "agentbranchid");
		agencyName=IntentDataUtils.getStringData(getIntent(), "agentname");
	}

	@Override
	public void initModuleView() {
		super.initModuleView();
		this.setTitleLeftBack();
		this.setRightName(getResourceString("activity_finish"));
		
		activity_next_bt=(Button) this.getViewById("activity_next_bt");
		set_rate_success_iv=(ImageView) this.getViewById("set_rate_success_iv");
		set_rate_hint_tv=(TextView) this.getViewById("set_rate_hint_tv");
		reset_rate_hint_tv=(TextView) this.getViewById("reset_rate_hint_tv");
		setStepLayout=(SetStepLayout) this.getViewById("setStepLayout");
		reset_hint_to_shape_tv=(TextView) this.getViewById("reset_hint_to_shape_tv");
		terminal_down_success_next_tv=(TextView) this.getViewById("terminal_down_success_next_tv");
		
		this.changeButtonStyle(activity_next_bt, true);
		activity_next_bt.setText(this.getResourceString("open_next_bt"));
		set_rate_hint_tv.setText(this.getResourceString("open_next_success_hint"));
		reset_rate_hint_tv.setText(this.getResourceString("open_next_success_this"));
		reset_hint_to_shape_tv.setText(this.getResourceString("open_next_success_to_share"));
		reset_hint_to_shape_tv.setTextColor(this.getTextColor("theme_hint_gray"));
		reset_rate_hint_tv.setTextColor(this.getTextColor("theme_blue"));
		
		setStepLayout.setHintData(this.getResourceString("set_step1"),
				this.getResourceString("set_step2"), this.getResourceString("set_step3"),
				this.getResourceString("set_step4"));

		setStepLayout.setStepColor(1);
		
		// Hides the success image that the shared layout shows and shows the step bar and share
		// hint in its place.
		set_rate_success_iv.setVisibility(View.GONE);
		setStepLayout.setVisibility(View.VISIBLE);
		reset_hint_to_shape_tv.setVisibility(View.VISIBLE);
		
		activity_next_bt.setOnClickListener(this);
		terminal_down_success_next_tv.setOnClickListener(this);
	}

	@Override
	public void setRightOnclick() {
		super.setRightOnclick();
		this.backToMainActivity();
	}

	@Override
	public void doClick(View view) {
		super.doClick(view);
		if(activity_next_bt==view){
			// The inherited BUTTONFLAG picks the action: 0 shares the register URL and 1 opens
			// cost setup for this agency. Any other value does nothing.
			if(BUTTONFLAG==0){
				this.doShare(url, "");
				// SHAREFALG records where a share started: 0 for the main button, 1 for the link
				// text.
				SHAREFALG=0;
			}else if(1==BUTTONFLAG){
				// These keys are the ones TerminalSetRateStep2 reads from its extras; settype
				// "COST" selects its agency-cost branch.
				Bundle bundle = new Bundle();
				bundle.putString("settype", "COST");
				bundle.putString("agentbranchid", agencyId);
				bundle.putString("agentname", agencyName);
				this.startBaseActivity(TerminalSetRateStep2.class,bundle);
				this.backToMainActivity();
			}
		}else if(terminal_down_success_next_tv==view){
			//分享
			SHAREFALG=1;
			this.doShare(url, "");
		}
	}
}

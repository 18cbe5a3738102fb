/*
 * Collects a name for a new sub-agency and submits it through the inherited doOpenDownAgency.
 * afterTextChanged keeps the latest accepted text in next_name, and the button click checks that
 * value before sending. The title's right button opens the list of agencies not yet activated.
 */
package com.symevan.benefitcode.ui.terminalopen;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symevan.benefitcode.presenter.TerminalOpenPresent;
import com.symevan.benefitcode.utils.LogUtil;

/**
 * 开通下级机构
 */
public class OpenNextMechanism extends TerminalOpenPresent{
	
	private String next_name;
	private EditText open_next_name_et;

	@Override
	public void initModule() {
		super.initModule();
		this.config("open_next_mechanism_layout", "open_next_title",true);
		
	}

	@Override
	public void initModuleView() {
		super.initModuleView();
		this.setTitleLeftBack();
		this.setRightName(getResourceString("no_active"));
		
		activity_next_bt=(Button) this.getViewById("activity_next_bt");
		open_next_name_et=(EditText) this.getViewById("open_next_name_et");
		this.addTextChangedListener(open_next_name_et);
		
		this.changeButtonStyle(activity_next_bt, true);
		
		activity_next_bt.setOnClickListener(this);
	}

	@Override
	public void afterTextChanged(EditText editText, Editable s) {
		super.afterTextChanged(editText, s);
		String inputStr = s.toString();
		// Text longer than 50 characters does not update next_name, so the last value of 50
		// characters or fewer stays. For example, typing a 51st character keeps the 50-character
		// name. Clearing the field sets next_name to "", which the click check rejects.
		if (inputStr != null && inputStr.length() <= 50) {
			next_name = inputStr;
		}
	}

	@Override
	public void setRightOnclick() {
		super.setRightOnclick();
		this.startBaseActivity(NotActiveMechanism.class);
	}

	@Override
	public void doClick(View view) {
		super.doClick(view);
		if (activity_next_bt == view) {
			// An empty or never-typed name shows a prompt toast instead of sending the request.
			if(next_name!=null&&next_name.length()>0){
				this.doOpenDownAgency(next_name);
			}else{
				LogUtil.showToast(this, this.getResourceString("mechanism_name_toshow"));
			}
		}
	}

}

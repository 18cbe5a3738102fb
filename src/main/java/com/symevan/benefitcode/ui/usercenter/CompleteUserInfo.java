/*
 * Form that completes the user's profile. Name and ID number are required, email is optional, and
 * the mobile number and branch appear only as hints filled from saved data. Watchers on the ID and
 * name fields restyle the confirm button as the text changes, and the confirm click validates
 * again before calling completeUserInfo. Skipping clears the cache and returns result code 8871.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;

/**
 * 完善用户信息
 * */
public class CompleteUserInfo extends UsercenterPresenter {

	private EditText et_mobile_no;
	private EditText et_branch_name;
	private EditText et_name_info;
	private EditText et_id_info;
	private EditText et_email_info;
	private TextView tv_tips;
	/**
	 * Read from the "isAutoLogin" extra; false when no extras arrive or the key is absent.
	 */
	boolean isAutoLogin = false;

	/**
	 * 加载模块资源文件
	 */
	@Override
	public void initModule() {
		config("completeuserinfo", "complete_user_info_title", true);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			isAutoLogin = bundle.getBoolean("isAutoLogin");
		}
	}

	/**
	 * 初始化模块页面控件
	 */
	@Override
	public void initModuleView() {
		et_mobile_no = (EditText) getViewById("et_mobile_no");
		et_branch_name = (EditText) getViewById("et_branch_name");

		et_name_info = (EditText) getViewById("et_name_info");
		et_id_info = (EditText) getViewById("et_id_info");

		et_email_info = (EditText) getViewById("et_email_info");

		tv_tips = (TextView) getViewById("tv_tips");
		// The saved "zhanghao" preference, empty by default, is shown only as a hint; doClick
		// later submits this hint, not any typed text, as the mobile number.
		String strPhone = PreferenceUtil.getInstance(this).getString("zhanghao", "");
		et_mobile_no.setHint(strPhone);
		et_branch_name.setHint(QtpayAppData.getInstance(this).getBranchName());

		tv_tips.setText(Html.fromHtml("* 为了确保您经营数据的<font color=\"#f85f5f\">私密性</font>，重置密码的<font color=\"#f85f5f\">安全性</font>，" +
				"分润反馈的<font color=\"#f85f5f\">真实性</font>，请填写本人真实信息！一经提交，不可修改！"));

		setOnClickOfView("btn_sure", "tv_ignore");
		setTitleLeftGone();
		// Starts with the inactive style because both required fields are empty.
		changeButtonStyle((Button) getViewById("btn_sure"), false);
		addTextChangedListener(et_id_info);
		addTextChangedListener(et_name_info);
	}

	@Override
	public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
		String strIdInfo = et_id_info.getText().toString();
		String strName = et_name_info.getText().toString();
		// Reads both fields on every change, whichever one fired, so clearing either field reverts
		// the style.
		if (StringUnit.checkStrValid(strIdInfo) && StringUnit.checkStrValid(strName)) {
			changeButtonStyle((Button) getViewById("btn_sure"), true);
		} else {
			changeButtonStyle((Button) getViewById("btn_sure"), false);
		}
	}

	/**
	 * Checks run in this order: empty ID, ID rejected by IDCardValidate, then a name shorter than
	 * two characters; only the first failure is toasted. For example, a valid ID with the name "A"
	 * gives the name toast.
	 */
	private boolean checkInput() {
		boolean ret = false;
		String strIdInfo = et_id_info.getText().toString();
		String strName = et_name_info.getText().toString();
		if (strIdInfo == null || "".equals(strIdInfo)) {
			showToast(getResourceString("please_enter_id_number"));
		} else if (!IDCardValidate(strIdInfo)) {
			showToast(getResourceString("please_enter_the_correct_id_number"));
		} else if (strName == null || strName.length() < 2) {
			showToast(getResourceString("user_toast_name_info"));
		} else {
			ret = true;
		}
		return ret;
	}

	@Override
	public void doClick(View view) {
		int id = view.getId();
		if (id == getViewId("id", "btn_sure")) {
			if (checkInput()) {
				// Email is passed without any check, and the mobile number comes from the hint, so
				// text typed into that field is not sent.
				completeUserInfo(et_name_info.getText().toString(), et_id_info.getText().toString(), et_email_info.getText().toString(), et_mobile_no.getHint().toString());
			}
		} else if (id == getViewId("id", "tv_ignore")) {
			clearCache();
			setResult(8871);
			finish();
		}
	}

}

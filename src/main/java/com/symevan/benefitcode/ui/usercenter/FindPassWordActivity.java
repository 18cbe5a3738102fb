/*
 * Password recovery form. Typing a valid phone number triggers a branch lookup, and the branch is
 * then resolved to an agencyId either by matching the branch text or by a pick from a dropdown
 * list. Code requests go out as SMS twice and after that through a voice dialog. The next button
 * validates every field, the resolved agencyId and the code, then starts RetrievePasswordActivity
 * for a result with all values as extras. onTextChanged, doClick and the list click listener all
 * write the shared phone and agencyId fields, so the last writer decides what is sent.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.AgencyIdBean;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.StringUnit;

/**
 * 找回密码
 * */
public class FindPassWordActivity extends UsercenterPresenter {
	private EditText et_phone, et_name, et_idcard, et_yanzhengma;// 手机号 姓名 身份证 验证码
	private TextView tv_tishi;// 验证码提示

	private String phone, realName, certPid, mobileMac;
	/**
	 * Counts SMS code requests made in this activity; doClick switches to the voice dialog once it
	 * reaches 2.
	 */
	int codetime = 0;
	/**
	 * Empty means no branch is resolved, and checkInput then refuses to continue.
	 */
	private String agencyId = "";

	private EditText et_branch;
	private String branchName;
	private ListView login_branch_listview;
	private ImageView branch_iv_get;
	private LinearLayout login_branch_select;
	private UsercenterPresenter.BranchListAdapter branchListAdapter;
	/**
	 * True while the dropdown is open; changeBranchListVisibility reads it to decide whether to
	 * open or close.
	 */
	private boolean branchShow = false;

	/**
	 * 加载模块资源文件
	 */
	@Override
	public void initModule() {
		config("findpassword_layout", "find_password_str", true);
		setCanClicked(true);
	}

	/**
	 * 初始化模块页面控件
	 */
	@Override
	public void initModuleView() {
		et_phone = (EditText) getViewById("et_phone");
		et_name = (EditText) getViewById("et_name");
		et_idcard = (EditText) getViewById("et_idcard");
		et_yanzhengma = (EditText) getViewById("et_yanzhengma");
		tv_tishi = (TextView) getViewById("tv_tishi");
		et_branch = (EditText) getViewById("et_branch");
		branch_iv_get = (ImageView) getViewById("branch_iv_get");
		login_branch_select = (LinearLayout) getViewById("login_branch_select");
		login_branch_listview = (ListView) getViewById("login_branch_listview");

		tv_speech = (TextView) getViewById("tv_speech");
		setOnClickOfView("backbutton_layout", "tv_tishi", "reg_tv_cannot", "bt_next", "branch_iv_get", "reg_tv_cannot", "tv_speech");
		// The superclass shows its code countdown in tv_tishi.
		super.setTimerShowTextView(tv_tishi);
		addTextChangedListener(et_phone);
		addTextChangedListener(et_idcard);
		addTextChangedListener(et_name);
		addTextChangedListener(et_yanzhengma);
		addTextChangedListener(et_branch);
		changeButtonStyle((Button) getViewById("bt_next"), false);
		// The voice-code link starts greyed out and unclickable.
		tv_speech.setClickable(false);
		tv_speech.setTextColor(getResources().getColor(R.color.text_a));
	}

	@Override
	public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
		if (editText == et_phone) {
			// Any phone change discards the resolved branch, because the branch list belongs to
			// the old number.
			agencyId = "";
			if (StringUnit.checkPhoneNumValid(s)) {
				GetAgencyIdRequest(s.toString(), et_branch);
			} else {
				branchShow = false;
				if (getAgencyIdList() != null) {
					getAgencyIdList().clear();
				}
				// An invalid number closes the dropdown and empties both the list and the branch
				// text, so a stale branch cannot be submitted.
				clearInput(et_branch);
				login_branch_select.setVisibility(View.GONE);
				branch_iv_get.setImageResource(getViewId("mipmap", "start_select"));
			}
		} else if (et_branch == editText) {
			// The id follows the branch text: it is taken from the entry whose name matches it.
			agencyId = "";
			if (getAgencyIdList() != null) {
				// With two entries and branch text that matches neither, agencyId stays empty and
				// checkInput later shows the branch hint.
				for (AgencyIdBean.DataBean.ResultListBean bean : getAgencyIdList()) {
					if (s.toString().equals(bean.getAgencyName())) {
						agencyId = bean.getAgencyId();
						break;
					}
				}
			}
			// When no branch matches and the lookup returned exactly one, that branch's id
			// is taken automatically.
			if ("".equals(agencyId) && getAgencyIdList() != null && getAgencyIdList().size() == 1) {
				agencyId = getAgencyIdList().get(0).getAgencyId();
			}

		}

		phone = et_phone.getText().toString().replace(" ", "");
		String strBranch = et_branch.getText().toString();
		String strName = et_name.getText().toString();
		String strIDcard = et_idcard.getText().toString();
		String strMac = et_yanzhengma.getText().toString();
		// The button style depends only on checkStrValid accepting all five texts; agencyId and
		// the field formats are checked later by checkInput.
		if (StringUnit.checkStrValid(phone) && StringUnit.checkStrValid(strBranch) && StringUnit.checkStrValid(strName) && StringUnit.checkStrValid(strIDcard) && StringUnit.checkStrValid(strMac)) {
			changeButtonStyle((Button) getViewById("bt_next"), true);
		} else {
			changeButtonStyle((Button) getViewById("bt_next"), false);
		}
	}

	@Override
	public void doClick(View view) {
		int id = view.getId();

		// Re-read on every click, so each action below uses the phone as currently typed, with
		// spaces removed.
		phone = et_phone.getText().toString().replace(" ", "");
		if (id == getViewId("id", "branch_iv_get")) {
			if (StringUnit.checkPhoneNumValid(phone)) {
				changeBranchListVisibility();
			} else {
				showToast("请输入11位有效手机号");
			}

		} else if (id == getViewId("id", "backbutton_layout")) {
			finish();

		} else if (id == getViewId("id", "tv_tishi")) {//获取验证码
			if (StringUnit.checkPhoneNumValid(phone)) {
				// For example, at codetime 0 and at 1 a tap sends an SMS request and counts up; at
				// 2 every further tap opens the voice dialog instead.
				if (codetime < 2) {
					getMobileMac(phone, "UserRegister");
					codetime++;
				} else {

					speechDialog();
				}
			} else {
				showToast(getResourceString("please_enter_correct_phone_number"));
			}
		} else if (id == getViewId("id", "reg_tv_cannot")) {

			showMyDialog();
		} else if (id == getViewId("id", "bt_next")) {
			tootherActivity();
		} else if (id == getViewId("id", "tv_speech")) {//语音验证码
			if (StringUnit.checkPhoneNumValid(phone)) {
				getSpeechMac(phone);
			} else {
				showToast(getResourceString("please_enter_correct_phone_number"));
			}
		}
	}

	@Override
	public void onInfoDialogRightButtonClicked() {
		super.onInfoDialogRightButtonClicked();

		// Uses the phone field last set by doClick or onTextChanged.
		if (StringUnit.checkPhoneNumValid(phone)) {
			getSpeechMac(phone);
		} else {
			showToast(getResourceString("please_enter_correct_phone_number"));
		}
	}

	public void changeBranchListVisibility() {
		// Opens only when the dropdown is closed and the list has entries; any other state,
		// including an empty or null list, closes it.
		if (!branchShow && getAgencyIdList() != null && getAgencyIdList().size() > 0) {
			branchShow = true;
			branch_iv_get.setImageResource(R.mipmap.start_select_up);
			login_branch_select.setVisibility(View.VISIBLE);
			// The adapter and item listener are created on first open; later opens only refresh
			// the adapter.
			if (branchListAdapter == null) {
				branchListAdapter = new UsercenterPresenter.BranchListAdapter();
				login_branch_listview.setAdapter(branchListAdapter);
				login_branch_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						et_branch.setText(getAgencyIdList().get(position).getAgencyName());
						branchShow = false;
						branch_iv_get.setImageResource(R.mipmap.start_select);
						login_branch_select.setVisibility(View.GONE);
						// Set after setText, so the clicked entry's id remains even when the text
						// watcher matched an earlier entry with the same name.
						agencyId = getAgencyIdList().get(position).getAgencyId();
					}
				});
			} else {
				branchListAdapter.notifyDataSetChanged();
			}
		} else {
			branchShow = false;
			branch_iv_get.setImageResource(R.mipmap.start_select);
			login_branch_select.setVisibility(View.GONE);
		}
	}

	/**
	 * 检查验证码
	 * **/
	public boolean checkMobileMac() {
		boolean iscontinue = false;
		mobileMac = et_yanzhengma.getText().toString();
		// Only the length is checked: four or more characters pass.
		if (mobileMac != null && mobileMac.length() >= 4) {
			iscontinue = true;
		} else {
			showToast(getResourceString("please_enter_the_correct_verification_code"));
		}
		return iscontinue;
	}

	public boolean checkInput() {
		boolean ret = false;
		phone = et_phone.getText().toString().replace(" ", "");
		realName = et_name.getText().toString().replace(" ", "");
		certPid = et_idcard.getText().toString().replace(" ", "");
		branchName = et_branch.getText().toString();

		// Checks run in this order and only the first failure is toasted; branch text that has not
		// been resolved to an agencyId fails the same way as an empty branch.
		if (!StringUnit.checkPhoneNumValid(phone)) {
			showToast("请输入11位有效手机号");
		} else if (branchName == null || "".equals(branchName) || agencyId == null || "".equals(agencyId)) {
			showToast(getResourceString("login_hint_branch"));
		} else if (realName == null || realName.length() < 2) {
			showToast(getResourceString("user_toast_name_info"));
		} else if (certPid == null || "".equals(certPid)) {
			showToast(getResourceString("please_enter_id_number"));
		} else if (!IDCardValidate(certPid)) {
			showToast(getResourceString("please_enter_the_correct_id_number"));
		} else {
			ret = true;
		}
		return ret;
	}

	/**
	 * 重置密码
	 * **/
	private void tootherActivity() {

		// checkMobileMac runs only when checkInput passes, so at most one toast appears per tap.
		if (checkInput() && checkMobileMac()) {
			Intent intent = new Intent(this, RetrievePasswordActivity.class);
			intent.putExtra("phone", phone);
			intent.putExtra("realName", realName);
			// The certificate type is fixed at "01" for every request.
			intent.putExtra("certType", "01");
			intent.putExtra("certPid", certPid);
			intent.putExtra("mobileMac", mobileMac);
			intent.putExtra("type", "findpwd");
			intent.putExtra("agencyId", agencyId);
			// Launched with request code 8888.
			startActivityForResult(intent, 8888);
		}
	}
}

/*
 * Lets the user bind a phone number to the current customer. A tap requests an SMS code through
 * promptXml; when that response arrives, the request button is hidden and a one-second countdown
 * starts. The bind button then sends the phone, the code and the customer id through promptJson.
 * The Timer ticks on its own thread and hands each remaining-seconds value to timehandler, which
 * is the only code here that touches the countdown views. The "pagetag" extra decides which
 * analytics events fire, whether the skip link is shown and where a successful bind leads, and
 * every exit sets the need-bind flag to "0".
 */
package com.symevan.benefitcode.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.net.RequestXmlUtils;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import plugins.webview.Scene_Main;

public class BindAccount extends UsercenterPresenter {
	@BindView(R.id.account_et_username)
	EditText et_phone;

	@BindView(R.id.vcode_et_code)
	EditText et_code;

	@BindView(R.id.code_tv_time)
	TextView tv_code;

	@BindView(R.id.tv_ignore)
	TextView tv_ignore;

	@BindView(R.id.tv_tips)
	TextView tv_tips;


	/**
	 * Null until the first code response arrives; each later response cancels and replaces it, so
	 * only one countdown runs at a time.
	 */
	private Timer timer;
	private boolean is_see = false;
	private String phone, mobileMac;
	/**
	 * Stays empty when no extras arrive and becomes null when the extras lack the key; in both
	 * cases every tag comparison fails, so no analytics event fires and the skip link stays
	 * hidden.
	 */
	private String pagetag = "";
	private String myBindApplication = "";

	@OnClick(R.id.code_iv_get)
	void getMsgCode() {
		if ("Login".equals(pagetag)) {
			doUmeng("frb0001_002");
		} else if ("Feedback".equals(pagetag)) {
			doUmeng("frb0007_005");
		} else if ("Bind".equals(pagetag)) {
			doUmeng("frb0007_003");
		}

		// Only the trimmed length is checked here, so any eleven characters pass;
		// CheckIfTheArgumentIsValid removes spaces rather than trimming.
		if (et_phone.getText().toString().trim().length() == 11) {
			phone = et_phone.getText().toString().trim();
			promptXml(true, RequestXmlUtils.getInstance(this).getMobileMac(phone, "UserRegister"));

		} else {
			LogUtil.showToast(this, getResources().getString(R.string.please_enter_correct_phone_number));
		}

	}

	@OnClick(R.id.btn_bind)
	void toRegister() {
		if ("Login".equals(pagetag)) {
			doUmeng("frb0001_003");
		} else if ("Feedback".equals(pagetag)) {
			doUmeng("frb0007_006");
		} else if ("Bind".equals(pagetag)) {
			doUmeng("frb0007_004");
		}
		if (CheckIfTheArgumentIsValid()) {
			sendBind();
		}
	}

	@OnClick(R.id.tv_ignore)
	void toIgnore() {
		if ("Login".equals(pagetag)) {
			doUmeng("frb0001_004");
		}

		QtpayAppData.getInstance(this).setIsNeedBind("0");
		// Returns the same result code, 8870, as backignore, so the caller sees skipping and
		// backing out alike; only this path logs an event, and only from Login.
		setResult(8870);

		finish();
	}

	@OnClick(R.id.backbutton_layout)
	void backignore() {
		QtpayAppData.getInstance(this).setIsNeedBind("0");
		setResult(8870);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindaccount);
		ButterKnife.bind(this);
		initView();

	}


	/**
	 * Created on the main thread with the activity, so messages posted from the Timer thread are
	 * handled where views may be changed; msg.what carries the seconds left.
	 */
	Handler timehandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what > 0) {
				tv_code.setVisibility(View.VISIBLE);
				tv_code.setText(getResources().getString(R.string.resend) + "(" + msg.what + ")");
			} else {
				timer.cancel();
				findViewById(R.id.code_iv_get).setVisibility(View.VISIBLE);
				tv_code.setVisibility(View.GONE);
			}
		}
	};

	private void initView() {
		editTextclick();
		setTitleName(R.string.bind_account);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			pagetag = bundle.getString("pagetag");
		}

		if ("Login".equals(pagetag)) {
			tv_ignore.setVisibility(View.VISIBLE);
		} else {
			tv_ignore.setVisibility(View.GONE);
		}
		tv_tips.setText(Html.fromHtml("* 为了确保您经营数据的<font color=\"#f85f5f\">私密性</font>，重置密码的<font color=\"#f85f5f\">安全性</font>，" +
				"分润反馈的<font color=\"#f85f5f\">真实性</font>，瑞花蜜邀请您绑定真实的用户信息，不要忽略您的致富良机。"));
	}

	/**
	 * Takes the phone with spaces removed and the raw code. For example, "123 4567 8901" becomes
	 * eleven characters and passes, while a three-digit code gives a toast and false. The phone is
	 * checked first, so at most one toast appears.
	 */
	public boolean CheckIfTheArgumentIsValid() {
		boolean isParamValid = false;
		phone = et_phone.getText() + "";
		phone = phone.replace(" ", "");
		mobileMac = et_code.getText().toString();
		if (phone != null && phone.length() == 11) {
			if (mobileMac != null && mobileMac.length() >= 4) {
				isParamValid = true;
			} else {
				LogUtil.showToast(this, "请输入正确的验证码");
			}
		} else {
			LogUtil.showToast(this, getResources().getString(R.string.please_enter_the_11_phone_numbers));
		}

		return isParamValid;
	}

	private void sendBind() {
		// Uses the phone and mobileMac fields that CheckIfTheArgumentIsValid has just filled, so
		// it runs only after that check passes.
		promptJson(RequestJsonUtils.getInstance(this).frAccountBind(phone, mobileMac,
				QtpayAppData.getInstance(this).getCustomerId()), NetData.class);

	}

	/**
	 * 获取验证码倒计时
	 */
	public void startCountdown() {

		TimerTask task = new TimerTask() {

			// Each tick posts this value and then decrements it, so ticks carry 60, 59, down to 0.
			// The first tick comes one second after scheduling, so the button reappears about 61
			// seconds after the response.
			int secondsRremaining = 60;

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = secondsRremaining--;
				timehandler.sendMessage(msg);
			}

		};
		// timer must be non-null here; doAfterRequestXmlSuccess creates a fresh one just before
		// this call.
		timer.schedule(task, 1000, 1000);
	}

	@Override
	protected void doAfterRequestXmlSuccess(String application, HashMap<String, String> resultmap) {
		if ("GetMobileMac.Rsp".equals(application)) {
			LogUtil.showToast(this, getResponseFromHashMap(resultmap, "application"));
			findViewById(R.id.code_iv_get).setVisibility(View.GONE);
			if (timer != null) {
				timer.cancel();
			}
			// Drops ticks from the previous countdown that are still queued, so an old value
			// cannot overwrite the restarted count.
			timehandler.removeCallbacksAndMessages(null);
			timer = null;
			timer = new Timer();

			startCountdown();
		}
	}

	@Override
	protected void doAfterRequestJsonSuccess(String application, NetData netData) {
		if ("FRAccountBind.Rsp".equals(application)) {

			QtpayAppData.getInstance(this).setIsNeedBind("0");
			if ("Login".equals(pagetag)) {
				// From the login flow the main scene opens; otherwise the caller receives result
				// code 59.
				startActivity(new Intent(this, Scene_Main.class));
			} else {
				setResult(59);
			}
			finish();
		}
	}

	@Override
	protected void doAfterRequestJsonFail(String application) {
		// Keeps the name of the failed request before the superclass handles the failure.
		myBindApplication = application;
		super.doAfterRequestJsonFail(application);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		// Cancelling the timer and clearing queued messages keeps countdown ticks from reaching
		// views after destruction.
		timehandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void editTextclick() {


		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		et_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {


			}
		});
	}
}

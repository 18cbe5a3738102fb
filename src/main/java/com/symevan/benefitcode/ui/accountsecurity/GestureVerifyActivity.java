/*
 * Shows a gesture-unlock screen that checks the drawn pattern against the stored gesture value,
 * with GestureContentView doing the drawing and checking and reporting back through callbacks. A
 * match either closes the screen or logs in with the account values saved in preferences through
 * the presenter's sendLoginRequestToServer. onFinished then returns RESULT_OK and closes down to
 * the main scene. Wrong patterns are counted, and the fifth one clears login and gesture state and
 * sends the user to the login page, as do the forget link and the back key once confirmed.
 * initBaseData turns a JSON string into a Scene_Main launch intent plus static tab configuration.
 */
package com.symevan.benefitcode.ui.accountsecurity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.ui.dialog.Dialog_Alert;
import com.symevan.benefitcode.ui.gesture.GestureContentView;
import com.symevan.benefitcode.ui.gesture.GestureDrawline;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plugins.webview.Scene_Main;

/** 手势密码验证界面 */
public class GestureVerifyActivity extends UsercenterPresenter implements View.OnClickListener {

	public static final String			PARAM_PHONE_NUMBER	= "PARAM_PHONE_NUMBER";
	public static final String			PARAM_INTENT_CODE	= "PARAM_INTENT_CODE";

	/**
	 * Static, so it is shared by every instance: init sets it true and onDestroy sets it false,
	 * and other code can read it without a reference to this activity.
	 */
	public static boolean				IS_SHOW				= false;	// 判断当前是否显示

	/** 手势密码显示模块 */
	private FrameLayout					mGestureContainer;

	/** 提示 */
	private TextView					mTextTip;

	/** 手势源密码 */
	private String						result;

	/** 忘记手势密码 */
	private TextView					mTextChange;

	/** 声明手势界面对象 */
	private GestureContentView			mGestureContentView;

	/** 计次 */
	private int							mTimers				= 0;

	/** 调用是否需要登录 */
	public boolean						IsNeedLogin			= false;

	/** 头像 圆形图 */
	private CircleImageView				iv_head;

	/** 默认头像bitmap */
	private Bitmap						errorBitmap;

	/**
	 * init must run before doUserPhoto, because doUserPhoto passes iv_head, which only init looks
	 * up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_gesture);
		init();
		doUserPhoto();
	}

	/**
	 * setIntent makes later getIntent calls see the new intent, but only IsNeedLogin is re-read
	 * here, so the stored gesture in result keeps the value read in init.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent != null) {
			Bundle bd = intent.getExtras();
			if (bd != null) {
				IsNeedLogin = bd.getBoolean("IsNeedLogin", false);
			}
		}
	}

	/**
	 * IsNeedLogin stays false when the launching intent has no extras or no "IsNeedLogin" key.
	 */
	public void init() {
		if (getIntent().getExtras() != null) {
			IsNeedLogin = getIntent().getExtras().getBoolean("IsNeedLogin", false);
		}

		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
		mTextTip = (TextView) findViewById(R.id.text_tip);
		// Read once per init; GestureContentView receives this value and decides between
		// checkedSuccess and checkedFail with it.
		result = QtpayAppData.getInstance(getApplicationContext()).getGesterpassworld();
		mTextChange = (TextView) findViewById(R.id.text_forget_gesture);
		iv_head = (CircleImageView) findViewById(R.id.user_logo);
		IS_SHOW = true;

		// 忘记手势密码
		mTextChange.setOnClickListener(this);

		errorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.android_default_head);

		mGestureContentView = new GestureContentView(this, true, result, new GestureDrawline.GestureCallBack() {

			@Override
			public void onGestureCodeInput(String inputCode) {

			}

			@Override
			public void checkedSuccess() {
				// Success clears the pattern at once (0 ms) before deciding where to go.
				mGestureContentView.clearDrawlineState(0L);
				// Example: logged in and IsNeedLogin false finishes this screen. Not logged in, or
				// launched with IsNeedLogin true, goes to doLogin instead.
				if (QtpayAppData.getInstance(getApplicationContext()).isLogin() && !IsNeedLogin) {
					finish();
				} else {
					doLogin();
				}
			}

			@Override
			public void checkedFail() {
				mTimers++;
				// The wrong pattern stays drawn for 1300 ms before it clears, while the tip text
				// shakes.
				mGestureContentView.clearDrawlineState(1300L);
				mTextTip.setVisibility(View.VISIBLE);
				// Shows the running count, e.g. the third wrong pattern shows 3 in the message.
				mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误" + mTimers + "次</font>"));
				// 左右移动动画
				Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
				mTextTip.startAnimation(shakeAnimation);
				// 输入错误次数达到5次 跳转到登录页面
				if (mTimers == 5) {
					// 清除登录状态和手势密码
					QtpayAppData.getInstance(getApplicationContext()).setAutoLogin(false);
					// On the fifth failure only (equality, so later failures do not repeat it),
					// auto-login, the login flag and the stored gesture are all reset before
					// jumping to login.
					QtpayAppData.getInstance(getApplicationContext()).setLogin(false);
					QtpayAppData.getInstance(getApplicationContext()).setGesterpassworld("");
					jumpToLoginPagerActivity(true, null);
				}
			}
		});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
	}

	/**
	 * Shared by initDialog and exit; exit replaces it with a new dialog on each call.
	 */
	private Dialog_Alert alert;

	/**
	 * Confirm clears the stored gesture and opens login with "ResetGesturePassword", while cancel
	 * only dismisses. The dialog cannot be cancelled by touching outside or pressing back.
	 */
	private void initDialog() {
		alert = new Dialog_Alert(GestureVerifyActivity.this, "提示", "忘记手势密码", "取消", "确定");
		alert.setCancelable(false);
		alert.show();
		alert.confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				QtpayAppData.getInstance(getApplicationContext()).setGesterpassworld("");
				jumpToLoginPagerActivity(true, "ResetGesturePassword");

			}
		});
		alert.cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget_gesture:
			// The dialog is built lazily. After exit has run, alert is non-null, so this branch
			// reshows the dialog exit created.
			if (alert == null) {
				initDialog();
			} else {
				alert.show();
			}

			break;
		default:
			break;
		}
	}

	/** 请求头像信息 */
	public void doUserPhoto() {
		// The "zhanghao" preference, or "" if absent, is stored as the mobile number before
		// getUserPhoto runs.
		String phone = PreferenceUtil.getInstance(GestureVerifyActivity.this).getString("zhanghao", "");
		QtpayAppData.getInstance(this).setMobileNo(phone);
		getUserPhoto("1", iv_head);
	}

	/** 手势登录 */
	public void doLogin() {
		// If either saved "mima" or "zhanghao" is empty, no request is sent. The gesture is
		// cleared and the login page opens instead. Otherwise the outcome arrives later through
		// onFinished.
		String pwd = PreferenceUtil.getInstance(this).getString("mima", "");
		String phone = PreferenceUtil.getInstance(this).getString("zhanghao", "");
		if (phone.equals("") || pwd.equals("")) {
			QtpayAppData.getInstance(getApplicationContext()).setGesterpassworld("");
			jumpToLoginPagerActivity(true, null);
			return;
		}
		super.sendLoginRequestToServer(phone, pwd, true);
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so the flag is false from the moment teardown starts.
		IS_SHOW = false;
		super.onDestroy();
	}

	/**
	 * Only success is handled; after a failed login request this screen stays open for another
	 * attempt.
	 */
	@Override
	public void onFinished(boolean isSucceed) {
		if (isSucceed) {
			// Lets a caller that started this screen for a result see the unlock as successful.
			setResult(RESULT_OK);
			finishCurrActivityBeforeSceneMain();
		}
	};

	/**
	 * 返回键弹出忘记手势密码对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never reaches super, so it cannot close this screen; it opens the forget-gesture
		// dialog and returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a fresh dialog on every back press with the same buttons and actions as initDialog,
	 * and stores it in alert.
	 */
	public void exit() {
		alert = new Dialog_Alert(GestureVerifyActivity.this, "提示", "忘记手势密码", "取消", "确定");
		alert.setCancelable(false);
		alert.show();
		alert.confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				QtpayAppData.getInstance(getApplicationContext()).setGesterpassworld("");
				jumpToLoginPagerActivity(true, "ResetGesturePassword");

			}
		});
		alert.cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
	}

	/**
	 * Null or empty input does nothing. Malformed JSON is caught and printed, and no scene is
	 * launched.
	 */
	public void initBaseData(String baseData) {
		try {
			if (baseData != null && !baseData.isEmpty()) {
				JSONObject jsonObj = new JSONObject(baseData);
				// 初始化模版时需要的数据
				String bottomMsg = "", floderName = "", pageName = "", finishLastScene = "";
				// Each key that is absent leaves its variable as "", so the intent extras below
				// are never null.
				if (jsonObj.has("bottomMsg")) {
					bottomMsg = jsonObj.getString("bottomMsg").toString();
				}
				if (jsonObj.has("floderName")) {
					floderName = jsonObj.getString("floderName");
				}
				if (jsonObj.has("pageName")) {
					pageName = jsonObj.getString("pageName");
				}
				if (jsonObj.has("finishLastScene")) {
					finishLastScene = jsonObj.getString("finishLastScene");
				}
				// 修改标题栏的数据
				String titleName = "";
				String titleNameColor = "";
				String titlebarColor = "";
				String backType = "";
				String backButtonName = "";
				String backButtonNameColor = "";
				String splitLineColor = "";
				String tipsButtonName = "";
				String tipsButtonNameColor = "";
				String tipsUrl = "";
				if (jsonObj.has("titleName")) {
					titleName = jsonObj.getString("titleName");
					if (titleName == null) {
						titleName = "";
					}
				}
				if (jsonObj.has("titleNameColor")) {
					titleNameColor = jsonObj.getString("titleNameColor");
					if (titleNameColor == null) {
						titleNameColor = "";
					}
				}
				if (jsonObj.has("titlebarColor")) {
					titlebarColor = jsonObj.getString("titlebarColor");
					if (titlebarColor == null) {
						titlebarColor = "";
					}
				}
				if (jsonObj.has("backType")) {
					backType = jsonObj.getString("backType");
					if (backType == null) {
						backType = "";
					}
				}
				if (jsonObj.has("backButtonName")) {
					backButtonName = jsonObj.getString("backButtonName");
					if (backButtonName == null) {
						backButtonName = "";
					}
				}
				if (jsonObj.has("backButtonNameColor")) {
					backButtonNameColor = jsonObj.getString("backButtonNameColor");
					if (backButtonNameColor == null) {
						backButtonNameColor = "";
					}
				}
				if (jsonObj.has("splitLineColor")) {
					splitLineColor = jsonObj.getString("splitLineColor");
					if (splitLineColor == null) {
						splitLineColor = "";
					}
				}
				if (jsonObj.has("tipsButtonName")) {
					tipsButtonName = jsonObj.getString("tipsButtonName");
					if (tipsButtonName == null) {
						tipsButtonName = "";
					}
				}
				if (jsonObj.has("tipsButtonNameColor")) {
					tipsButtonNameColor = jsonObj.getString("tipsButtonNameColor");
					if (tipsButtonNameColor == null) {
						tipsButtonNameColor = "";
					}
				}
				if (jsonObj.has("tipsUrl")) {
					tipsUrl = jsonObj.getString("tipsUrl");
					if (tipsUrl == null) {
						tipsUrl = "";
					}
				}

				// Only finishLastScene equal to "0", ignoring case, finishes this screen;
				// startActivity below still runs after finish. An absent key or any other value
				// keeps this screen under the new one.
				if (finishLastScene.equalsIgnoreCase("0"))
					finish();
				Intent intent = new Intent();
				intent.setClass(this, Scene_Main.class);

				intent.putExtra("floderName", floderName);
				// pageName is passed under the key "startPage", the key the scene maps below also
				// use.
				intent.putExtra("startPage", pageName);
				// 修改标题栏
				intent.putExtra("titleName", titleName);
				intent.putExtra("titleNameColor", titleNameColor);
				intent.putExtra("titlebarColor", titlebarColor);
				intent.putExtra("backType", backType);
				intent.putExtra("backButtonName", backButtonName);
				intent.putExtra("backButtonNameColor", backButtonNameColor);
				intent.putExtra("splitLineColor", splitLineColor);
				intent.putExtra("tipsButtonName", tipsButtonName);
				intent.putExtra("tipsButtonNameColor", tipsButtonNameColor);
				intent.putExtra("tipsUrl", tipsUrl);

				intent.putExtra("bottomMsg", bottomMsg);

				// The lists in this map line up by index: entry i of name pairs with entry i of
				// icon_on and icon_off.
				Map<String, ArrayList<String>> bottombarParam = new HashMap<String, ArrayList<String>>();
				// 放名称
				ArrayList<String> name = new ArrayList<String>();
				name.add("首页");
				name.add("云商");
				name.add("账户");
				bottombarParam.put("name", name);

				// 放选中图标
				ArrayList<String> icon_on = new ArrayList<String>();
				icon_on.add("http://www.appvendor.example/v3home_icon/android_icon/menu_1_a.png");
				icon_on.add("http://www.appvendor.example/v3home_icon/android_icon/menu_3_a.png");
				icon_on.add("http://www.appvendor.example/v3home_icon/android_icon/menu_4_a.png");
				bottombarParam.put("icon_on", icon_on);

				// 放未选中图标
				ArrayList<String> icon_off = new ArrayList<String>();
				icon_off.add("http://www.appvendor.example/v3home_icon/android_icon/menu_1.png");
				icon_off.add("http://www.appvendor.example/v3home_icon/android_icon/menu_3.png");
				icon_off.add("http://www.appvendor.example/v3home_icon/android_icon/menu_4.png");
				bottombarParam.put("icon_off", icon_off);

				// 放名称颜色
				ArrayList<String> name_color = new ArrayList<String>();
				String color_off = "#aaaaaa";
				String color_on = "#333333";
				// name_color holds two colors, unselected first and selected second, not one per
				// tab.
				name_color.add(color_off);
				name_color.add(color_on);
				bottombarParam.put("name_color", name_color);

				// Assigned to the static field before startActivity, so Scene_Main can read it
				// when it is created.
				Scene_Main.bottombarParam = bottombarParam;

				// Holds one map per tab, in the same order as the names above. Only the first tab
				// carries the title-bar values and its own folder and start page.
				ArrayList<Map<String, String>> sceneParam = new ArrayList<Map<String, String>>();

				Map<String, String> map = new HashMap<String, String>();
				map.put("classNameByAndroid", "plugins.webview.Fragment_WebView_HomePage");
				map.put("floderName", "Home");
				map.put("startPage", "index.html");
				map.put("titleName", titleName);
				map.put("titleNameColor", titleNameColor);
				map.put("titlebarColor", titlebarColor);
				map.put("backType", backType);
				map.put("backButtonName", backButtonName);
				map.put("backButtonNameColor", backButtonNameColor);
				map.put("splitLineColor", splitLineColor);
				map.put("tipsButtonName", tipsButtonName);
				map.put("tipsButtonNameColor", tipsButtonNameColor);
				map.put("tipsUrl", tipsUrl);
				// The first tab opens without login, and the other two are marked "YES".
				map.put("needLogin", "NO");
				sceneParam.add(map);

				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("classNameByAndroid", "com.qtpay.symevan.convenience.LiangPin");
				map1.put("needLogin", "YES");
				sceneParam.add(map1);

				Map<String, String> map2 = new HashMap<String, String>();
				map2.put("classNameByAndroid", "plugins.webview.Fragment_WebView_Account");
				map2.put("needLogin", "YES");
				sceneParam.add(map2);

				// Like bottombarParam, set before startActivity so the new scene sees this tab
				// list.
				Scene_Main.sceneParam = sceneParam;
				startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

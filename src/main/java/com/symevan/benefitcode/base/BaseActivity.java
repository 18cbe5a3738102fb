/*
 * Base for the app's screens: it sends server requests in a JSON or an XML form through Retrofit,
 * parses each reply and routes the outcome to overridable hooks keyed by a response name. A
 * request starts in exec or a prompt method, which checks connectivity, shows a loading dialog,
 * enqueues the call and keeps it in a list so onDestroy can cancel it. Reply code 0000 reaches
 * doAfterRequestSuccess, 0001 or 0002 opens the login screen (unless already on it) and wipes
 * stored login data, and other codes reach doAfterRequestFail with a negative string code. It also
 * asks for runtime permissions on resume, runs a per-second countdown after a verification-code
 * request, offers client updates and opens gesture verification after long absences.
 */
package com.symevan.benefitcode.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.symevan.benefit.R;
import com.symevan.benefitcode.json.JsonPackager;
import com.symevan.benefitcode.json.JsonPraser;
import com.symevan.benefitcode.model.BaseJavaBean;
import com.symevan.benefitcode.model.ClientUpdate;
import com.symevan.benefitcode.model.NewUserLogin;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.model.SelUserInfoQuery;
import com.symevan.benefitcode.net.SymevanApi;
import com.symevan.benefitcode.net.SymevanService;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.net.RequestUtils;
import com.symevan.benefitcode.net.RequestXmlUtils;
import com.symevan.benefitcode.net.RetrofitCallback;
import com.symevan.benefitcode.ui.UpdateApk;
import com.symevan.benefitcode.ui.accountsecurity.GestureVerifyActivity;
import com.symevan.benefitcode.ui.dialog.Dialog_Alert;
import com.symevan.benefitcode.ui.dialog.Dialog_Loading;
import com.symevan.benefitcode.ui.gesturelock.widget.ScreenObserver;
import com.symevan.benefitcode.ui.usercenter.LoginPageActivity;
import com.symevan.benefitcode.utils.CryptoUtils;
import com.symevan.benefitcode.utils.HttpsUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PermissionUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.benefitcode.xml.XmlPackager;
import com.symevan.benefitcode.xml.XmlParser;
import com.symevan.toolboxlibrary.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import plugins.webview.Scene_Main;

import retrofit2.Call;

/**
 * Subclasses override the empty hooks, such as doAfterRequestFail, hasPermitted or
 * processMacTimer, to react to results while the request flow stays here.
 */
public class BaseActivity extends FragmentActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * The update dialog now on screen; showUpdataDialogCustom returns early while it is showing,
	 * so update prompts never stack.
	 */
	private Dialog_Alert alert;
	/**
	 * Replaced by a fresh Timer in GetMobileMacSucceed and cancelled in onDestroy.
	 */
	private Timer macTimer;
	public Activity mActivity;

	public RebateApplication mApplication;

	private String apkpath;

	protected PermissionUtils permissionUtils;

	protected TextView tv_speech;

	protected String basePackageName = "com.symevan.benefitcode.ui.";

	private ScreenObserver mScreenObserver;

	protected Dialog_Loading progressDialog;
	/**
	 * These helpers and Retrofit services are built in field initializers, so they receive this
	 * activity before onCreate has run.
	 */
	public RequestJsonUtils reqJsonUtils = RequestJsonUtils.getInstance(this);
	private SymevanApi restJsonApi = new SymevanService().createJsonSymevanApi();
	public RequestXmlUtils reqXmlUtils = RequestXmlUtils.getInstance(this);
	private SymevanApi restXmlApi = new SymevanService().createXmlSymevanApi();

	/**
	 * One parser shared by every XML request of this activity; promptXml clears it before each
	 * send and doAfterRequestXmlFail reads its message and code afterwards.
	 */
	XmlParser parser = new XmlParser();

	/**
	 * Envelope of the latest JSON reply, reset when a JSON request starts; doAfterRequestJsonFail
	 * takes its description and code from here.
	 */
	private BaseJavaBean mBaseBean;

	/**
	 * Every call enqueued by this activity, kept so callCancel can cancel those still pending.
	 */
	private List<Call> calls = new ArrayList<Call>();

	/**
	 * When false, showToastMsg stays silent, which also mutes the network error toasts; showToast
	 * ignores this flag.
	 */
	protected boolean ISTOAST_MSG = true;
	protected boolean ISSHOW_DAILOG = true;

	/**
	 * Sent with the permission request made on resume and matched in onRequestPermissionsResult;
	 * results with other codes are ignored there.
	 */
	private static final int PERMISSON_REQUESTCODE = 0;

	protected UpdateApk updateApk = null;
	/**
	 * Checked on each resume until a denial clears isNeedCheck.
	 */
	protected String[] needPermissions = {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.GET_ACCOUNTS,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.WRITE_CONTACTS

	};

	protected BaseActivity CTX = BaseActivity.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mActivity = BaseActivity.this;
		super.onCreate(savedInstanceState);
		if (progressDialog == null) {
			progressDialog = new Dialog_Loading(mActivity);
			// Clearing the dim flag keeps the screen behind the loading dialog at full brightness.
			progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		mApplication = (RebateApplication) getApplication();
		mScreenObserver = new ScreenObserver(this);
		// Screen-off records a time stamp and screen-on measures the dark period from it, which
		// feeds loadGestureActivity.
		mScreenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
			public void onScreenOn() { doSomethingOnScreenOn(); }
			public void onScreenOff() { doSomethingOnScreenOff(); }
		});
	}

	/**
	 * Empty hook called right after the loading dialog is shown; a subclass overrides it to put
	 * the text on its dialog.
	 */
	public void setDialogText(String s) {

	}



	@Override
	protected void onDestroy() {

		// Cancels requests still in flight and stops the countdown timer before the activity is
		// torn down.
		callCancel();
		if (macTimer != null) macTimer.cancel();

		super.onDestroy();

		if (mScreenObserver != null) {
			mScreenObserver.stopScreenStateUpdate();
		}
	}

	public void showProgressDialog() {
		// Does nothing while the dialog is already showing, so overlapping requests share one
		// dialog and only the first sets its text.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
			setDialogText("加载中");
		}
	}

	public void showProgressDialog(CharSequence progressText) {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
			setDialogText(progressText.toString());
		}
	}

	/**
	 * Recreates the list if it is null, so a call is never dropped.
	 */
	public void addCalls(Call call) {
		if (calls == null) {
			calls = new ArrayList<>();
		}
		calls.add(call);
	}

	/**
	 * Already cancelled calls are skipped, and the list is cleared so it does not keep finished
	 * calls.
	 */
	private void callCancel() {
		LogUtil.printInfo("callCancel");
		if (calls != null && calls.size() > 0) {
			for (Call call : calls) {
				if (!call.isCanceled()) {
					call.cancel();
				}
			}
			calls.clear();
		}
	}

	public void dismissProgressDialog() {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Only timeouts, unknown hosts and missing files get a toast; any other throwable fails
	 * without one, but every case still reaches the JSON or XML failure path with a null response
	 * name.
	 */
	public void handleThrowble(Throwable t, boolean isJson) {
		if (t instanceof SocketTimeoutException) {
			showToastMsg("网络超时");
		} else if (t instanceof UnknownHostException
				|| t instanceof FileNotFoundException) {
			showToastMsg("网络异常，请重试");
		}

		if (isJson) {
			doAfterRequestJsonFail(null);
		} else {
			doAfterRequestXmlFail(null);
		}

	}


	public void promptXml(String xmlcallparam) {
		promptXml(true, xmlcallparam);
	}

	public void promptXml(boolean isProgress, String xmlcallparam) {

		// Cleared first so the failure path, including the no-network branch just below, cannot
		// report the previous reply's message.
		parser.clear();

		if (!checkNet(BaseActivity.this)) {
			doAfterRequestXmlFail(null);
			showToastMsg("请检查您的网络配置");
		} else {
			if (isProgress) {
				showProgressDialog();
			}

			// xmlcallparam is the packed request string that exec builds through RequestUtils.
			Call<String> call = restXmlApi.getxmlData(xmlcallparam);
			call.enqueue(new RetrofitCallback<String>() {

				@Override
				public void onSuccess(String model) {
					try {
						// A parse error is only printed; the result code check below then decides
						// the outcome.
						parser.parseResultXML(model);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (parser == null
							|| StringUtils.isBlank(parser.getResultCode())) {
						doAfterRequestXmlFail(null);
					} else if ("0000".equals(parser.getResultCode())) {

						doAfterRequestXmlSuccess(parser.getApplication(),
								parser.getHashMap());
					} else {
						// Codes 0001 and 0002 mean the login is no longer valid; a reply to the
						// login request itself gets a different toast from other requests before
						// the login handling runs.
						if ("0001".equals(parser.getResultCode())
								|| "0002".equals(parser.getResultCode())) {
							if ("FRUserLogin.Rsp".equals(parser
									.getApplication()))
								showToastMsg(getString(R.string.please_redo));
							else
								showToastMsg(getString(R.string.please_login_again));
							doAfterRequestLoginAnomaly(parser.getApplication());

						} else {
							// Any other code is a server-side failure; the parser still holds the
							// server's message, which doAfterRequestXmlFail shows and forwards.
							doAfterRequestXmlFail(parser.getApplication());
						}

					}

				}

				@Override
				public void onFailure(int code, String msg) {
					showToastMsg(msg);
					doAfterRequestXmlFail(null);
				}

				@Override
				public void onThrowable(Throwable t) {
					handleThrowble(t, false);
				}

				@Override
				public void onFinish() {
					dismissProgressDialog();
				}
			});
			// Kept so onDestroy can cancel it if the activity closes first.
			addCalls(call);
		}

	}

	public void promptJson(String jsoncallparam,
						   Class<? extends NetData> returnBeanType) {
		promptJson(true, jsoncallparam, returnBeanType);
	}

	public void promptJson(boolean isProgress, String jsoncallparam,
						   final Class<? extends NetData> returnBeanType) {

		// Cleared so a failure raised before any reply arrives, such as no network, carries no
		// stale description.
		mBaseBean = null;

		if (!checkNet(BaseActivity.this)) {
			showToastMsg("请检查您的网络配置");
			doAfterRequestJsonFail(null);
		} else {

			if (isProgress) {
				showProgressDialog();
			}

			Call<String> call = restJsonApi.getJsonData(jsoncallparam);
			call.enqueue(new RetrofitCallback<String>() {

				@Override
				public void onSuccess(String model) {

					// The reply is parsed twice: first into the common envelope to read the code
					// and response name, then, only on 0000, into the caller's bean type.
					mBaseBean = (BaseJavaBean) handleInput(model, BaseJavaBean.class);
					if (mBaseBean == null
							|| StringUtils.isBlank(mBaseBean.getRespCode())) {
						doAfterRequestJsonFail(null);
					} else {

						if ("0000".equals(mBaseBean.getRespCode())) {

							doAfterRequestJsonSuccess(
									mBaseBean.getApplication(),
									handleInput(model, returnBeanType));
						} else if ("0001".equals(mBaseBean.getRespCode())
								|| "0002".equals(mBaseBean.getRespCode())) {
							if ("FRUserLogin.Rsp".equals(mBaseBean.getApplication()))
								showToastMsg(getString(R.string.please_redo));
							else
								showToastMsg(getString(R.string.please_login_again));
							doAfterRequestLoginAnomaly(mBaseBean
									.getApplication());
						} else {
							doAfterRequestJsonFail(mBaseBean.getApplication());
						}

					}

				}

				@Override
				public void onFailure(int code, String msg) {
					showToastMsg(msg);
					doAfterRequestJsonFail(null);
				}

				@Override
				public void onThrowable(Throwable t) {
					handleThrowble(t, true);
				}

				@Override
				public void onFinish() {
					dismissProgressDialog();
				}
			});

			addCalls(call);

		}

	}

	/**
	 * Scans the entries in order and returns the value of the first key equal to tagName, or null
	 * when no key matches.
	 */
	public String getResponseFromHashMap(HashMap<String, String> resultHashMap,
										 String tagName) {
		String value = null;

		resultHashMap.entrySet();

		Iterator<Map.Entry<String, String>> iter = resultHashMap.entrySet()
				.iterator();

		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			if (tagName.equals(entry.getKey())) {
				value = entry.getValue();
				break;

			}
		}

		return value;
	}

	/**
	 * Returns null instead of throwing when the JSON cannot be mapped, so callers treat null as a
	 * failed parse.
	 */
	public NetData handleInput(String inputString,
							   Class<? extends NetData> returnBeanType) {
		NetData mNetData = null;
		try {

			mNetData = JsonPraser.getInstance().get(inputString, returnBeanType);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mNetData;
	}

	/**
	 * All three success overloads call ptrFrameRefreshComplete and then the single Object-typed
	 * doAfterRequestSuccess hook.
	 */
	protected void doAfterRequestXmlSuccess(String application,
											HashMap<String, String> resultHashMap) {
		ptrFrameRefreshComplete();
		doAfterRequestSuccess(application, resultHashMap);
	}

	protected void doAfterRequestJsonSuccess(String application,
											 String respdata) {
		ptrFrameRefreshComplete();
		doAfterRequestSuccess(application, respdata);
	}

	protected void doAfterRequestJsonSuccess(String application,
											 NetData netData) {
		ptrFrameRefreshComplete();
		doAfterRequestSuccess(application, netData);
	}

	/**
	 * With a non-empty server message the hook gets "-1" and an Intent carrying msg and errorCode;
	 * without one it gets "-3" and no data.
	 */
	protected void doAfterRequestXmlFail(String application) {
		if (parser != null && parser.getResultMsg() != null
				&& parser.getResultMsg().isEmpty() == false) {
			showToastMsg(parser.getResultMsg());
			Intent intent = new Intent();
			intent.putExtra("msg", parser.getResultMsg());
			intent.putExtra("errorCode", parser.getResultCode());
			doAfterRequestFail(application, "-1", intent);
		} else {
			doAfterRequestFail(application, "-3", null);
		}

		ptrFrameRefreshComplete();
	}

	/**
	 * Unlike the XML path, a missing description yields "-1" when no response name is known and
	 * "-3" otherwise; for example with no network mBaseBean is null and application is null, so
	 * the hook gets "-1" with no Intent.
	 */
	protected void doAfterRequestJsonFail(String application) {
		if (mBaseBean != null && mBaseBean.getRespDesc() != null
				&& mBaseBean.getRespDesc().isEmpty() == false) {
			showToastMsg(mBaseBean.getRespDesc());
			Intent intent = new Intent();
			intent.putExtra("msg", mBaseBean.getRespDesc());
			intent.putExtra("errorCode", mBaseBean.getRespCode());
			doAfterRequestFail(application, "-1", intent);
		} else {
			if (application == null) {
				doAfterRequestFail(application, "-1", null);
			} else {
				doAfterRequestFail(application, "-3", null);
			}
		}
		ptrFrameRefreshComplete();
	}

	/**
	 * Order: report "-4" to the hook, open the login screen unless this is it, finish with result
	 * 8888 unless this is Scene_Main, and clear stored login data in every branch.
	 */
	protected void doAfterRequestLoginAnomaly(String application) {
		ptrFrameRefreshComplete();
		doAfterRequestFail(application, "-4", null);
		if (!(this instanceof LoginPageActivity)) {
			startActivity(new Intent(BaseActivity.this, LoginPageActivity.class));
			if (!(this instanceof Scene_Main)) {
				setResult(8888);
				finish();
			}
		}

		clearCache();
	}

	public String getAppUserType() {
		return QtpayAppData.getInstance(CTX).getLoginAppUserType();
	}

	public void clearCache() {
		// The history key is built from the user type twice, the customer id and a fixed suffix,
		// so this line must run before those values are blanked below.
		PreferenceUtil.getInstance(BaseActivity.this).saveString(
				getAppUserType()
						+ getAppUserType()
						+ QtpayAppData
						.getInstance(BaseActivity.this)
						.getCustomerId() + "searhhistory", "");
		QtpayAppData.getInstance(BaseActivity.this)
				.setAutoLogin(false);
		QtpayAppData.getInstance(this).setLogin(false);
		QtpayAppData.getInstance(this).setRealName("");
		QtpayAppData.getInstance(this).setMobileNo("");
		QtpayAppData.getInstance(this).setPhone("");
		QtpayAppData.getInstance(this).setCheckrange("");
		QtpayAppData.getInstance(this).setAuthenFlag("");
		QtpayAppData.getInstance(this).setBranchId("");
		QtpayAppData.getInstance(this).setIsNeedBind("");
		QtpayAppData.getInstance(this).setCustomerId("");
		QtpayAppData.getInstance(this).setAgencyId("");
		QtpayAppData.getInstance(this).setLoginAppUserType("");
		QtpayAppData.getInstance(this).setLoginAppUserName("");
		PreferenceUtil.getInstance(this).saveString("zhanghao", "");
	}

	protected void ptrFrameRefreshComplete() {
	}

	/**
	 * True only when an active network exists, reports connected and is in state CONNECTED; any
	 * exception yields false.
	 */
	public static boolean checkNet(Context c) {
		boolean netState = false;
		ConnectivityManager connectivity = null;
		try {
			connectivity = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						netState = true;
					}
				}
			}
		} catch (Exception e) {

		}
		return netState;
	}

	/**
	 * Cleared after a denial so later resumes, including the return from the settings screen, do
	 * not request again.
	 */
	private boolean isNeedCheck = true;

	@Override
	protected void onResume() {

		super.onResume();

		if (isNeedCheck) {
			checkPermissions(needPermissions);
		}

		// onStop writes false here when the app has left the foreground; the read defaults to
		// false, so the first resume also stores true.
		isForeGround = getBooleanInfof(CTX, ISFOREGROUND_KEY);

		// Coming back from the background: mark the app as in the foreground again
		if (!isForeGround) {
			saveBoolean(CTX, ISFOREGROUND_KEY, true);
		}

	}

	/**
	 * Asks for all denied permissions in one request; when none are denied, hasPermitted runs at
	 * once.
	 */
	private void checkPermissions(String... permissions) {
		List<String> needRequestPermissonList = findDeniedPermissions(permissions);
		if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
			ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(
					new String[needRequestPermissonList.size()]),
					PERMISSON_REQUESTCODE);
		}else{
			hasPermitted();
		}

	}

	/**
	 * A permission is listed when it is not granted, or when the system says a rationale should be
	 * shown for it.
	 */
	private List<String> findDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissonList = new ArrayList<String>();
		for (String perm : permissions) {
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
				needRequestPermissonList.add(perm);
			}
		}
		return needRequestPermissonList;
	}

	/**
	 * An empty result array counts as all granted.
	 */
	private boolean verifyPermissions(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any denial shows the settings dialog and stops the resume checks; a full grant calls
		// hasPermitted.
		if (requestCode == PERMISSON_REQUESTCODE) {
			if (!verifyPermissions(grantResults)) {
				showMissingPermissionDialog();
				isNeedCheck = false;
			} else {
				hasPermitted();
			}
		}
	}

	public void hasPermitted() {
	}

	/**
	 * Not cancellable, so the user must choose: the negative button finishes this activity and the
	 * positive one opens the app's settings page.
	 */
	private void showMissingPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.notifyTitle);
		builder.setMessage(R.string.notifyMsg);
		builder.setNegativeButton(R.string.notifycancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setPositiveButton(R.string.notifysetting, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				startAppSettings();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}

	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package URI picks this app's own details page.
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}

	public void showToastMsg(String msg) {
		if (getISTOAST_MSG())
			LogUtil.showToast(this, msg);

	}

	public boolean getISTOAST_MSG() {
		return ISTOAST_MSG;
	}

	public void setISTOAST_MSG(boolean ISTOAST_MSG) {
		this.ISTOAST_MSG = ISTOAST_MSG;
	}

	public boolean isISSHOW_DAILOG() {
		return ISSHOW_DAILOG;
	}

	public void setISSHOW_DAILOG(boolean ISSHOW_DAILOG) {
		this.ISSHOW_DAILOG = ISSHOW_DAILOG;
	}

	public String encryptUserPwd(String passWord) {
		// Hashes the password bytes in the platform default charset and lower-cases the digest
		// string.
		return CryptoUtils.getInstance().EncodeDigest(passWord.getBytes())
				.toLowerCase();
	}

	/**
	 * Encodes in UTF-8 form style, so "a b" becomes "a+b"; returns "" if encoding throws.
	 */
	public String encodeName(String name) {
		String parseName = "";
		try {
			parseName = URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return parseName;
	}


	public void doUserLogin(String username, String password) {

		// The number is stored as phone and mobile number before sending; agencyId comes from
		// stored app data, and the password leaves only as its digest.
		QtpayAppData.getInstance(this).setPhone(username);
		QtpayAppData.getInstance(this).setMobileNo(username);

		String appuserType = QtpayAppData.getInstance(CTX).getAgencyId();

		exec("FRUserLogin", true, NewUserLogin.class, new Param("mobileNo", username),
				new Param("userName", username), new Param("agencyId", appuserType), new Param(
						"passWord", encryptUserPwd(password)));

	}

	/**
	 * Sent as XML with no bean type; a success reply named GetMobileMac.Rsp starts the countdown
	 * through doAfterRequestSuccess.
	 */
	public void getMobileMac(String phoneNum, String appType) {
		QtpayAppData.getInstance(this).setPhone(phoneNum);
		QtpayAppData.getInstance(this).setMobileNo(phoneNum);
		exec("GetMobileMac", false, null, new Param("mobileNo", phoneNum), new Param("appType", appType));
	}

	/**
	 * The argument is sent under the parameter name tradeCode.
	 */
	public void getShareCode(String traceCode) {
		exec("GetShareCode", false, null, new Param("tradeCode", traceCode));
	}

	/**
	 * A success reply named ClientUpdate.Rsp is handed to getUpdateInfo.
	 */
	public void doClientUpdate() {
		exec("ClientUpdate", true, ClientUpdate.class);
	}

	public void sendXxUserInfoReq() {
		exec("SelUserInfoQuery", true, SelUserInfoQuery.class, new Param("transType", "00"));
	}

	public void sendXxUserInfoReq(String mobileNo, String transType) {
		exec("SelUserInfoQuery", true, SelUserInfoQuery.class, new Param("mobileNo", mobileNo),
				new Param("transType", transType));
	}

	/**
	 * isjson picks the packager and RequestUtils turns the name and params into the request
	 * string; the XML branch ignores beantype and always shows the loading dialog.
	 */
	public void exec(String reqName, boolean isjson, Class<? extends NetData> beantype,
					 Param... params) {
		if (isjson) {
			JsonPackager myjson = JsonPackager.getInstance(this);
			promptJson(RequestUtils.getInstance(this).sendRequestToServer(reqName, myjson, params), beantype);

		} else {
			XmlPackager xmlCall = XmlPackager.getInstance(this);
			promptXml(true, RequestUtils.getInstance(this).sendRequestToServer(reqName, xmlCall, params));
		}

	}

	/**
	 * Same as the variant above but with no params; the loading dialog is always shown.
	 */
	public void exec(String reqName, boolean isjson, Class<? extends NetData> beantype) {
		if (isjson) {
			JsonPackager myjson = JsonPackager.getInstance(this);
			promptJson(RequestUtils.getInstance(this).sendRequestToServer(reqName, myjson), beantype);

		} else {
			XmlPackager xmlCall = XmlPackager.getInstance(this);
			promptXml(true, RequestUtils.getInstance(this).sendRequestToServer(reqName, xmlCall));
		}

	}

	/**
	 * Same as exec with params, but no loading dialog is shown.
	 */
	public void execNoDailog(String reqName, boolean isjson, Class<? extends NetData> beantype,
							 Param... params) {
		if (isjson) {
			JsonPackager myjson = JsonPackager.getInstance(this);
			promptJson(false, RequestUtils.getInstance(this).sendRequestToServer(reqName, myjson, params), beantype);

		} else {
			XmlPackager xmlCall = XmlPackager.getInstance(this);
			promptXml(false, RequestUtils.getInstance(this).sendRequestToServer(reqName, xmlCall, params));
		}

	}

	/**
	 * Loads packageName plus "." plus className; returns null after printing the stack trace when
	 * the class cannot be loaded.
	 */
	public Class getClassInstanceByName(String packageName, String className) {
		Class tempclass = null;
		try {
			tempclass = Class.forName(packageName + "." + className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return tempclass;
	}

	public void showToast(String msg) {

		LogUtil.showToast(this, msg);

	}

	/**
	 * Hook for each countdown tick; msg.what holds the seconds remaining.
	 */
	public void processMacTimer(Message msg) {

	}

	/**
	 * macTimer must already exist, so GetMobileMacSucceed has to have run first.
	 */
	public void cancelMacTimer() {

		macTimer.cancel();
	}


	/**
	 * Built on the main thread, so ticks posted from the Timer thread reach processMacTimer on the
	 * main thread, where views may be touched.
	 */
	private Handler macTimehandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			processMacTimer(msg);
		}

	};


	/**
	 * The first tick comes after one second with what 60, then 59, 58 and so on each second; it
	 * keeps ticking until the timer is cancelled.
	 */
	private void startCountdown() {
		TimerTask task = new TimerTask() {
			int secondsRremaining = 60;

			public void run() {
				Message msg = new Message();
				msg.what = secondsRremaining--;
				macTimehandler.sendMessage(msg);

			}
		};
		macTimer.schedule(task, 1000, 1000);
	}

	public void GetMobileMacSucceed() {
		// A cancelled Timer refuses new tasks, so the old one is cancelled and a new one made
		// before scheduling.
		if (macTimer != null) macTimer.cancel();
		macTimer = new Timer();
		startCountdown();

	}

	public void doAfterClientUpdateReg() {
	}

	private void showUpdataDialogCustom(final String must, final String updateContent,
										final String updateUrl) {

		if (alert != null && alert.isShowing())
			return;
		// Only must equal to n or N gets a cancel label; any other value, null included, gets an
		// empty cancel label.
		if ("n".equals(must) || "N".equals(must))
			alert = new Dialog_Alert(CTX, "版本升级", updateContent, "取消", "确定");
		else
			alert = new Dialog_Alert(CTX, "版本升级", updateContent, "", "确定");
		alert.setCancelable(false);

		alert.show();
		alert.confirm_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();

				LogUtil.showLog("下载apk,开始更新");
				// An empty URL or no network skips the download and goes straight to
				// doAfterClientUpdateReg.
				if (updateUrl == null || updateUrl.length() <= 0
						|| !HttpsUtils.checkNet(CTX)) {
					LogUtil.printInfo("下载apk地址为空，无效或者为空");
					doAfterClientUpdateReg();
					return;
				}

				updateApk = new UpdateApk(CTX);

				// The APK goes to a folder under the external storage root, named by
				// getNameFromUrl.
				apkpath = Environment.getExternalStorageDirectory()
						+ File.separator + "ruihuami" + File.separator
						+ getNameFromUrl(updateUrl);

				updateApk.initDownloadDialog();

				updateApk.download(updateUrl, apkpath);
			}

		});

		alert.cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				alert.dismiss();

				doAfterClientUpdateReg();

			}
		});
	}

	public void getUpdateInfo(Object resultData) {

		// Missing data, a result code other than 0000, or a missing summary each end in
		// doAfterClientUpdateReg with no dialog.
		ClientUpdate mClientUpdate = (ClientUpdate) resultData;

		String updateContent = "";
		ClientUpdate.DataBean dataBean = mClientUpdate.getData();
		if (dataBean == null) {
			doAfterClientUpdateReg();
			return;
		}

		String resultCode = dataBean.getResultCode();
		if (resultCode == null || !"0000".equals(resultCode)) {

			doAfterClientUpdateReg();
			return;

		}

		List<ClientUpdate.DataBean.ResultBeanBean> resultBeans = dataBean.getResultBean();

		if (resultBeans != null) {

			for (int i = 0; i < resultBeans.size(); i++) {

				// Each entry's text gets a trailing newline, so entries "A" and "B" give "A\nB\n".
				updateContent += resultBeans.get(i).getUpdateContent() + "\n";

			}
		}

		ClientUpdate.DataBean.SummaryBean summaryBean = dataBean.getSummary();

		if (summaryBean == null) {

			LogUtil.printInfo("ClientUpdate.DataBean.SummaryBean is null!");

			doAfterClientUpdateReg();
			return;
		}

		String version = summaryBean.getVersion();
		String updateUrl = summaryBean.getUpdateUrl();
		String must = summaryBean.getMust();

		LogUtil.printInfo("version " + version + " updateUrl =" + updateUrl
				+ " must =" + must + " updateContent = " + updateContent);

		showUpdataDialogCustom(must, updateContent, updateUrl);

	}

	/**
	 * Dispatches on the response name; names other than these three are ignored here.
	 */
	protected void doAfterRequestSuccess(String application, Object resultData) {
		if ("GetMobileMac.Rsp".equals(application)) {
			GetMobileMacSucceed();
		} else if ("ClientUpdate.Rsp".equals(application)) {

			// An empty string also counts as no update data.
			if (resultData == null || "".equals(resultData)) {
				doAfterClientUpdateReg();
				return;
			}

			getUpdateInfo(resultData);

		} else if ("SaveTakeUserInfo.Rsp".equals(application)) {
			doAfterSaveTakeUserInfo();
		}

	}

	/**
	 * Hook for every failure; respCode is "-1" or "-3" for request failures and "-4" for an
	 * invalid login.
	 */
	protected void doAfterRequestFail(String application, String respCode, Intent data) {
	}


	String ISFOREGROUND_KEY = "ISFOREGROUND_KEY";
	boolean isForeGround = true;
	private String SPNAME = "SPNAME";

	public void saveBoolean(Context context, String key, Boolean value) {
		SharedPreferences sp = context
				.getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before the call returns.
		sp.edit().putBoolean(key, value).commit();
	}

	public Boolean getBooleanInfof(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(SPNAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}

	/**
	 * Stays zero until onStop first finds the app out of the foreground.
	 */
	private long lastTime = 0;
	private long curretTime;

	/**
	 * Measures the time since the app last went to the background; nothing happens before the
	 * first such time.
	 */
	public void ComparisonTime() {
		curretTime = System.currentTimeMillis();
		long temp = curretTime - lastTime;
		if (lastTime != 0) {
			loadGestureActivity(temp);
		}
	}

	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onStop() {

		super.onStop();

		// Only when mApplication reports the app as not in the foreground is the flag saved as
		// false and the background time stamped.
		isForeGround = mApplication.isRunningForeground(CTX);

		if (!isForeGround) {
			saveBoolean(CTX, ISFOREGROUND_KEY, isForeGround);
		}

		if (!isForeGround) {
			lastTime = System.currentTimeMillis();
		}

	}

	// Away 5 minutes to 1 day: verify the gesture; a day or more: verify and log in again
	public void loadGestureActivity(long temp) {
		// Example: 10 minutes is 600000 ms, between 300000 and 86400000, so the gesture screen
		// opens without the login extra; exactly 300000 does nothing. Both branches need a
		// non-empty stored gesture password and isVerGesture; only the shorter one also checks
		// IS_SHOW.
		long showGestureTimes = 5 * 60 * 1000;
		long loginTimes = 24 * 60 * 60 * 1000;
		if (temp > showGestureTimes && temp < loginTimes) {
			if (!GestureVerifyActivity.IS_SHOW
					&& !QtpayAppData.getInstance(getApplicationContext()).getGesterpassworld().equals("")
					&& isVerGesture) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), GestureVerifyActivity.class);
				startActivity(intent);
			}
		} else if (temp >= loginTimes
				&& !QtpayAppData.getInstance(getApplicationContext()).getGesterpassworld().equals("")
				&& isVerGesture) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), GestureVerifyActivity.class);
			intent.putExtra("IsNeedLogin", true);
			startActivity(intent);
		}
	}

	/**
	 * Stays zero until the screen first turns off.
	 */
	private long lastTimeMillis = 0;
	private boolean isVerGesture = true;

	private void doSomethingOnScreenOn() {
		// Nothing happens until the screen has been turned off once.
		if (lastTimeMillis != 0) {
			long currentTimeMillis = System.currentTimeMillis();
			long temp = currentTimeMillis - lastTimeMillis;
			loadGestureActivity(temp);
		}
	}

	private void doSomethingOnScreenOff() {
		long currentTimeMillis = System.currentTimeMillis();
		lastTimeMillis = currentTimeMillis;
	}



	public void doAfterSaveTakeUserInfo() {

	}


	/**
	 * Any exception from the check gives false.
	 */
	public boolean IDCardValidate(String certPid) {
		boolean ret = false;
		try {
			ret = StringUnit.IDCardValidate(certPid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	public boolean isRtbUser() {
		String loginAppUserType = QtpayAppData.getInstance(this)
				.getLoginAppUserType();
		// True only when the stored user type equals this fixed string.
		return "ruihuami_ruihuabao".equals(loginAppUserType);
	}



	public void checkPermission(int requestCode, PermissionUtils.AfterRequestPermissions afterRequestPermissions, String[] permissionCode) {
		// One PermissionUtils is reused per activity; each call replaces its request code and
		// callback before checking.
		if (permissionUtils == null)
			permissionUtils = new PermissionUtils();
		permissionUtils.setRequestCode(requestCode);
		permissionUtils.setAfterRequestPermissions(afterRequestPermissions);
		permissionUtils.checkUsePermission(this, permissionCode);
	}

	public void afterPermissionOpen(int openRequestCode) {
	}

	public void afterPermissionClose(int openRequestCode) {
	}

	/**
	 * Ready-made callback forwarding to the two hooks, so a subclass can pass it to
	 * checkPermission and override only afterPermissionOpen and afterPermissionClose.
	 */
	public PermissionUtils.AfterRequestPermissions afterRequestPermission = new PermissionUtils.AfterRequestPermissions() {
		@Override
		public void OpenNeedPermission(int openRequestCode) {
			afterPermissionOpen(openRequestCode);
		}

		@Override
		public void CloseNeedPermission(int openRequestCode) {
			afterPermissionClose(openRequestCode);
		}
	};


    public String getBaseResource(int i){
		String s = "";
		// Ids of zero or below return "" without a lookup.
		if(i>0){
			s = CTX.getResources().getString(i);
		}

		return s;
	}


	public void bindAliPushAccount(){

		// Binds the stored customer id to the cloud push account; success and failure are only
		// logged.
		PushServiceFactory.getCloudPushService().bindAccount(QtpayAppData.getInstance(BaseActivity.this)
				.getCustomerId(), new CommonCallback() {
			@Override
			public void onSuccess(String s) {
				LogUtils.showLog("bindAliPushAccount", "绑定账户：CustomerId"+QtpayAppData.getInstance(BaseActivity.this)
						.getCustomerId()+"  返回结果:" + s);
			}
			@Override
			public void onFailed(String errorCode, String errorMsg) {
				LogUtils.showLog("bindAliPushAccount", "失败返回码: " + errorCode + ", 失败信息:" + errorMsg);
			}
		});
	}





	private String getNameFromUrl(String strURL) {
		String strAllParam = "";
		// Example: "/dl/App.APK?v=2" is lower-cased and split at "?", the first part contains
		// ".apk", so the result is "app.apk"; without ".apk" before "?" the result is "".
		String s = strURL.trim().toLowerCase();
		String[] arrSplit = s.split("[?]");
		if (s.length() > 1 && arrSplit.length > 0 && arrSplit[0].contains(".apk")) {
			strAllParam = arrSplit[0].substring(arrSplit[0].lastIndexOf("/") + 1);
		}
		return strAllParam;
	}

}

/*
 * Connects JavaScript calls from the Cordova web layer to native Android screens, stored
 * preferences and files under the app files directory. execute dispatches on the action name. Most
 * branches parse the first argument as a JSON string, then start an activity, read or write stored
 * data, and answer through the shared callbackContext field. Many branches cast the host to
 * specific webview activity types, so an action only works from the screen classes it casts to.
 * Bottom-bar data flows from initBaseData into AnalysisBottom, then through the bottom_version
 * field into writeBaseVersion. Module versions are kept in WebPlugin/version.txt and updated by
 * updateModules and NewDeleteModules.
 */
package plugins;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppConfig;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.ExtrasInfo;
import com.symevan.benefitcode.ui.dialog.HotlineDialog;
import com.symevan.benefitcode.ui.usercenter.LoginPageActivity;
import com.symevan.benefitcode.utils.AppInfoProvider;
import com.symevan.toolboxlibrary.JsonUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.util.Util;
import plugins.util.ZipExtractorTask;
import plugins.webview.Scene_Main;
import plugins.webview.Scene_WebView_BaseActivity;
import plugins.webview.Scene_WebView_Other;
import plugins.webview.Scene_WebView_Root;
import plugins.webview.Scene_Webview_Dialog;

/**
 * Cordova框架自定义的插件类CDVMyPlugin
 * 用于实现JS和Android的相互通信
 *
 */
@SuppressLint({"NewApi", "SdCardPath"})
public class CDVMyPlugin extends CordovaPlugin{
	// Holds the Gson JSON of the version list built by the last AnalysisBottom call on this
	// instance. initBaseData saves it and, when isUpdate is "1", filters it into
	// bottom_version.txt, so it is only meaningful after AnalysisBottom has run.
	String bottom_version;
	// Replaced on every execute call. The helper methods here reply through this field, so they
	// answer the most recent JavaScript call.
	CallbackContext callbackContext;
	// Sequence value handed to the contact-reading calls. It starts at 1 and grows by one after
	// each address-book or contact-pick request, so each request gets a new value.
	private int sendFlag = 1;
	
	
	
	
	/**
	 * 重写execute方法，实现类的初始化，并且在该方法中实现JS和Android的相互通信
	 * @param action
	 * @param args
	 * @param callbackContext
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {		
		// Stored before dispatch so every helper called below can reply through the field.
		this.callbackContext = callbackContext;
		// Results of activities started through the cordova activity are routed back to this
		// plugin. The request codes used below are 8888, 8886, 59, 54 and 111.
		cordova.setActivityResultCallback(this);
		// Return value for branches that do not return by themselves. Only configHomePageData sets
		// it, so every other branch that falls through returns false.
		boolean flag = false;
		
		
		
	    // Action names are matched case-insensitively, so "showalert" and "showAlert" pick the
	    // same branch. A name with no match reaches the final else.
	    if(action.equalsIgnoreCase("configHomePageData"))  /************** 配置 主页的本地数据*******************/
	    {
	    	// Replies with the cached home data and returns true.
	    	flag = configHomePageData();
		}
		
		else if(action.equalsIgnoreCase("deleteModules"))   /************** 强制删除本地的某一个版本*******************/
		{
			// args holds the module names to remove from WebPlugin/version.txt.
			NewDeleteModules(args);
			return true;
		}
		
		else if(action.equalsIgnoreCase("updateModules"))       /**************保存模块版本的本地数据*******************/
		{
			// Overwrites version.txt with the whole argument array, and only when that file
			// already exists.
			updateModules(args);
			return true;
		}

		
		else if(action.equalsIgnoreCase("doNetworkActionWithoutLoading"))         /**************子模块调用网络访问，同时设置回调*******************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			((Scene_WebView_BaseActivity)cordova).doNetworkAction(args.getString(0),false);
			// The callback is stored on the activity first so the network reply can reach
			// JavaScript. This is the same call that doNetworkAction makes, with false as the
			// second argument.
			return true;
		}
		
		else if(action.equalsIgnoreCase("doNetWorkBlocked")) {
			((Scene_WebView_BaseActivity) cordova).setCallBackContext(callbackContext);
			((Scene_WebView_BaseActivity) cordova).doNetworkActionBlocked(args.getString(0), false);
			// Same pattern as doNetworkAction, but through the activity's blocked variant.
			return true;
		}


		else if(action.equalsIgnoreCase("doNetworkAction"))   /**************子模块调用网络访问，同时设置回调*******************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			((Scene_WebView_BaseActivity)cordova).doNetworkAction(args.getString(0),false);
			return true;
		}
		 
		else if(action.equalsIgnoreCase("callSystemComesWithSomeOfTheFunctions"))    /**************跳转：商城 和 QQ*******************/
		{	
			return callSystemComesWithSomeOfTheFunctions(args);
		}
		
		else if(action.equalsIgnoreCase("popUserMustToKnowView"))    		/**************弹出须知页面*******************/
		{	
			return popUserMustToKnowView(args);	
		}
		

		else if(action.equalsIgnoreCase("showCanJumpGuideWebView"))    		/**************调起Dialog  带跳转类型*******************/
		{	
			return showCanJumpGuideWebView(args);	
		}
		
		else if(action.equalsIgnoreCase("showGuideWebView"))			    /*************** 引导页点击****************/
		{	
			return showGuideWebView(args);			
		}
		
		
		else if(action.equalsIgnoreCase("downloadPlugin"))   			    /*************** 当插件不存在时，进行下载****************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			// downloadPlugin hands the download to the activity, which answers through the
			// callback stored just above.
			return downloadPlugin(args);			
		}

		else if(action.equalsIgnoreCase("homepageEnter"))                    /*************** 进入插件页面****************/
		{
			return homepageEnter(args);
		}

		else if(action.equalsIgnoreCase("popToPrevious"))                    /*************** 返回上一页****************/
		{
			// Result code 8888 lets the activity that started this screen tell how it was left.
			// popToHomepageWebview uses 8886 and 59 for its other exits.
			cordova.getActivity().setResult(8888);
			cordova.getActivity().finish();	
			return true;
		}


		else if(action.equalsIgnoreCase("dismissToPrevious"))          /***************弹框消失 ********/
		{
			// Falls through, so this call returns false.
			dismisissToPrevious();
		}

		else if(action.equalsIgnoreCase("showAlert"))            /*************** showAlert 通信****************/
		{
			// Shows a short toast and sends no reply.
			getShowalert(args);
			return true;
		}

		else if(action.equalsIgnoreCase("getPath"))             /**************获取本地沙盒的路径*******************/
		{
			// Replies success or error itself, then falls through and returns false.
			getPath(args);
		}


		else if(action.equalsIgnoreCase("sceneChangeWithApplicationNavgation")) /**************需要加载底层数据的本地功能*******************/
		{
			return sceneChangeWithApplicationNavgation(args);	
		}
		
		else if(action.equalsIgnoreCase("sceneChangeWithWebView")) 		/**************底层的H5功能*******************/
		{
			return sceneChangeWithWebView(args);		
		}
		
		else if(action.equalsIgnoreCase("homepageBack"))    
		{
			// Accepted with no effect.
			return true;		
		}
		
		else if(action.equalsIgnoreCase("sceneChangeWithLocal"))               /**************底层的原生功能，需要回调，并且有返回结果*******************/
		{		
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			// The non-zero code makes loadLocalFunction start the target for a result rather than
			// without one.
			return loadLocalFunction(args,null,8888);		
		}

		else if(action.equalsIgnoreCase("checkLoginStatus"))                    /**************查看是否登陆*******************/
		{
			// The status goes out as a JSON string: through success when logged in and through
			// error when not. JavaScript reads the state from which callback fires.
			if(QtpayAppData.getInstance(cordova.getActivity()).isLogin())
			{
				callbackContext.success("{\"application\":\"checkLoginStatus\", \"status\":\"on\"}");	
			}
			else
			{
				callbackContext.error("{\"application\":\"checkLoginStatus\", \"status\":\"off\"}");					
			}
			return true;
		}

		else if(action.equalsIgnoreCase("showLoginScene"))                    /**************调起登陆页面*******************/
		{
			// Request code 8886 is the same code loadWebViewRoot uses for pages opened with
			// isPopToHomepageWebview.
			return loadLocalFunction(args,null,8886);
		}

		else if(action.equalsIgnoreCase("showBalanceEnquiryScene"))         /**************调起余额*******************/
		{
			// Because infos is non-empty, loadLocalFunction puts only these pairs as extras and
			// ignores any bundleExtra sent from JavaScript.
			ExtrasInfo infos = new ExtrasInfo();
			infos.addList("ActionType", "balance");
			// The mobile number is read from the app data at call time, so it is empty after
			// doExit has cleared it.
			infos.addList("MobileNo", QtpayAppData.getInstance(cordova.getActivity()).getMobileNo());
			
			infos.addList("appuser", "ruihuami");
			infos.addList("clientversion", "1.2.3");
			infos.addList("clientype", "02");		
			infos.addList("api_sign_key", "YOUR_API_SIGN_KEY");
			infos.addList("host", QtpayAppConfig.gethost());
			
			
			
			
			// Code 0 starts the balance screen with startActivity, so no result comes back.
			return loadLocalFunction(args,infos,0);
		}

		else if(action.equalsIgnoreCase("showPaymentScene"))          /**************付款*******************/
		{
			ExtrasInfo infos = new ExtrasInfo();
			infos.addList("ActionType", "payment");
			return loadLocalFunction(args,infos,8888);
		}

		else if(action.equalsIgnoreCase("showReceiveScene"))             /**************收款*******************/
		{
			ExtrasInfo infos = new ExtrasInfo();
			infos.addList("ActionType", "receive");
			return loadLocalFunction(args,infos,8888);
		}

		else if(action.equalsIgnoreCase("showImmediateGetMoneyScene"))           /**************直接提现*******************/
		{
			ExtrasInfo infos = new ExtrasInfo();
			infos.addList("ActionType", "balance");
			// Request code 59 is the same code popToHomepageWebview sets as the result for offline
			// pages.
			return loadLocalFunction(args,infos,59);
		}



		else if(action.equalsIgnoreCase("changeTitleName"))          /**************改变标题的名称*******************/
		{
			// Sends no reply.
			changeTitleName(args);
			return true;
		}
		
		else if(action.equalsIgnoreCase("webviewStatusHasChanged"))           /**************通过JS和原生交互：网页状态改变*******************/
		{		
			((Scene_WebView_BaseActivity)cordova).webviewStatusHasChanged();
			return true;		
		}
		
		else if(action.equalsIgnoreCase("getUserInfo"))                   /**************通过原生获取登陆信息*******************/
		{
			
			// Replies with the user record when logged in. Otherwise it opens the login screen and
			// sends no reply.
			getUserInfo();			
			return true;
		}

		else if(action.equalsIgnoreCase("getMobileCommunicationList"))          /**************调用通讯录和收件箱*******************/
		{
			// args[0] is a JSON string with an "open" field. "0" opens the activity's address
			// book, and "1" opens the system contact picker. Any other value, a missing key or an
			// empty argument does nothing, and no reply is sent from here.
			if (args != null && args.length() > 0) {
				String result = args.getString(0);
				if (result != null && !result.isEmpty()) {
					JSONObject obj = new JSONObject(result);
					if (obj.has("open")) {
						String result1 = JsonUtils.getValueFromJSONObject(obj, "open");
						if ("0".equals(result1)) {
							((BaseUIActivity) cordova).openAddressBook(sendFlag);
							sendFlag++;// 每次调用该方法，标识值都加1

						} else if ("1".equals(result1)) {
							((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
							Intent intent;
							intent = new Intent(Intent.ACTION_PICK,
									ContactsContract.Contacts.CONTENT_URI);
							// The picker result returns with request code 111 through the
							// activity-result routing set at the top of execute.
							cordova.getActivity().startActivityForResult(intent, 111);// 启动一个Activity，这个Activity实际上的功能是调用系统通讯录
							((Scene_WebView_BaseActivity)cordova).getPhoneMessageData(sendFlag);

							// Incremented only after the call, so the call above used the old
							// value.
							sendFlag++;// 每次调用该方法，标识值都加1
						}
					}
				}
			}
			return true;
		}

		else if(action.equalsIgnoreCase("getBankCardNumber"))             /**************银行卡号：设置回调*******************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			// Only stores the callback so the activity can answer later. Nothing is sent now.
			return true;
		}

		else if(action.equalsIgnoreCase("getExitCurrentAccount"))                /**************退出当前登录帐号*******************/
		{
       		// Clears the login state, opens the login screen and replies success.
       		doExit();
       		return true;
		}

		else if(action.equalsIgnoreCase("getCallCustomerService"))               /**************客服热线*******************/
		{
       		// Shows the hotline dialog and sends no reply.
       		getCallCustomerService(args);
       		return true;
		}
		
		else if(action.equalsIgnoreCase("getLocalModule"))	                    /**************获取原生本地的模块配置信息*******************/
		{
			// Replies with the bundled module list, then falls through and returns false.
			getLocalModule();			
		}

		else if(action.equalsIgnoreCase("deleteWebPluginFloder"))  				/**************客户端自启的操作：删除掉某个文件夹*******************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			// Deletes the whole WebPlugin tree under the files directory. initWebPluginFloder
			// rebuilds it from assets.
			String originPath = cordova.getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin";
			Util.deletePath(cordova.getActivity(), originPath);
			
		}
		
		else if(action.equalsIgnoreCase("initWebPluginFloder"))     			/**************客户端自启的操作：生成文件夹*******************/
		{
			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			// Copies the bundled zip and version files from assets and starts unpacking the zip
			// into WebPlugin.
			initWebPluginFloder();			
		}


		else if(action.equalsIgnoreCase("getUserMustToKnow"))    			/**************获取须知的动态数据*******************/
		{
			// Replies with a stored value, then returns false.
			getUserMustToKnow(args);
		}
		
		else if(action.equalsIgnoreCase("popToHomepageWebview"))  			/**************返回到第一层（主页的webview）*******************/
		{
			// Finishes the current screen with a result code chosen from the flags in the
			// argument.
			popToHomepageWebview(args);			
		}
		
		else if(action.equalsIgnoreCase("toThirdPartyWebsite"))  			/**************跳转到第三方的H5页面*******************/
		{
			// Same extras as sceneChangeWithWebView, but the page opens in Scene_WebView_Other.
			toThirdPartyWebsite(args);
			return true;
		
		}
		
		
		else if(action.equalsIgnoreCase("newMessageNotice"))  				/**************本地消息通知*******************/
		{	
			((Scene_Main)cordova.getActivity()).changeNotice();
			// This branch casts getActivity() to Scene_Main, so it only works when that class is
			// the current activity.
			return true;		
		}
		
		else if(action.equalsIgnoreCase("getPublicnetworkIpFunc"))  		/**************获取公网ip*******************/
		{	
			// Stores the public IP for later use and sends no reply.
			AyPublicIp(args);		
		}

		else if (action.equalsIgnoreCase("eventTrack"))                                /**************web需要埋点，跟原生交互*******************/
		{
			// Reports the event to analytics and replies success.
			setBuriedpoint(args);
			return true;
		}

		else if (action.equalsIgnoreCase("checkUpdated"))                               /*********读取或设置是否更新了的标记*************/
		{
			// "getFlag" reads the stored flag and "setFlag" clears it.
			getUpdatedFunc(args);
			return true;
		}

		else if (action.equalsIgnoreCase("takeUserInfo"))                              /*********不做处理*************/
		{


		}

		else if(action.equalsIgnoreCase("loadSpecicalPage"))                             /*********加载底部条指定的页面*************/
		{
			// The "index" field selects a bottom-bar item in the Scene_Webview_Dialog host. It
			// must be decimal text for Integer.valueOf to accept it.
			try {
				String result = args.getString(0);
				if (result != null && !result.isEmpty()) {
					JSONObject obj = new JSONObject(result);
					String index = obj.getString("index");
					((Scene_Webview_Dialog)cordova.getActivity()).loadSpecicalBottomItem(Integer.valueOf(index));
					callbackContext.success("成功");
				}else {
					// An empty argument gets an error with an empty message.
					callbackContext.error("");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		else if(action.equalsIgnoreCase("saveCurrentWebviewToPhotoAlbum"))             /*******保存截图到本地相册：不做处理**************/
		{


		}


		else
		{
			// Unknown actions open the unsupported-plugin screen. This is skipped when that screen
			// is itself the host, so it does not open on top of itself.
			if (!(cordova instanceof Unsupported_Plugin_Tips_Activity)) {
				Intent intent = new Intent(cordova.getActivity(), Unsupported_Plugin_Tips_Activity.class);
				intent.putExtra("isUnSupportedPlugin", true);
				cordova.getActivity().startActivity(intent);
			}
		}
		return flag;
	}
	
	/**
	 * 保存公网ip
	 * @param args
	 */

	public void AyPublicIp(JSONArray args) {
		try {
			// A missing or empty argument stores an empty string and so clears any earlier IP. A
			// JSON string without "publicIP" throws, and the exception is only logged, leaving the
			// stored value unchanged.
			String result = args.getString(0);
			String ip = "";
			if (result != null && !result.isEmpty()) {
				JSONObject obj = new JSONObject(result);
				ip = obj.getString("publicIP");
			}
			QtpayAppData.getInstance(cordova.getActivity().getApplicationContext()).setPublicIP(ip);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Sends the "eventId" from the JSON argument as an analytics event through
	// MobclickAgent.onEvent, then replies success. An empty argument sends no event and no reply.
	public void setBuriedpoint(JSONArray args) {
		try {
			String result = args.getString(0);
			if (result != null && !result.isEmpty()) {
					JSONObject obj = new JSONObject(result);
				String event = obj.getString("eventId");
				MobclickAgent.onEvent(cordova.getActivity(), event);
				callbackContext.success("成功");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * *getFlag-获取是否修改了标记    setFlag-修改标记
	 * @param args
	 */
	public void getUpdatedFunc(JSONArray args) {
		// Example: on an install where the flag was never set, "getFlag" replies with the request
		// object plus "application":"checkUpdated" and "justUpdated":"1". After one "setFlag"
		// call, the same request replies with "0". setFlag itself sends no reply.
		try {
			String result = args.getString(0);
			if (result != null && !result.isEmpty()) {
				JSONObject obj = new JSONObject(result);
				String res_str = obj.getString("handleCache");
				if ("getFlag".equals(res_str)) {
					String flag_str = PreferenceUtil.getInstance(cordova.getActivity()).getString(
							"1.2.3versionFlag", "1");
					obj.put("application", "checkUpdated");
					obj.put("justUpdated", flag_str);
					callbackContext.success(obj.toString());
				} else if ("setFlag".equals(res_str)) {
					PreferenceUtil.getInstance(cordova.getActivity()).saveString("1.2.3versionFlag", "0");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// The flags are checked in order. isPopToHomepageWebview gives result 8886, otherwise
	// isOfflineWebview gives 59, and otherwise the result is 8888. The host must be a
	// Scene_WebView_Root. An empty argument finishes nothing.
	private void popToHomepageWebview(JSONArray args) throws JSONException {
		String result = args.getString(0);
		if (result != null && !result.isEmpty()) {
			JSONObject obj = new JSONObject(result);
			
			
			boolean isPopToHomepage = JsonUtils.getBooleanValueFromJSONObject(obj,"isPopToHomepageWebview");
			boolean isOffline = JsonUtils.getBooleanValueFromJSONObject(obj,"isOfflineWebview");
			if(isPopToHomepage)
			{
				((Scene_WebView_Root)cordova).setResult(8886);
				((Scene_WebView_Root)cordova).finish();	
			}
			else
			{
				if(isOffline)
				{
					((Scene_WebView_Root)cordova).setResult(59);
					((Scene_WebView_Root)cordova).finish();	
				}
				else
				{
					((Scene_WebView_Root)cordova).setResult(8888);
					((Scene_WebView_Root)cordova).finish();	
				}
			}
		}	
		
	
	}

	// A dialog-style webview host closes its current page. Any other host is cast to
	// Scene_WebView_Root and has its guide dialog dismissed.
	private void dismisissToPrevious() {
		if(cordova instanceof Scene_Webview_Dialog)    /*******************走弹框层的退出******************/
		{
			((Scene_Webview_Dialog)cordova).closeCurrWebview();
		}
		else
		{
			((Scene_WebView_Root)cordova).GuideDialogDissmiss();	
		
		}
	
	}

	/**
	 * 调用系统自带的 1-跳转商城  2-调取qq提示窗口
	 * @param args
	 * @throws JSONException
	 */
	private boolean callSystemComesWithSomeOfTheFunctions(JSONArray args) throws JSONException {
		// A shopUrl containing "mqq:" shows a confirm dialog instead of following the URL. Any
		// other value is opened with an ACTION_VIEW intent, so the system picks the app that
		// handles that scheme. The method returns true in every case, and parse errors are only
		// logged.
		String result = null;
		try {
			result = args.getString(0);
			if(result != null && !result.isEmpty())
			{
				JSONObject json = new JSONObject(result);
				String shopUrl = JsonUtils.getValueFromJSONObject(json,"shopUrl");
				
				if (shopUrl.contains("mqq:")) {
					qqDialog();
				}
				else
				{
					Log.i("TAG", shopUrl);
					Intent intent = new Intent();
			        intent.setAction("android.intent.action.VIEW");
			         Uri content_url = Uri.parse(shopUrl);//商城内容的链接地址
			         intent.setData(content_url);
			         cordova.getActivity().startActivity(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 *打开QQ
	 */
	public void qqDialog() {
		// Builds a confirm dialog whose message names the app through R.string.app_name.
		AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getActivity());
		builder.setMessage("'" + cordova.getActivity()
				.getResources().getString(R.string.app_name)
				+ "'" + "想打开你的QQ。");
		builder.setTitle("");
		// The positive slot carries the 取消 label and only dismisses the dialog.
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		// The negative slot carries the 确认 label. It launches the named package when
		// isInstallByread finds it and shows a failure toast otherwise.
		builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
				if (isInstallByread("com.tencent.mobileqq")) {
					// Launches the package through its launcher intent from the package manager.
					Intent i = cordova.getActivity().getPackageManager()
							.getLaunchIntentForPackage("com.tencent.mobileqq");
					cordova.getActivity().startActivity(i);
				} else {
					LogUtil.showToast(cordova.getActivity(), "打开失败");
				}
			}
		});
		android.app.AlertDialog dia = builder.create();
		dia.show();
	}
	
	
	// Treats the package as installed when a directory /data/data/<packageName> exists.
	private boolean isInstallByread(String packageName) {
		return new File("/data/data/" + packageName).exists();
	}
	
	
	
	
	

	
	/**
	 * 弹出须知页面
	 * @param args
	 * @throws JSONException
	 */
	private boolean popUserMustToKnowView(JSONArray args) throws JSONException {
		// Opens Scene_Webview_Dialog with request code 8888, passing the "tipsUrl" field as an
		// extra of the same name.
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			JSONObject object = new JSONObject(result);
			String type = JsonUtils.getValueFromJSONObject(object,"tipsUrl");
			Intent intent = new Intent(cordova.getActivity(),Scene_Webview_Dialog.class);
			intent.putExtra("tipsUrl", type);
			cordova.getActivity().startActivityForResult(intent,8888);  /**********动态获取*******************/		
		}
		return true;
	}
	
	// Opens the same dialog activity as popUserMustToKnowView, but passes a folder and a page name
	// instead of a URL.
	private boolean showCanJumpGuideWebView(JSONArray args) throws JSONException {
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			JSONObject object = new JSONObject(result);
			
			String folder = JsonUtils.getValueFromJSONObject(object, "floderName");
			String pageName = JsonUtils.getValueFromJSONObject(object,"pageName");
			
			Intent intent = new Intent(cordova.getActivity(),Scene_Webview_Dialog.class);
			intent.putExtra("floderName", folder);
			intent.putExtra("pageName", pageName);			
			cordova.getActivity().startActivityForResult(intent,8888);		
		}
			
		return true;
	
	}
	
	/**
	 * 调取本地的原生功能（本地原生功能：主页、付款、收款、余额）
	 */
	public boolean loadLocalFunction(JSONArray args,ExtrasInfo infos,int code) {
		// The target class name is packagePath and className joined with no separator. packagePath
		// must therefore end with a dot, e.g. "com.app.ui." plus "PayActivity". Any exception,
		// including a class that cannot be found, is printed, and the method still returns true
		// with no reply.
		try {

			((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
			String result = args.getString(0);
			if (result != null && !result.isEmpty()) {
				JSONObject object = new JSONObject(result);
				String className = JsonUtils.getValueFromJSONObject(object, "classNameByAndroid");
				String packagePath = JsonUtils.getValueFromJSONObject(object, "packagePathByAndroid");
				
				JSONObject extra = null;
				// When present, "bundleExtra" must be a string holding a JSON object, which is
				// parsed a second time.
				if(object.has("bundleExtra"))
				{
				String bundleExtra = object.getString("bundleExtra");
				if (bundleExtra != null) {
					 extra = new JSONObject(bundleExtra);
				}
				}
				if (className != null && !className.isEmpty() && packagePath != null
						&& !packagePath.isEmpty()) {
					Intent intent = new Intent(cordova.getActivity(), Class.forName(packagePath
							+ className));
					
					// Extras come from one source only: non-empty infos wins, and otherwise the
					// bundleExtra pairs are used.
					if(infos != null && infos.list != null && infos.list.size()>0)
					{
						List<HashMap<String, String>> list = infos.getList();
						for (int i=0;i<list.size();i++)
						{
							intent.putExtra(list.get(i).get("name"), list.get(i).get("value"));
						}
					}
					else
					{
						if (extra != null) {
							Iterator<?> iterator = extra.keys();
							while (iterator.hasNext()) {
								String key = iterator.next().toString();
								String value = extra.getString(key);
								// Entries with an empty key or an empty value are skipped rather
								// than put as empty extras.
								if (key == null || key.isEmpty() || value == null || value.isEmpty()) {
									continue;
								}
								intent.putExtra(key, value);
							}
						}
					}
					
		
					// 0 means no result is expected. Any other value becomes the request code seen
					// later in the activity-result routing.
					if(code == 0)
					{
						cordova.getActivity().startActivity(intent);					
					}
					else
					{
						cordova.getActivity().startActivityForResult(intent, code);	
					}		
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	@SuppressWarnings("unused")
	public String getVersion() {
		// Supplies the clientVersion field in getUserInfo.
		return AppInfoProvider.getVersion(cordova.getActivity());
	}
	
	/**
	 * 退出当前的操作：删除手势密码
	 */
	public void doExit(){
		// The login type and the customer id are read before anything is cleared, because together
		// they form the search-history key. For example, type "A" and id "42" give
		// "A42searhhistory", which is then emptied.
		String loginType = QtpayAppData.getInstance(cordova.getActivity()).getLoginAppUserType();
		String loginTypeUserId = QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).getCustomerId();
		PreferenceUtil.getInstance(cordova.getActivity().getApplicationContext())
				.saveString(loginType+loginTypeUserId+"searhhistory", "");
		// Auto-login is turned off before the login flag, so the login screen opened below will
		// not sign the user straight back in.
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setAutoLogin(false);
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setLogin(false);
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setBranchId("");
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setRealName("");
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setMobileNo("");
		QtpayAppData.getInstance(cordova.getActivity()
				.getApplicationContext()).setPhone("");
		
		
		
		// The gesture password is cleared along with the profile fields.
		QtpayAppData.getInstance(cordova.getActivity()).setGesterpassworld("");
		// Opens login and finishes the current screen before replying success.
		Intent intent = new Intent(cordova.getActivity(),LoginPageActivity.class);
		cordova.getActivity().startActivity(intent);
		cordova.getActivity().finish();
		callbackContext.success("成功");

	}

	
	// Copies the title-bar and button settings from object into intent extras and starts className
	// for a result. The request code is 59 if isOfflineWebview is set, else 8886 if
	// isPopToHomepageWebview is set, else 8888. When load is false nothing is started, but
	// finishLastScene "0" still finishes the current activity.
	public void loadWebViewRoot(boolean load,Intent intent,JSONObject object,Class<?> className) throws JSONException {
		((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);

		String finishLastScene = JsonUtils.getValueFromJSONObject(object,"finishLastScene");

		String titleName = JsonUtils.getValueFromJSONObject(object,"titleName");
		String titleNameColor = JsonUtils.getValueFromJSONObject(object,"titleNameColor");
		String titlebarColor = JsonUtils.getValueFromJSONObject(object,"titlebarColor");
		String backType = JsonUtils.getValueFromJSONObject(object,"backType");
		String backButtonName = JsonUtils.getValueFromJSONObject(object,"backButtonName");
		String backButtonNameColor = JsonUtils.getValueFromJSONObject(object,"backButtonNameColor");
		String splitLineColor = JsonUtils.getValueFromJSONObject(object,"splitLineColor");
		String tipsButtonName = JsonUtils.getValueFromJSONObject(object,"tipsButtonName");
		String tipsButtonNameColor = JsonUtils.getValueFromJSONObject(object,"tipsButtonNameColor");
		String tipsUrl = JsonUtils.getValueFromJSONObject(object,"tipsUrl");

		String thirdPartyUrl = JsonUtils.getValueFromJSONObject(object,"thirdPartyUrl");
		// Read under the key "tipsSpecial" but put as the extra "tipspecial".
		String tipspecial = JsonUtils.getValueFromJSONObject(object,"tipsSpecial");
		String umengPagename = JsonUtils.getValueFromJSONObject(object,"umengPagename");

		
		
		
		boolean isPopToHomepage = JsonUtils.getBooleanValueFromJSONObject(object,"isPopToHomepageWebview");
		boolean isOffline = JsonUtils.getBooleanValueFromJSONObject(object,"isOfflineWebview");
		
		if(load)
		{
			intent.setClass(cordova.getActivity(), className);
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

			intent.putExtra("thirdPartyUrl", thirdPartyUrl);
			intent.putExtra("tipspecial", tipspecial);
			intent.putExtra("umengPagename", umengPagename);



			if(isOffline)
			{
				cordova.getActivity().startActivityForResult(intent,59);
			}
			else
			{
				if(isPopToHomepage)
				{
					cordova.getActivity().startActivityForResult(intent,8886);
				}
				else
				{
					cordova.getActivity().startActivityForResult(intent,8888);
				}
			}
		}
		
		// The current screen is finished after the new one is started, so the new one stays on
		// top.
		if(finishLastScene.equalsIgnoreCase("0"))
		{
			cordova.getActivity().finish();
		}
	}

	

	

	/**
	 * 功能：接收json字符串解析    A-保存底部条数据到本地 ;     B-设置正常显示的子模块，点击进入跳转的 子模块的页面参数设置
	 * @param result 需要解析的数据
	 */
	@SuppressLint("NewApi")
	public void initBaseData(String result) {
		// Runs in this order: finish if asked, build the bottom bar with AnalysisBottom, save the
		// raw rows and the version list, then merge version entries into bottom_version.txt when
		// isUpdate is "1". The order matters because bottom_version is only filled by
		// AnalysisBottom.
		try {

			if (result != null && !result.isEmpty()) {
				JSONObject object = new JSONObject(result);
				
				String rows = JsonUtils.getValueFromJSONObject(object,"bottomMsg");
				
				String finishLastScene = JsonUtils.getValueFromJSONObject(object,"finishLastScene");
				String titleNameColor = JsonUtils.getValueFromJSONObject(object,"titleNameColor");
				String titlebarColor = JsonUtils.getValueFromJSONObject(object,"titlebarColor");
				
				String backType = JsonUtils.getValueFromJSONObject(object,"backType");
				String backButtonName = JsonUtils.getValueFromJSONObject(object,"backButtonName");
				String backButtonNameColor = JsonUtils.getValueFromJSONObject(object,"backButtonNameColor");
				String splitLineColor = JsonUtils.getValueFromJSONObject(object,"splitLineColor");
				String tipsButtonName = JsonUtils.getValueFromJSONObject(object,"tipsButtonName");
				String tipsButtonNameColor = JsonUtils.getValueFromJSONObject(object,"tipsButtonNameColor");
				String tipsUrl = JsonUtils.getValueFromJSONObject(object,"tipsUrl");
				String isUpdate = JsonUtils.getValueFromJSONObject(object,"isUpdate");
				
				// finish() does not stop this method, so the parsing and saving below still run
				// after the screen is closed.
				if(finishLastScene.equalsIgnoreCase("0"))
				{
					cordova.getActivity().finish();
				}

				// bottomMsg is the JSON array of bottom-bar items. If it is empty, nothing is
				// built or saved, and a toast is shown instead.
				String bottom_Data = rows;
				if (!bottom_Data.equals("")) {

					AnalysisBottom(bottom_Data, titleNameColor, titlebarColor, backType, backButtonName, backButtonNameColor, splitLineColor, tipsButtonName, tipsButtonNameColor,tipsUrl);
					
					LogUtil.showLog("TAG", "aaisUpdate 为0 这里只是更新了最新的数据，但是不会更新bottom_version.txt 文件夹");
					if(rows != null && !rows.equals(""))
					{
						// Raw rows are kept so the bar can be rebuilt from preferences.
						PreferenceUtil.getInstance(cordova.getActivity()).saveString("bottom_Data",rows );/*******最新的数据*******************/
					}
	
					// Saves the version list just built by AnalysisBottom.
					if(bottom_version != null && !bottom_version.equals(""))
					{
						PreferenceUtil.getInstance(cordova.getActivity()).saveString("bottom_version",bottom_version);/*******最新的数据*******************/
					}
				
					// Only "1" rewrites bottom_version.txt, while the preferences above are
					// updated either way. Only entries with funcType "1" are passed on, so for
					// items of types "1" and "0" only the type "1" entries are merged.
					if(isUpdate.equals("1"))   /*************** 必须修改 最新的数据****************/
					{
						JSONArray ja = new JSONArray(bottom_version);
						Object obj = JsonUtils.filterByJsonArrayFieldValue(ja,"funcType","1");  /*********原生功能
						 为1 *******************/
						writeBaseVersion(obj.toString().toString());
					}

				} else {
					LogUtil.showToast(cordova.getActivity(), "底部条数据获取异常");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 功能：底部条的数据解析
	 */
	public void AnalysisBottom(String resule, String titleNameColor, String titlebarColor, String backType, String backButtonName, String backButtonNameColor, String splitLineColor, String tipsButtonName, String tipsButtonNameColor,String tipsUrl) {
		// Example: SORTNUM values "3", "", "1", "3" give inums [3,0,1,3], which sorts to
		// [0,1,3,3]. The second 3 is skipped. For each remaining value, every item with that
		// SORTNUM is appended in array order, so the blank item comes first, then the "1" item,
		// then both "3" items.
		try {
			
			Map<String, ArrayList<String>> bottombarParam = new HashMap<String, ArrayList<String>>();
			ArrayList<String> name = new ArrayList<String>();
			ArrayList<String> icon_on = new ArrayList<String>();
			ArrayList<String> icon_off = new ArrayList<String>();
			ArrayList<String> name_color = new ArrayList<String>();
			HashMap<String, String> nameColor = new HashMap<String, String>();
			ArrayList<Map<String, String>> sceneParam = new ArrayList<Map<String, String>>();
			ArrayList<Map<String, String>> versionlist = new ArrayList<Map<String, String>>();

			JSONArray ja = new JSONArray(resule);
			// A blank SORTNUM counts as 0, so unsorted items come before numbered ones.
			int[] inums = new int[ja.length()];
			for (int i = 0; i < ja.length(); i++) {
				
				String sortNum = JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"SORTNUM");
				
				
				if(sortNum.equals(""))
				{
					inums[i] = 0;
				}		
				else
				{
					inums[i] = Integer.parseInt(sortNum);
				}
				
			}
			Arrays.sort(inums);/*添加数组排序*/
			HashMap<String,String> mapVersion;
			for (int k = 0; k < inums.length; k++) {
				/*遍历排序后的数组（从小到大）*/
				if (k > 0 && inums[k] == inums[k - 1]) continue;
				LogUtil.showLog("TAG", "数组是" +inums[k]);
				String sortNum = inums[k]+"";
				for (int i = 0; i < ja.length(); i++) {
							
					String itemSort = JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"SORTNUM");
					// The same blank-as-0 rule as the first pass keeps both passes in agreement.
					if((itemSort.equals("") ? 0 : Integer.parseInt(itemSort)) == inums[k])
					{				
						// Each item adds its off colour and then its on colour, so name_color has
						// 2n entries for n items: the off colour at 2i and the on colour at 2i+1.
						String color_off = "#aaaaaa";
						String color_on = "#333333";
						name.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"DESC"));
						icon_on.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"ICONON"));
						icon_off.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"ICONOFF"));
						name_color.add(color_off);
						name_color.add(color_on);

						// FUNCTYPE "1" items get full webview parameters and "0" items get a class
						// name and a login flag. Items with "2" or any other value still appear in
						// the bar but add no sceneParam or version entry, so sceneParam can be
						// shorter than the name list.
						if(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"FUNCTYPE").equals("1"))/*原生功能界面设置标记*/
						{
							Map<String, String> b = new HashMap<String, String>();
							b.put("classNameByAndroid",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"ANDROIDURL"));
							b.put("floderName",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"H5FLODERNAME"));
							// Type "1" pages always start at index.html, and the title-bar extras
							// below come from the caller rather than the item.
							b.put("startPage","index.html");
							b.put("titleName",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"H5TITLENAME"));

							b.put("titleNameColor",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"TITLENAMECOLOR"));
							b.put("titlebarColor",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"TITLEBARCOLOR"));


							b.put("backType",  backType);
							b.put("backButtonName",  backButtonName);
							b.put("backButtonNameColor",  backButtonNameColor);
							b.put("splitLineColor",  splitLineColor);
							b.put("tipsButtonName",  tipsButtonName);
							b.put("tipsButtonNameColor",  tipsButtonNameColor);
							b.put("tipsUrl",  tipsUrl);
							// Type "1" pages are marked as not needing login, while type "0" takes
							// ISNEEDLOGIN from the item.
							b.put("needLogin","NO");
							b.put("funcType", "1");  /*********原生功能 为1 *******************/

							sceneParam.add(b);
							
							 mapVersion = addVersionList(ja,i, "1");
							versionlist.add(mapVersion);
						} 
						else if(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"FUNCTYPE").equals("0"))/*云API 标记*/
						{
							Map<String, String> b1 = new HashMap<String, String>();
							b1.put("classNameByAndroid",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"ANDROIDURL"));
							b1.put("needLogin",  JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"ISNEEDLOGIN"));
							b1.put("funcType", "0");


							sceneParam.add(b1);
							 mapVersion = addVersionList(ja,i, "0");
							versionlist.add(mapVersion);
						} 					
						else if(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"FUNCTYPE").equals("2")) /*不做处理*/
						{	

						}
					}
				}
			}
			bottombarParam.put("name", name);
			bottombarParam.put("icon_on", icon_on);
			bottombarParam.put("icon_off", icon_off);
			bottombarParam.put("name_color", name_color);

			// These static fields replace any earlier lists, and Scene_Main reads them to draw and
			// route the bar.
			Scene_Main.bottombarParam = bottombarParam;
			Scene_Main.sceneParam = sceneParam;

			/**
			 * 将bottombarParam,sceneParam持久化到本地（sharedpreference保存）
			 */
			Gson gson = new Gson();
			// Kept in the field so initBaseData can save it and filter it afterwards.
			bottom_version = gson.toJson(versionlist);
			String str_bottomBar = gson.toJson(bottombarParam);
			String str_sceneParam = gson.toJson(sceneParam);
			// Persisted as Gson JSON under "bottombarParam" and "sceneParam" so the bar can be
			// restored later.
			PreferenceUtil.getInstance(cordova.getActivity()).saveString("bottombarParam",str_bottomBar);
			PreferenceUtil.getInstance(cordova.getActivity()).saveString("sceneParam",str_sceneParam);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**********************************************************底部更新加版本号*********************************************************/
	public HashMap<String, String> addVersionList(JSONArray ja,int i,String type)throws JSONException{
		// Maps upper-case item keys to the lower-case names used in version files. "URL" becomes
		// "updateUrl", and funcType is set from type rather than from the item.
		HashMap<String, String> mapVersion = new HashMap<String, String>();
		mapVersion.put("name", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "NAME"));
		mapVersion.put("version", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "VERSION"));
		mapVersion.put("updateUrl", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "URL"));
		mapVersion.put("updateflag", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "updateflag"));
		mapVersion.put("funcType", type);
		return mapVersion;
		
	}
	

	
	/**
	 * 写入新的数据到指定文件
	 */
	public void writeVersion(String fileL,String content) {
		// Replaces the whole file with content followed by one line break. Errors are only logged.
		try {
			File file = new File(fileL);
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			BufferedWriter bw = new BufferedWriter(osw);
			bw.write(content);
			bw.newLine();
			bw.flush();
			bw.close();
			osw.close();
			fos.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}		
	}
	
	// Example: file [{name:"A"},{name:"B"}] merged with [{name:"b"},{name:"C"}] gives [A, b, C].
	// Names match case-insensitively, the old entry is removed, and the new one is appended at the
	// end.
	public void writeBaseVersion(String result11){
		String baseVersionTxt = cordova.getActivity().getFilesDir().getAbsolutePath()
				+ "/WebPlugin/bottom_version.txt";
		JSONArray jsonObj = null;
		if (!Util.checkPathExist(cordova.getActivity(),baseVersionTxt)) {
			jsonObj = new JSONArray();
		} else {
			String temp = "";
			try {
				File urlFile = new File(baseVersionTxt);
				temp = Util.readDataFromFile(new FileInputStream(urlFile));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// An empty file leaves jsonObj null, and it is replaced with an empty array below.
			if(temp == null || temp.equalsIgnoreCase("")){
			} else {
				try {
					jsonObj = new JSONArray(temp);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// 本地文件为空或无法解析时，从空数组开始
		if (jsonObj == null) {
			jsonObj = new JSONArray();
		}
		try {
			JSONArray jsonArray = new JSONArray(result11);
			for(int i = 0;i<jsonArray.length();i++)
			{
				JSONObject _dic = jsonArray.getJSONObject(i);
				String name = _dic.getString("name");
				// Only the first stored entry with a matching name is removed for each incoming
				// entry, because of the break.
				if(name != null &&jsonObj.length() > 0)
				{
					for(int j = 0;j<jsonObj.length();j++)
					{
						JSONObject dic_temp = jsonObj.getJSONObject(j);
						String dic_name = dic_temp.getString("name");
						if(dic_name != null&&dic_name.equalsIgnoreCase(name))
						{
							jsonObj = JsonUtils.remove(jsonObj,j);
							break;
						}
					}
				}
			}
			// Appending happens after all removals, so new entries keep their incoming order at
			// the end of the array.
			for(int i = 0;i<jsonArray.length();i++)
			{
				jsonObj.put(jsonArray.getJSONObject(i));
				LogUtil.showLog("TAG","写入的数据是"+jsonArray.getJSONObject(i).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String jsonStr = jsonObj.toString();
		if(jsonStr != null &&!jsonStr.equalsIgnoreCase(""))
		{
			Util.writeTxtToFile(jsonStr, cordova
					.getActivity().getFilesDir().getAbsolutePath()
					+ "/WebPlugin/", "bottom_version.txt", true);
			LogUtil.showLog("TAG","这里操作是把底部条本地的数据写入"+cordova
					.getActivity().getFilesDir().getAbsolutePath()
					+ "/WebPlugin/" + "bottom_version.txt"+"写入的数据是"+jsonStr);	
		}
	}

	
	public void updateModules(JSONArray args) {
		// Nothing is written when version.txt is missing, so initWebPluginFloder must have created
		// it first.
		if (args != null && args.length() > 0) {
			String baseVersionTxt = cordova.getActivity().getFilesDir()
					.getAbsolutePath() + "/WebPlugin/version.txt";
			if (!Util.checkPathExist(cordova.getActivity(),baseVersionTxt)) {
			} else {
				writeVersion(baseVersionTxt, args.toString());
			}
		}	
	}

	/**
	 * 从本地version.txt中删除指定名称的模块
	 * @param args
	 * @throws JSONException
	 */
	@SuppressLint("NewApi")
	public void NewDeleteModules(JSONArray args) throws JSONException {
		// Reads version.txt and removes entries whose "name" matches the names in args, then
		// writes the result back. A missing or empty file leaves it unchanged.
		if (args != null && args.length() > 0) {
			String baseVersionTxt = cordova.getActivity().getFilesDir()
					.getAbsolutePath() + "/WebPlugin/version.txt";
			if (!Util.checkPathExist(cordova.getActivity(),baseVersionTxt)) {
			} 
			else
			{
				String temp = "";
				JSONArray ja_version = null;
				try {
					File urlFile = new File(baseVersionTxt);
					temp = Util.readDataFromFile(new FileInputStream(urlFile));
				} catch (Exception e) {
					e.printStackTrace();
				}

				if(temp == null || temp.equalsIgnoreCase(""))
				{
		
				} else {
					try {
						ja_version = new JSONArray(temp);
						LogUtil.showLog("TAG", "处理后前的是"+ja_version.toString());///更新前的数据 
						ja_version =JsonUtils.deleteByJsonArrayField(ja_version,"name", args);
						LogUtil.showLog("TAG", "处理后的是"+ja_version.toString());
						writeVersion(baseVersionTxt, ja_version.toString());  ///更新后的赋值
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		}	
		
	}


	
	private boolean showGuideWebView(JSONArray args) throws JSONException {
		// Example: folder "help" and page "a.html" are passed to the guide dialog as
		// "help/a.html".
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{	
			JSONObject object = new JSONObject(result);
			String folder = JsonUtils.getValueFromJSONObject(object, "floderName");
			String pageName = JsonUtils.getValueFromJSONObject(object,"pageName");		
			((Scene_WebView_Root)cordova).showGuideDialog(folder+"/"+pageName);
		}
		return true;
	}
	
	
	// Stores the URL and folder on the activity before starting the download into
	// PluginDownloadTemp with "version.txt" as the file name, so the activity knows where to
	// install the result.
	private boolean downloadPlugin(JSONArray args) throws JSONException{
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{	
			JSONObject object = new JSONObject(result);
			String pathFloder = JsonUtils.getValueFromJSONObject(object, "pathfloder");
			String pathDownloadURL = JsonUtils.getValueFromJSONObject(object,"downloadurl");
			((Scene_WebView_BaseActivity)cordova).downloadUrl = pathDownloadURL;
			((Scene_WebView_BaseActivity)cordova).floderName = pathFloder;
			((Scene_WebView_BaseActivity)cordova).doDownLoadWork(
					pathDownloadURL, ((Scene_WebView_BaseActivity)cordova).getFilesDir()
							.getAbsolutePath() + "/PluginDownloadTemp",
					"version.txt");				
		}	
		
		return true;
	}

	// The page is looked up in three places in order: an unpacked folder under WebPlugin, then www
	// in the app assets, and otherwise a download from downloadurl. Only the first two open a page
	// right away.
	private boolean homepageEnter(JSONArray args) throws JSONException {
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{

			JSONObject object = new JSONObject(result);

			String pathFloder = JsonUtils.getValueFromJSONObject(object, "pathfloder");
			String startpage = JsonUtils.getValueFromJSONObject(object,"startpage");
			String pathDownloadURL = JsonUtils.getValueFromJSONObject(object,"downloadurl");
			// A missing start page defaults to index.html.
			if (startpage == null || startpage.isEmpty()) {
				startpage = "index.html";
			}
			//判断external—URL
			String path = (((Scene_WebView_BaseActivity)cordova).getFilesDir()
					.getAbsolutePath() + "/WebPlugin/" + pathFloder);
			if (Util.checkPathExist(
					((Scene_WebView_BaseActivity)cordova), path)) {
				path = "file://" + path + "/" + startpage;
				Intent intent = new Intent();
				intent.putExtra("path", path);
				loadWebViewRoot(true, intent, object,
						Scene_WebView_Root.class);
			} else {
				//判断Assets-URL
	
				if (Util.isTargetExistInAssets(pathFloder,
						((Scene_WebView_BaseActivity) cordova))) {

					StringBuffer sb = new StringBuffer("file:///android_asset/www/");
					if (pathFloder != null) {
						sb.append(pathFloder);
						sb.append("/");
					}
					if (startpage != null) {
						sb.append(startpage);
					}
					String localPath = sb.toString();
					Intent intent = new Intent();
					intent.putExtra("path", localPath);
					loadWebViewRoot(true, intent, object,
							Scene_WebView_Root.class);
				} else {
					((Scene_WebView_BaseActivity)cordova).setCallBackContext(callbackContext);
					((Scene_WebView_BaseActivity)cordova).downloadUrl = pathDownloadURL;
					((Scene_WebView_BaseActivity)cordova).floderName = pathFloder;
					((Scene_WebView_BaseActivity)cordova).doDownLoadWork(
							pathDownloadURL, ((Scene_WebView_BaseActivity)cordova).getFilesDir()
									.getAbsolutePath() + "/PluginDownloadTemp",
							"version.txt");
				}
			}
		}
		
		return true;
	}

	
	/**
	 * 
	 * 子模块调用h5的跳转
	 */
	private boolean sceneChangeWithWebView(JSONArray args) throws JSONException {
		// Passes the folder and page as the floderName and startPage extras, and loadWebViewRoot
		// opens them in Scene_WebView_Root.
		Intent intent = new Intent();
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			try {
				JSONObject object = new JSONObject(result);		
				String folder = JsonUtils.getValueFromJSONObject(object, "floderName");
				String pageName = JsonUtils.getValueFromJSONObject(object,"pageName");		
				intent.putExtra("floderName", folder);
				intent.putExtra("startPage", pageName);
				loadWebViewRoot(true,intent,object,Scene_WebView_Root.class);	
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		return true;
	}
	
	
	private void toThirdPartyWebsite(JSONArray args) throws JSONException {
		// The intent is built here and filled with extras; loadWebViewRoot sets its target class.
		Intent intent = new Intent();
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			try {
				JSONObject object = new JSONObject(result);
				String folder = JsonUtils.getValueFromJSONObject(object, "floderName");
				String pageName = JsonUtils.getValueFromJSONObject(object,"pageName");		
				intent.putExtra("floderName", folder);
				intent.putExtra("startPage", pageName);
				loadWebViewRoot(true,intent,object,Scene_WebView_Other.class);
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

	}

	// Example: floderName "WebPlugin" and fileName "a.txt" give filesDir + "/WebPlugin/a.txt".
	// With only fileName, the path is filesDir + "/a.txt". With neither, it is filesDir + "/".
	private boolean getPath(JSONArray args) throws JSONException {
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			try {
				JSONObject object = new JSONObject(result);

				String folder = "";
				String fileName = "";
				
				if(object.has("floderName"))
				{
					folder = object.getString("floderName");
				}
				if(object.has("fileName"))
				{
					fileName = object.getString("fileName");
				}
				StringBuffer sb = new StringBuffer(cordova.getActivity().getFilesDir()
						.getAbsolutePath());
				sb.append("/");
				
				
				if (folder != null &&!folder.isEmpty()) {
					sb.append(folder);
				}				
				if (fileName != null &&!fileName.isEmpty()) {
					if (folder != null &&!folder.isEmpty()) {
						sb.append("/");
					}
					sb.append(fileName);
				}
				
				if (Util.checkPathExist(cordova.getActivity(), sb.toString())) {					
					callbackContext.success("file://"+sb.toString());
				}else
				{

					callbackContext.error("Failed");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	// The "msg" field is used as a preference key, and the stored text is sent back. A missing
	// argument uses the key "" and replies with the default "".
	private boolean getUserMustToKnow(JSONArray args) throws JSONException {
		String msg = "";
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{
			 msg = new JSONObject(result).getString("msg");
		}
		String mUrl = PreferenceUtil.getInstance(cordova.getActivity().getApplicationContext())
				.getString(msg, "");
		callbackContext.success(mUrl);
		return true;
	}
	
	/**
	 * 子模块调用 需要主Webview的功能：当没有登录的时候，弹登录框，然后弹需要参数的那个界面
	 */
	private boolean sceneChangeWithApplicationNavgation(JSONArray args) throws JSONException {
		
		// Login is started with request code 54, but initBaseData below runs right away without
		// waiting for it.
		if(!QtpayAppData.getInstance(cordova.getActivity().getApplicationContext()).isLogin())
		{
			Intent intent2 = new Intent(cordova.getActivity(),LoginPageActivity.class);
			cordova.getActivity().startActivityForResult(intent2,54);
		}

		String path = args.getString(0);
		
		initBaseData(path);
		
		return true;
	}
	/**
	 * 改变标题名称
	 * @param args
	 */
	private void changeTitleName(JSONArray args) throws JSONException{
		// Only arguments that carry "titleName" change the title.
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{	
			try {
				JSONObject object = new JSONObject(result);
				
				if(object.has("titleName"))
				{
					String titleName = object.getString("titleName");
					String isVisible = JsonUtils.getValueFromJSONObject(object,"isVisible");  /********是否使用原生功能标题不变的原则********************/
					// Scene_Main takes only the title, while other hosts are cast to
					// Scene_WebView_Root and also get isVisible. Any exception, including a failed
					// cast, is only logged.
					if(cordova instanceof Scene_Main)
					{
						((Scene_Main)cordova).changeTitleName(titleName);
					}
					else
					{
						((Scene_WebView_Root)cordova).changeTitleName(titleName,isVisible);	
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取登录系统的信息
	 * */
	private  void getUserInfo() {
		
		if(QtpayAppData.getInstance(cordova.getActivity()).isLogin())
		{
			try {
				// When no "userinfo" is stored, parsing "" throws JSONException, so no reply is
				// sent.
				JSONObject obj = new JSONObject(PreferenceUtil.getInstance(cordova.getActivity()).getString("userinfo", ""));
				if(null != obj && !"".equals(obj))
				{
					obj.put("isNeedBind", QtpayAppData.getInstance(cordova.getActivity())
							.getIsNeedBind());
					obj.put("branchName", QtpayAppData.getInstance(cordova.getActivity())
							.getBranchName());
					obj.put("branchId", QtpayAppData.getInstance(cordova.getActivity())
							.getBranchId());
					obj.put("agencyId", QtpayAppData.getInstance(cordova.getActivity())
							.getAgencyId());
					obj.put("application", "getUserInfo");
					obj.put("appName", cordova.getActivity().getString(R.string.app_name));
					obj.put("isSetupCost", QtpayAppData.getInstance(cordova.getActivity())
							.getIsSetupCost());
					obj.put("loginAppUserType", QtpayAppData.getInstance(cordova.getActivity())
							.getLoginAppUserType());
					obj.put("loginAppUserName", QtpayAppData.getInstance(cordova.getActivity())
							.getLoginAppUserName());
					obj.put("dldUrl", cordova.getActivity().getString(R.string.service_download));
					obj.put("clientVersion", getVersion());
					obj.put("mobileNo", QtpayAppData.getInstance(cordova.getActivity()).getMobileNo());
					
					callbackContext.success(obj.toString());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		else
		{
			cordova.getActivity().startActivity(new Intent(cordova.getActivity(), LoginPageActivity.class));
		}

	}
	

	private void  getCallCustomerService(JSONArray args) throws JSONException
	{

		// The stored "appPhone" wins over the R.string.service_phone resource, and a blank stored
		// value falls back to it.
		String phone = PreferenceUtil.getInstance(cordova.getActivity().getApplicationContext())
				.getString("appPhone",
				cordova.getActivity().getResources()
						.getString(R.string.service_phone));

		if (StringUtils.isBlank(phone))
		{
			phone = cordova.getActivity().getResources()
					.getString(R.string.service_phone);

		}
		// The value is split on commas so one string can hold several numbers. For example, "a,b"
		// gives two entries for the dialog.
		String[] phoneInfo = phone.split(",");
		HotlineDialog hotline = new HotlineDialog(cordova.getActivity(), R.style.mydialog, phoneInfo);
		hotline.show();

	}


	/**
	 * 获取本地的模块信息
	 * */
	private void getLocalModule() {
		// Reads the module list bundled in assets, not the downloaded copy in WebPlugin.
		String sourceFilePath = "www/Others/version.txt";
		String temp = "";
		try {
			temp = Util.readDataFromFile(cordova.getActivity().getResources()
					.getAssets().open(sourceFilePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An unreadable or empty file sends no reply.
		if (temp == null || temp.isEmpty()) {
			return;
		} else {
			try {
			
				// Parsing and re-serialising means only text that forms a JSON array is sent.
				JSONArray tempJsonArray = new JSONArray(temp);
				String  modules =tempJsonArray.toString();
				callbackContext.success(modules);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	/**
	 * 拷贝assets文件夹下的文件到本地目录
	 */
	private void initWebPluginFloder() {
		// Copies Public.zip from assets into PluginDownloadTemp and, if the copy succeeds,
		// extracts it into WebPlugin. It then copies version.txt and bottom_version.txt into
		// WebPlugin.
		String destPath = cordova.getActivity().getFilesDir().getAbsolutePath()
				+ "/PluginDownloadTemp/";
		String destFileName = "Public.zip";
		String sourceFilePath = "www/Others/Public.zip";
		String unZipPath = cordova.getActivity().getFilesDir()
				.getAbsolutePath()
				+ "/WebPlugin";
		try {
			boolean result = Util.copyBigDataToSD(destPath,destFileName,sourceFilePath, cordova.getActivity());
			if (result == true) {
				ZipExtractorTask task = new ZipExtractorTask(
						destPath + destFileName, unZipPath,
						cordova.getActivity(), true, true);
				// Extraction runs through ZipExtractorTask.execute().
				task.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String sourceVersionFilePath = "www/Others/version.txt";
		String destVersionFilePath = cordova.getActivity().getFilesDir()
				.getAbsolutePath()
				+ "/WebPlugin/";
		String destVersionFileName = "version.txt";

		// Each copy has its own try, so one failure does not stop the later copies.
		try {
			Util.copyBigDataToSD(destVersionFilePath, destVersionFileName,
					sourceVersionFilePath, cordova.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

			/*******************底部条的版本  文件***********************/
		String sourceFilePath1 = "www/Others/bottom_version.txt";
		String destPath1 = cordova.getActivity().getFilesDir().getAbsolutePath()
				+ "/WebPlugin/";
		String destFileName1 = "bottom_version.txt";
		try {
			Util.copyBigDataToSD(destPath1, destFileName1,sourceFilePath1, cordova.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	

	// Shows "alertInfo" as a short toast. Parse errors are only logged, and no reply is sent.
	private void getShowalert(JSONArray args) throws JSONException {
		String result = args.getString(0);
		if(result != null && !result.isEmpty())
		{	
			try {
				 String msg = new JSONObject(result).getString("alertInfo");
				Toast.makeText(cordova.getActivity(), msg, Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
	}


	/**
	 * 初始化本地主页面数据
	 */
	public boolean configHomePageData() {
		// When "HomeData" is stored, "local_modules" is emptied and the stored notices and modules
		// fields are blanked. If nothing is stored, an empty string is sent.
		String HomeData = PreferenceUtil.getInstance(
				cordova.getActivity()).getString("HomeData", null);
		if (HomeData != null) {
			/*清除本地缓存中的模块数据*/
			PreferenceUtil.getInstance(cordova.getActivity())
					.saveString("local_modules", "");	
			/*清除本地缓存中的公告数据*/
			try {
				JSONObject HomeDataJsonObject = new JSONObject(HomeData);
				String notices=JsonUtils.getValueFromJSONObject(
						HomeDataJsonObject, "notices");
				if(notices!=null&&!notices.isEmpty()){
					HomeDataJsonObject.put("notices", "");
					PreferenceUtil.getInstance(cordova.getActivity()).saveString("HomeData", HomeDataJsonObject.toString());
				}
				String modules=JsonUtils.getValueFromJSONObject(
						HomeDataJsonObject, "modules");
				if(modules!=null&&!modules.isEmpty()){
					HomeDataJsonObject.put("modules", "");
					PreferenceUtil.getInstance(cordova.getActivity()).saveString("HomeData", HomeDataJsonObject.toString());	
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			HomeData = "";
		}
		// Sends the string read at the start, so JavaScript still receives the notices and modules
		// that were blanked in storage.
		callbackContext.success(HomeData);
		return true;
	}
	
	
}

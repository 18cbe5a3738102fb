/*
 * Activity that either loads a local plugin page into a CordovaWebView or shows an update prompt,
 * chosen from the launching intent's extras. When pageName is present, getExtra builds a path
 * under the app's files directory WebPlugin. It checks that this path stays inside that directory,
 * then loads it from there if it exists, or otherwise from the bundled assets www folder. With no
 * pageName but isUnSupportedPlugin set, it shows an update dialog. Any other case shows a toast
 * and finishes. The back key walks the page history before closing.
 */
package plugins;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.LogUtil;

import org.apache.cordova.CordovaWebView;

import java.io.File;
import java.io.IOException;

import plugins.util.Util;
import plugins.webview.Scene_WebView_BaseActivity;

public class Unsupported_Plugin_Tips_Activity extends Scene_WebView_BaseActivity {
	private int mThemeId;
	private boolean isUpdate = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scene_webview_dialog);
		// The layout must be set before initView looks up the web view, and initView must run
		// before getExtra, which loads into mainView.
		initView();
		getExtra();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("theme", mThemeId);
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化
	 */
	public void initView() {
		mainView = (CordovaWebView) findViewById(R.id.webView);
		mainView.setVisibility(View.GONE);
	}

	/**
	 * 获取传递过来的数据
	 */
	public void getExtra() {
		Bundle bd = getIntent().getExtras();
		if (bd == null) {
			LogUtil.showToast(this, "参数错误");
			finish();
		} else {
			String pageName = bd.getString("pageName");
			boolean isUnSupportedPlugin = bd.getBoolean("isUnSupportedPlugin", false);
			if (pageName != null) {
				floderName = bd.getString("floderName");
				// For example, floderName "demo" and pageName "index.html" give "demo/index.html";
				// with no folder it is just the page name.
				String relative = (floderName != null ? floderName + "/" : "") + pageName;
				File pluginBase = new File(getFilesDir(), "WebPlugin");
				// Both the raw and the URL-decoded forms must stay inside the base, so a "%2e%2e/"
				// that decodes to "../" also fails. For example, "a/../../x" resolves outside
				// WebPlugin, so this branch toasts and finishes.
				if (!isInsideBase(pluginBase, relative) || !isInsideBase(pluginBase, Uri.decode(relative))) {
					LogUtil.showToast(this, "参数错误");
					finish();
					return;
				}
				StringBuffer sb = new StringBuffer(getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if (floderName != null) {
					sb.append(floderName);
					sb.append("/");
				}
				if (pageName != null) {
					sb.append(pageName);
				}
				if (Util.checkPathExist(this, sb.toString())) {
					sb.insert(0, "file://");
				} else {
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					if (floderName != null) {
						sb.append(floderName);
						sb.append("/");
					}
					if (pageName != null) {
						sb.append(pageName);
					}
				}
				mainView.loadUrl(sb.toString());
			} else if(isUnSupportedPlugin) {
				String appName = getResources().getString(R.string.app_name);
				// Builds the prompt text from the app_name string resource.
				showInfoDialog(
						true,
						"", "",
					 "呃呃~程序员GG开小差,快去召唤更强大的"+appName+"！", "取消", "立即更新", false, true, true);
			} else {
				LogUtil.showToast(this, "参数错误");
				finish();
			}
		}
		
	}
	
	/**
	 * Canonical paths resolve ".." segments, and backslashes become slashes first. The target must
	 * lie strictly below base plus a separator, so the base itself and a sibling such as
	 * "WebPluginX" both fail. Example: relative "../x" becomes ".../files/x", which returns false.
	 * An IOException also returns false.
	 */
	private static boolean isInsideBase(File base, String relative) {
		try {
			String basePath = base.getCanonicalPath();
			String target = new File(base, relative.replace('\\', '/')).getCanonicalPath();
			return target.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	// 点击手机上面的返回键时执行的动作
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If the page has history, going back consumes the key. Otherwise the activity
			// finishes and the event still goes to super.
			if (mainView.canGoBack()) {
				mainView.goBack();
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}

/*
 * Hosts a Cordova web view for a home page, preferring a copy unpacked into the app's files
 * directory under WebPlugin and falling back to the copy bundled in assets. onCreateView and
 * resetView both read an argument bundle. Without one, they copy the bundled Public archive and
 * version file into internal storage if absent, then load the bundled start page. With one, they
 * style the title bar and tips button from bundle strings and load either a start page or a raw
 * path. floderName and startPage are shared state that a bundle rewrites and loadWebUrl reuses on
 * refresh, while a handler and one click listener manage the message icon, tips dialog and back
 * navigation.
 */
package plugins.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.cordova.CordovaWebView;

import plugins.Dialog_Tips;
import plugins.util.Util;
import plugins.util.ZipExtractorTask;

@SuppressLint("HandlerLeak")
public class Fragment_WebView_HomePage extends BaseFragment {
	private final String mPageName = "WebViewPage";
	public CordovaWebView mainView = null;
	/**
	 * Defaults give the asset page www/Home/index.html. A bundle carrying startPage overwrites
	 * both fields, and floderName may then become null, in which case no folder segment is added
	 * to later paths.
	 */
	String floderName = "Home";
	String startPage = "index.html";

	private LinearLayout titlebar_layout;
	private LinearLayout backbutton_layout;
	private ImageButton back_img_bt;
	private Button back_text_bt;
	private TextView title_text;
	private TextView spliteline_text;
	private Button tips_bt;
	private Dialog_Tips tips;
	
	String titleName;
	String titleNameColor;
	String titlebarColor;
	private ImageView iv_msg;
	
	/**
	 * Rewritten from every bundle, so it may become null. The tips click hands this value to the
	 * dialog.
	 */
	private String tipsUrl;

	/**
	 * Makes the first onStart reload the page no matter what the static change flag says.
	 */
	private boolean isFirst = true;

	public Fragment_WebView_HomePage() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View rootView = inflater.cloneInContext(getActivity()).inflate(R.layout.scene_webview_root, container, false);
		Bundle bd = getArguments();
		setView(rootView, bd);
		return rootView;
	}

	/**
	 * Binds the views and wires the shared click listener first, so the listener's identity checks
	 * and later styling find non-null views, then chooses what to load from the bundle.
	 */
	private void setView(View view, Bundle bd) {
		mainView = (CordovaWebView) view.findViewById(R.id.mainView);
		titlebar_layout = (LinearLayout) view.findViewById(R.id.titlebar_layout);
		backbutton_layout = (LinearLayout) view.findViewById(R.id.backbutton_layout);
		back_img_bt = (ImageButton) view.findViewById(R.id.back_img_bt);
		back_text_bt = (Button) view.findViewById(R.id.back_text_bt);
		title_text = (TextView) view.findViewById(R.id.title_text);
		spliteline_text = (TextView) view.findViewById(R.id.spliteline_text);
		iv_msg = (ImageView) view.findViewById(R.id.tips_notice);
		// The message icon starts in its plain form; the handler later swaps it to the red form
		// when a notice arrives.
		iv_msg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg));
		spliteline_text.setVisibility(View.GONE);
		tips_bt = (Button) view.findViewById(R.id.tips_bt);

		// 监听
		back_img_bt.setOnClickListener(clickListenter);
		back_text_bt.setOnClickListener(clickListenter);
		tips_bt.setOnClickListener(clickListenter);
		iv_msg.setOnClickListener(clickListenter);

		// No bundle means the default home page. Each copy runs only when its target is missing,
		// so files already in storage are never overwritten here.
		if (bd == null) {

			// 将公共文件夹解压到指定地方
			// 判断文件是否存在，不存在则进行解压
			boolean isHad = Util.checkPathExist(getActivity(),
					getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/Public/");
			if (!isHad) {
				// The archive is first copied to PluginDownloadTemp/Public.zip, and
				// initPublicFiles then extracts it into WebPlugin, which is expected to produce
				// WebPlugin/Public.
				String destPath = getActivity().getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/";
				String destFileName = "Public.zip";
				String sourceFilePath = "www/Others/Public.zip";

				String unZipPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin";

				initPublicFiles(destPath, destFileName, sourceFilePath, unZipPath);
			}

			// 复制版本号文件到指定地方
			boolean isHadv = Util.checkPathExist(getActivity(),
					getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt");
			if (!isHadv) {
				String sourceFilePath = "www/Others/version.txt";
				String destPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/";
				String destFileName = "version.txt";
				try {
					// A failed copy is only printed, and the page still loads below.
					Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 加载主页面
			StringBuffer sb = new StringBuffer("file:///android_asset/www/");
			if (floderName != null) {
				sb.append(floderName);
				sb.append("/");
			}
			if (startPage != null) {
				sb.append(startPage);
			}
			// 加载web页面
			mainView.loadUrl(sb.toString());

		} else {
			// title栏信息
			String titlebarColor = bd.getString("titlebarColor");
			String titleName = bd.getString("titleName");
			String titleNameColor = bd.getString("titleNameColor");
			String splitLineColor = bd.getString("splitLineColor");

			String tipsButtonName = bd.getString("tipsButtonName");
			String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
			tipsUrl = bd.getString("tipsUrl");

			// The title bar is styled only when titlebarColor is non-empty. Color.parseColor
			// throws IllegalArgumentException on a malformed string such as one without '#'.
			// Unlike resetView, there is no branch here that hides the bar.
			if (titlebarColor != null && !titlebarColor.isEmpty()) {

				titlebar_layout.setVisibility(View.VISIBLE);
				titlebar_layout.setBackgroundColor(Color.parseColor(titlebarColor));

				// Title text needs both a name and a color; either one alone leaves the text
				// unchanged.
				if (titleName != null && !titleName.isEmpty() && titleNameColor != null && !titleNameColor.isEmpty()) {
					title_text.setText(titleName);
					title_text.setTextColor(Color.parseColor(titleNameColor));
				}

				if (splitLineColor != null && !splitLineColor.isEmpty()) {
					spliteline_text.setVisibility(View.VISIBLE);
					spliteline_text.setBackgroundColor(Color.parseColor(splitLineColor));
				}

				// The tips button appears only when its name, its color and tipsUrl are all
				// non-empty.
				if (tipsButtonName != null && !tipsButtonName.isEmpty() && tipsButtonNameColor != null
						&& !tipsButtonNameColor.isEmpty() && tipsUrl != null && !tipsUrl.isEmpty()) {
					tips_bt.setVisibility(View.VISIBLE);
					tips_bt.setText(tipsButtonName);
					tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
				}
			}

			// A startPage in the bundle selects a plugin page and is stored so loadWebUrl can
			// rebuild the same URL later.
			String startPage = bd.getString("startPage");
			if (startPage != null) {
				this.startPage = startPage;
				// 加载自己的页面的页面信息
				floderName = bd.getString("floderName");
				StringBuffer sb = new StringBuffer(getActivity().getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if (floderName != null) {
					sb.append(floderName);
					sb.append("/");
				}
				if (startPage != null) {
					sb.append(startPage);
				}

				// 判断文件是否存在
				boolean isHadFile = Util.checkPathExist(getActivity(), sb.toString());
				// 不存在则加载默认的页面
				if (!isHadFile) {
					// Replaces the whole storage path with the asset prefix, so the same folder
					// and page are tried from the bundled assets.
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					if (floderName != null) {
						sb.append(floderName);
						sb.append("/");
					}
					if (startPage != null) {
						sb.append(startPage);
					}
				} else {
					sb.insert(0, "file://");
				}
				mainView.loadUrl(sb.toString());

			} else {
				// 加载其它url
				String path = bd.getString("path");
				// The path is loaded as given, with no prefix. If it is null, nothing loads and
				// the stored folder and page keep their earlier values.
				if (path != null) {
					mainView.loadUrl(path);
				}
			}
		}
	}

	@Override
	public void resetView(Bundle bd) {
		if (bd == null) {

			// 将公共文件夹解压到指定地方
			// 判断文件是否存在，不存在则进行解压
			boolean isHad = Util.checkPathExist(getActivity(),
					getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/Public/");
			if (!isHad) {
				String destPath = getActivity().getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/";
				String destFileName = "Public.zip";
				String sourceFilePath = "www/Others/Public.zip";

				String unZipPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin";

				initPublicFiles(destPath, destFileName, sourceFilePath, unZipPath);
			}

			// 复制版本号文件到指定地方
			boolean isHadv = Util.checkPathExist(getActivity(),
					getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt");
			if (!isHadv) {
				String sourceFilePath = "www/Others/version.txt";
				String destPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/";
				String destFileName = "version.txt";
				try {
					Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// This uses the current fields, not the defaults, so a page set by an earlier bundle
			// is reloaded from assets.
			StringBuffer sb = new StringBuffer("file:///android_asset/www/");
			if (floderName != null) {
				sb.append(floderName);
				sb.append("/");
			}
			if (startPage != null) {
				sb.append(startPage);
			}
			// 加载web页面
			mainView.loadUrl(sb.toString());

		} else {
			// title栏信息
			String titlebarColor = bd.getString("titlebarColor");
			String titleName = bd.getString("titleName");
			String titleNameColor = bd.getString("titleNameColor");
			String splitLineColor = bd.getString("splitLineColor");
			String tipsButtonName = bd.getString("tipsButtonName");
			String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
			tipsUrl = bd.getString("tipsUrl");

			if (titlebarColor != null && !titlebarColor.isEmpty()) {

				titlebar_layout.setVisibility(View.VISIBLE);
				titlebar_layout.setBackgroundColor(Color.parseColor(titlebarColor));

				if (titleName != null && !titleName.isEmpty() && titleNameColor != null && !titleNameColor.isEmpty()) {
					title_text.setText(titleName);
					title_text.setTextColor(Color.parseColor(titleNameColor));
				}

				if (splitLineColor != null && !splitLineColor.isEmpty()) {
					spliteline_text.setVisibility(View.VISIBLE);
					spliteline_text.setBackgroundColor(Color.parseColor(splitLineColor));
				}

				if (tipsButtonName != null && !tipsButtonName.isEmpty() && tipsButtonNameColor != null
						&& !tipsButtonNameColor.isEmpty() && tipsUrl != null && !tipsUrl.isEmpty()) {
					tips_bt.setVisibility(View.VISIBLE);
					tips_bt.setText(tipsButtonName);
					tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
				}
			} else {
				// Hides a bar that an earlier bundle may have shown.
				titlebar_layout.setVisibility(View.GONE);
			}

			String startPage = bd.getString("startPage");
			if (startPage != null) {
				this.startPage = startPage;
				// 加载自己的页面的页面信息
				floderName = bd.getString("floderName");
				StringBuffer sb = new StringBuffer(getActivity().getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if (floderName != null) {
					sb.append(floderName);
					sb.append("/");
				}
				if (startPage != null) {
					sb.append(startPage);
				}

				// 判断文件是否存在
				boolean isHadFile = Util.checkPathExist(getActivity(), sb.toString());
				// 不存在则加载默认的页面
				if (!isHadFile) {
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					if (floderName != null) {
						sb.append(floderName);
						sb.append("/");
					}
					if (startPage != null) {
						sb.append(startPage);
					}
				} else {
					sb.insert(0, "file://");
				}
				mainView.loadUrl(sb.toString());

			} else {
				// 加载其它url
				String path = bd.getString("path");
				if (path != null) {
					mainView.loadUrl(path);
				}
			}
		}
	}

	/**
	 * Rebuilds the URL from the current floderName and startPage, preferring the copy in storage.
	 * Every step is guarded, so a detached fragment (getActivity() returning null) loads nothing.
	 */
	public void loadWebUrl() {
		if(getActivity()!=null){
		File fp = getActivity().getFilesDir();
		
		if(fp!=null){
		String path = fp.getAbsolutePath();
		if (path != null) {
			StringBuffer sb = new StringBuffer(path);
			sb.append("/WebPlugin/");
			if (floderName != null) {
				sb.append(floderName);
				sb.append("/");
			}
			if (startPage != null) {
				sb.append(startPage);
			}
			// 判断文件是否存在
			boolean isHadFile = Util.checkPathExist(getActivity(), sb.toString());
			// 存在加载本地页面
			if (isHadFile) {
				mainView.loadUrl("file://" + sb.toString());
			} else {
				StringBuffer sb1 = new StringBuffer("file:///android_asset/www/");
				if (floderName != null) {
					sb1.append(floderName);
					sb1.append("/");
				}
				if (startPage != null) {
					sb1.append(startPage);
				}
				// 加载web页面
				mainView.loadUrl(sb1.toString());
			}
		}
		}
		}
	}

	@Override
	public void exit() {
		// Needs mainView, so it must run only after the view has been created.
		mainView.handleDestroy();
	}

	@Override
	public void changeTitle(String titleName) {
		// title_text is null until onCreateView runs, so earlier calls are ignored.
		if (title_text != null)
			title_text.setText(titleName);
	}

	/**
	 * Static, so the flag is shared by every instance. webviewStatusHasChanged sets it, and the
	 * next onStart of any instance clears it and reloads.
	 */
	private static boolean webviewStatusChanged = false;

	public void webviewStatusHasChanged() {
		webviewStatusChanged = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The first start always reloads. Later starts reload only if the flag was set, clearing
		// it before the reload so it is consumed once.
		if (isFirst) {
			mainView.reload();
			isFirst = false;
		} else if (webviewStatusChanged) {
			webviewStatusChanged = false;
			mainView.reload();
		}
	}

	@Override
	public void onRefre() {
		// When the isClientUpdateUrl preference is true, which it is not by default, the refresh
		// is skipped entirely. Otherwise the parent refresh runs and the current page is reloaded.
		boolean isClientUpdateUrl=PreferenceUtil.getInstance(getActivity()).getBoolean("isClientUpdateUrl", false);
		if (!isClientUpdateUrl) {
			super.onRefre();
			loadWebUrl();
		}
	}

	/**
	 * 初始化版本资源文件
	 */
	private void initPublicFiles(String destPath, String destFileName, String sourceFilePath, String unZipPath) {
		try {
			// Extraction starts only when the copy reports success. Any exception is printed and
			// swallowed, so the caller always goes on to load the page.
			boolean result = Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, getActivity());

			if (result) {
				// 复制成功后解压
				ZipExtractorTask task = new ZipExtractorTask(destPath + destFileName, unZipPath, getActivity(), true,
						true);
				task.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares views by identity. Any view other than the tips button or message icon, meaning the
	 * two back controls, takes the back path.
	 */
	View.OnClickListener clickListenter = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (v == tips_bt) {
				// A new dialog is built on each click. It is kept in tips so onDestroyView can
				// dismiss it.
				tips = new Dialog_Tips(getActivity(), "");
				tips.url = tipsUrl;
				tips.show();
			} else if (v == iv_msg){
				MobclickAgent.onEvent(getActivity(), "frb0002_001");
				// 加载消息页面
				Intent intent = new Intent(getActivity(), Scene_WebView_Root.class);
				intent.putExtra("floderName", "Home");
				intent.putExtra("startPage", "publicmsg.html");
				intent.putExtra("titleName", "消息");
				intent.putExtra("titleNameColor", "#ffffff");
				intent.putExtra("titlebarColor", "#006ff0");
				intent.putExtra("backType", "1");
				intent.putExtra("backButtonName", "返回");
				intent.putExtra("backButtonNameColor", "#3ca0ff");
				intent.putExtra("splitLineColor", "#b2b2b2");
				startActivity(intent);
				iv_msg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg));
			} else {
				// 判断跳转到父类还是关闭
				if (mainView.canGoBack()) {
					mainView.goBack();
				} else {
					getActivity().finish();
				}
			}
		}
	};

	/**
	 * Posts to the handler so the icon change runs on the looper of the thread that built this
	 * fragment, which lets callers on other threads use it.
	 */
	public void haveNotice() {
		Message msg = handler.obtainMessage();
		msg.what = UPDATE_NOTICE;
		handler.sendMessage(msg);
	}

	public static final int UPDATE_NOTICE = 81;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_NOTICE:
				// getResources needs the fragment to be attached and throws otherwise, so a notice
				// arriving after detachment is dropped.
				if(Fragment_WebView_HomePage.this.isAdded()){
					iv_msg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg_red));
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics page "homePage"; onPause ends the same page name, so the two calls
		// stay paired.
		MobclickAgent.onPageStart("homePage"); // 统计页面
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("homePage");// 保证 onPageEnd 在 onPause 之前调用
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onDestroyView() {
		// Closes any open tips dialog before the view is torn down, since the dialog is tied to
		// the activity.
		if (tips != null) {
			tips.dismiss();
		}
		super.onDestroyView();
	}
}

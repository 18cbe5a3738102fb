/*
 * Hosts a Cordova web view in a fragment whose arguments style an optional title bar and choose
 * the page. onCreateView passes the inflated layout and the arguments to setView. resetView later
 * repeats the same argument handling on the existing views, so it depends on setView having found
 * them first. Without arguments, both methods seed WebPlugin from bundled assets and load the
 * bundled Reserve/index.html. With a startPage argument, they load a downloaded page under
 * WebPlugin, or else the bundled asset at the same folder and page. loadWebUrl, run from onRefre,
 * rebuilds that URL from the stored names. onStart reloads on the first start or after
 * webviewStatusHasChanged raises a static flag shared by all instances, and resume and pause
 * report the page to the Umeng analytics agent.
 */
package plugins.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.cordova.CordovaWebView;

import plugins.Dialog_Tips;
import plugins.util.Util;
import plugins.util.ZipExtractorTask;

/**
 * Web_View使用的碎片视图 主要用来完成融合界面的开发
 */
public class Fragment_WebView_Reserve extends BaseFragment {

	public final static int UPDATE_NOTICE = 0X51;
	/* 网页载入标记 */
	private boolean isFirst = true;
	/* 控件 */
	public CordovaWebView mainView = null;// 主页面
	private LinearLayout backbutton_layout;
	private LinearLayout titlebar_layout;// 标题栏布局
	private Button tips_bt;// 标题栏第二按钮
	private Dialog_Tips dt;
	private ImageButton back_img_bt;// 标题栏返回图形按钮
	private Button back_text_bt;// 标题栏返回文字按钮
	private TextView title_text;// 标题栏标题文本
	private TextView spliteline_text;// 标题栏分割线
	private ImageView iv_msg;// 右上角消息，

	/* 标题数据 */
	String titlebarColor;
	String titleName;
	String titleNameColor;
	private String tipsUrl;

	/* 传入数据标记 */
	String floderName = "Reserve";
	String startPage = "index.html";
	/* 网页恢复标记 */
	private static boolean webviewStatusChanged;

	/*
	 * 加载碎片布局
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		// 加载主视图
		View rootView = inflater.cloneInContext(getActivity()).inflate(
				R.layout.scene_webview_root, container, false);
		// 获取数据
		Bundle bd = getArguments();
		// 初始化控件
		setView(rootView, bd);
		return rootView;
	}

	/**
	 * 初始化控件 并赋予初始值
	 * 
	 * @param view
	 * @param bd
	 */
	private void setView(View view, Bundle bd) {
		// 找到相关控件
		mainView = (CordovaWebView) view.findViewById(R.id.mainView);
		titlebar_layout = (LinearLayout) view
				.findViewById(R.id.titlebar_layout);
		backbutton_layout = (LinearLayout) view
				.findViewById(R.id.backbutton_layout);
		back_img_bt = (ImageButton) view.findViewById(R.id.back_img_bt);
		back_text_bt = (Button) view.findViewById(R.id.back_text_bt);
		title_text = (TextView) view.findViewById(R.id.title_text);
		spliteline_text = (TextView) view.findViewById(R.id.spliteline_text);
		iv_msg = (ImageView) view.findViewById(R.id.tips_notice);
		// The message icon gets its image and listener here but is hidden below; its click handler
		// opens the message page.
		iv_msg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg));
		
		spliteline_text.setVisibility(View.GONE);
		tips_bt = (Button) view.findViewById(R.id.tips_bt);

		// 为按钮添加事件监听器
		back_img_bt.setOnClickListener(clickListenter);
		back_text_bt.setOnClickListener(clickListenter);
		tips_bt.setOnClickListener(clickListenter);
		iv_msg.setOnClickListener(clickListenter);
		
		iv_msg.setVisibility(View.GONE);
		// 判断是否传入了数据
		if (bd == null) {
			// 没有传入数据 则判断Public文件夹是否存在，如果不存在，认为是初次运行，则需要解压Public.zip文件，初始化文件列表
			if (!Util.checkPathExist(getActivity(), getActivity().getFilesDir()
					.getAbsolutePath() + File.separator + "WebPlugin"+File.separator+"Public"
					+ File.separator)) {
				// First run: copy the bundled Public.zip into a temporary folder, then unpack it
				// into WebPlugin.
				String destPath = getActivity().getFilesDir()
						.getAbsolutePath() + "/PluginDownloadTemp/";
				String destFileName = "Public.zip";
				String sourceFilePath = "www/Others/Public.zip";
				String unZipPath = getActivity().getFilesDir().getAbsolutePath()
						+ "/WebPlugin";
				initPublicFiles(destPath, destFileName, sourceFilePath,
						unZipPath);
			}
			// 判断version.txt文件是否存在，如果不存在，则将其拷贝到WebPlugin目录中
			if (!Util.checkPathExist(getActivity(), getActivity().getFilesDir()
					.getAbsolutePath() + File.separator + "WebPlugin"+File.separator+"version.txt")) {
				String sourceFilePath = "www/Others/version.txt";
				String destPath = getActivity().getFilesDir()
						.getAbsolutePath() + File.separator + "WebPlugin"+File.separator;
				String destFileName = "version.txt";
				// Only one copy attempt is made; an exception is printed and the page still loads.
				try {
					Util.copyBigDataToSD(destPath, destFileName, sourceFilePath,
							getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 载入网页
			StringBuffer sb = new StringBuffer("file:///android_asset/www/");
			if (floderName != null) {
				sb.append(floderName);
				sb.append("/");
			}
			if (startPage != null) {
				sb.append(startPage);
			}
			mainView.loadUrl(sb.toString());
		} else {// 如果传入了数据
				// 读取数据
			String titlebarColor = bd.getString("titlebarColor");
			String titleName = bd.getString("titleName");
			String titleNameColor = bd.getString("titleNameColor");
			String splitLineColor = bd.getString("splitLineColor");
			String tipsButtonName = bd.getString("tipsButtonName");
			String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
			tipsUrl = bd.getString("tipsUrl");

			// 设置相关按钮数据
			if (titlebarColor != null && !titlebarColor.isEmpty()) {// 如果标题栏背景颜色不为空
				// Color.parseColor throws IllegalArgumentException for a color string it cannot
				// read, and nothing here catches it, so every color argument must be valid, for
				// example #F7F7F7.
				titlebar_layout.setVisibility(View.VISIBLE);// 显示标题栏
				titlebar_layout.setBackgroundColor(Color
						.parseColor(titlebarColor));// 设置标题栏颜色
				if (titleName != null && !titleName.isEmpty()) {// 如果标题名不为空
					if (titleNameColor != null && !titleNameColor.isEmpty()) {// 如果标题栏字体颜色不为空
						title_text.setText(titleName);// 设置标题名
						title_text.setTextColor(Color.parseColor(titleNameColor));// 设置标题文字颜色
					}
				}
				if (splitLineColor != null && !splitLineColor.isEmpty()) {// 如果标题栏分割线颜色不为空
					spliteline_text.setVisibility(View.VISIBLE);
					spliteline_text.setBackgroundColor(Color
							.parseColor(splitLineColor));// 设置分割线背景颜色
				}
				// The tips button is shown only when its text, its text color and tipsUrl are all
				// non-empty.
				if(tipsButtonName!=null&&!tipsButtonName.isEmpty()){//如果右侧按钮文字不为空
				if(tipsButtonNameColor!=null&&!tipsButtonNameColor.isEmpty()){//如果右侧按钮文字颜色不为空
				if(tipsUrl!=null&&!tipsUrl.isEmpty()){//如果右侧按钮链接地址不为空
				tips_bt.setVisibility(View.VISIBLE);
				tips_bt.setText(tipsButtonName);
				tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
				}}}
			}
			// 判断文件路径是否存在
			String newStartPage = bd.getString("startPage");
			// Without startPage, startPage and floderName keep their earlier values and the "path"
			// argument is loaded as given. If that is also absent, nothing loads.
			if (newStartPage != null) {// 判断页面名是否为空
				startPage = newStartPage;
				// floderName may be null, which drops the folder segment from both the local path
				// and the bundled path.
				floderName = bd.getString("floderName");
				// 判断路径，如果存在就使用本地文件加载页面，如果不存在就使用Asset文件载入页面
				StringBuffer sb = new StringBuffer(getActivity()
						.getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if (floderName != null) {
					sb.append(floderName);
					sb.append("/");
				}
				if (startPage != null) {
					sb.append(startPage);
				}

				boolean fileOrDirectoryExit = Util.checkPathExist(
						getActivity(), sb.toString());
				if (fileOrDirectoryExit) {// 如果文件存在 则使用本地文件进行页面加载
					sb.insert(0, "file://");

				} else {// 如果目标文件不存在,则使用Asset中页面内容加载

					// Replaces the whole buffer, then rebuilds the same folder and page under the
					// bundled www assets rather than a fixed default page.
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					if (floderName != null) {
						sb.append(floderName);
						sb.append("/");
					}
					if (startPage != null) {
						sb.append(startPage);
					}
				}
				mainView.loadUrl(sb.toString());
			} else {// 如果页面名为空 则直接载入传入的路径
				// A path argument is loaded as given and not stored, so a later loadWebUrl
				// rebuilds the URL from floderName and startPage instead.
				String path = bd.getString("path");
				if (path != null) {
					mainView.loadUrl(path);
				}
			}
		}
	}

	/*
	 * 重新初始化WebView页面
	 * 
	 * @see plugins.webview.BaseFragment#resetView(android.os.Bundle)
	 */
	@Override
	public void resetView(Bundle bd) {
		// 判断是否传入了数据
		if (bd == null) {
			// 没有传入数据 则判断Public文件夹是否存在，如果不存在，认为是初次运行，则需要解压Public.zip文件，初始化文件列表
			if (!Util.checkPathExist(getActivity(), getActivity().getFilesDir()
					.getAbsolutePath() + "/WebPlugin/Public/")) {
				// Same first-run seeding as setView, using "/"-joined paths.
				String destPath = getActivity().getFilesDir()
						.getAbsolutePath() + "/PluginDownloadTemp/";
				String destFileName = "Public.zip";
				String sourceFilePath = "www/Others/Public.zip";
				String unZipPath = getActivity().getFilesDir().getAbsolutePath()
						+ "/WebPlugin";
				initPublicFiles(destPath, destFileName, sourceFilePath,
						unZipPath);
			}
			// 判断version.txt文件是否存在，如果不存在，则将其拷贝到WebPlugin目录中
			if (!Util.checkPathExist(getActivity(), getActivity().getFilesDir()
					.getAbsolutePath() + "/WebPlugin/version.txt")) {
				String sourceFilePath = "www/Others/version.txt";
				String destPath = getActivity().getFilesDir()
						.getAbsolutePath() + "/WebPlugin/";
				String destFileName = "version.txt";
				try {
					Util.copyBigDataToSD(destPath, destFileName, sourceFilePath,
							getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 载入网页
			StringBuffer sb = new StringBuffer("file:///android_asset/www/");
			if (floderName != null) {
				sb.append(floderName);
				sb.append("/");
			}
			if (startPage != null) {
				sb.append(startPage);
			}
			mainView.loadUrl(sb.toString());
		} else {// 如果传入了数据
				// 读取数据
			String titlebarColor = bd.getString("titlebarColor");
			String titleName = bd.getString("titleName");
			String titleNameColor = bd.getString("titleNameColor");
			String splitLineColor = bd.getString("splitLineColor");
			String tipsButtonName = bd.getString("tipsButtonName");
			String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
			tipsUrl = bd.getString("tipsUrl");

			// 设置相关按钮数据
			if (titlebarColor != null && !titlebarColor.isEmpty()) {// 如果标题栏背景颜色不为空
				titlebar_layout.setVisibility(View.VISIBLE);// 显示标题栏
				titlebar_layout.setBackgroundColor(Color
						.parseColor(titlebarColor));// 设置标题栏颜色
				if (titleName != null && !titleName.isEmpty()) {// 如果标题名不为空
					if (titleNameColor != null && !titleNameColor.isEmpty()) {// 如果标题栏字体颜色不为空
						title_text.setText(titleName);// 设置标题名
						title_text.setTextColor(Color.parseColor(titleNameColor));// 设置标题文字颜色
					}
				}
				if (splitLineColor != null && !splitLineColor.isEmpty()) {// 如果标题栏分割线颜色不为空
					spliteline_text.setVisibility(View.VISIBLE);
					spliteline_text.setBackgroundColor(Color
							.parseColor(splitLineColor));// 设置分割线背景颜色
				}
				if(tipsButtonName!=null&&!tipsButtonName.isEmpty()){//如果右侧按钮文字不为空
				if(tipsButtonNameColor!=null&&!tipsButtonNameColor.isEmpty()){//如果右侧按钮文字颜色不为空
				if(tipsUrl!=null&&!tipsUrl.isEmpty()){//如果右侧按钮链接地址不为空
				tips_bt.setVisibility(View.VISIBLE);
				tips_bt.setText(tipsButtonName);
				tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
				}}}
			}else{
				// Unlike setView, a missing or empty titlebarColor hides the title bar here, so a
				// reset can remove a bar that earlier arguments showed.
				titlebar_layout.setVisibility(View.GONE);
			}
			// 判断文件路径是否存在
			String newStartPage = bd.getString("startPage");
			if (newStartPage != null) {// 判断页面名是否为空
				startPage = newStartPage;
				// The new startPage and floderName stay in the fields, so a later loadWebUrl
				// reloads this page.
				floderName = bd.getString("floderName");
				// 判断路径，如果存在就使用本地文件加载页面，如果不存在就使用Asset文件载入页面
				StringBuffer sb = new StringBuffer(getActivity()
						.getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if (floderName != null) {
					sb.append(floderName);
					sb.append("/");
				}
				if (startPage != null) {
					sb.append(startPage);
				}

				boolean fileOrDirectoryExit = Util.checkPathExist(
						getActivity(), sb.toString());
				if (fileOrDirectoryExit) {// 如果文件存在 则使用本地文件进行页面加载
					sb.insert(0, "file://");

				} else {// 如果目标文件不存在,则使用Asset中页面内容加载
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					if (floderName != null) {
						sb.append(floderName);
						sb.append("/");
					}
					if (startPage != null) {
						sb.append(startPage);
					}
				}
				mainView.loadUrl(sb.toString());
			} else {// 如果页面名为空 则直接载入传入的路径
				String path = bd.getString("path");
				if (path != null) {
					// With neither startPage nor path, nothing is loaded and the current page
					// stays.
					mainView.loadUrl(path);
				}
			}
		}
	}

	/**
	 * Rebuilds the URL from floderName and startPage: the downloaded file under WebPlugin if it
	 * exists, otherwise the bundled asset at the same folder and page. Does nothing when no
	 * activity is attached.
	 */
	public void loadWebUrl() {
		// 载入网页
		if (getActivity() != null) {
			File fp = getActivity().getFilesDir();
			if (fp != null) {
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

					boolean fileOrDirectoryExit = Util.checkPathExist(
							getActivity(), sb.toString());
					if (fileOrDirectoryExit) {// 如果文件存在 则使用本地文件进行页面加载
						mainView.loadUrl("file://" + sb.toString());
					} else {// 如果目标文件不存在,则使用Asset中页面内容加载
						StringBuffer sb1 = new StringBuffer(
								"file:///android_asset/www/");
						if (floderName != null) {
							sb1.append(floderName);
							sb1.append("/");
						}
						if (startPage != null) {
							sb1.append(startPage);
						}
						mainView.loadUrl(sb1.toString());
					}
				}
			}
		}
	}

	/*
	 * 释放网页
	 * 
	 * @see plugins.webview.BaseFragment#exit()
	 */
	@Override
	public void exit() {
		mainView.handleDestroy();
	}

	/* 改变标题栏标题文字 */
	public void changeTitle(String titleName) {
		if (title_text != null) {
			title_text.setText(titleName);
		}
	}

	public void webviewStatusHasChanged() {
		webviewStatusChanged = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads on the first start regardless of login state; after that, only when the static
		// flag is set, and this instance clears it, so other instances do not reload for the same
		// change.
		if (isFirst) {// 第一次启动页面的时候
			mainView.reload();
			isFirst = false;
		} else if (webviewStatusChanged) {// 需要更新网页内容的时候
			webviewStatusChanged = false;
			mainView.reload();
		}
	}

	// 按钮监听器
	View.OnClickListener clickListenter = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == tips_bt) {
				// 如果是右侧按钮
				dt = new Dialog_Tips(getActivity(), "");
				dt.url = tipsUrl;
				dt.show();
			} else if (view == iv_msg) {
				// Opens the message page in a new Scene_WebView_Root, passing floderName "Home"
				// and startPage "publicmsg.html" together with title bar and back button styling
				// extras.
				Intent intent = new Intent(getActivity(),Scene_WebView_Root.class);
				intent.putExtra("floderName", "Home");
				intent.putExtra("startPage", "publicmsg.html");
				intent.putExtra("titleName", "消息");
				intent.putExtra("titleNameColor", "#3D4245");
				intent.putExtra("titlebarColor", "#F7F7F7");
				intent.putExtra("backType", "2");
				intent.putExtra("backButtonName", "返回");
				intent.putExtra("backButtonNameColor", "#3ca0ff");
				intent.putExtra("splitLineColor", "#b2b2b2");
				startActivity(intent);
				// Resets the icon to its plain image after launching the message page.
				iv_msg.setImageDrawable(getResources().getDrawable(
						R.mipmap.icon_msg));
				
			} else {// 如果是返回按钮
				// The back buttons step back in the web view's history, or finish the hosting
				// activity when there is no history.
				if (mainView.canGoBack()) { // 是否可以返回
					mainView.goBack();
				} else {
					getActivity().finish();
				}
			}
		}
	};

	@Override
	public void onRefre() {
		super.onRefre();
		// 重载网页
		loadWebUrl();
	}

	private void initPublicFiles(final String destPath, final String destFileName,
			String sourceFilePath, final String unZipPath) {
		try {
			boolean result = Util.copyBigDataToSD(destPath, destFileName,
					sourceFilePath, getActivity());// 拷贝Public.zip文件到临时处理目录下
			// Extraction starts only when the copy reports success; exceptions are printed and
			// swallowed, so the first-run check tries again on a later setup without arguments.
			if (result) {// 如果拷贝文件成功 则解压Public文件
				ZipExtractorTask task = new ZipExtractorTask(destPath
						+ destFileName, unZipPath, getActivity(), true, true);// 初始化ZIP解压任务
				task.execute();// 开始任务

			}
		} catch (Exception e) {
			e.printStackTrace();
		
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		/* umeng统计 */
		MobclickAgent.onPageStart("creditPage"); // 统计页面
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		/* umeng统计 */
		MobclickAgent.onPageEnd("creditPage");
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onDestroyView() {
		// Dismisses the tips dialog, if one was opened, before the view is torn down.
		if (dt != null) {
			dt.dismiss();
		}
		super.onDestroyView();
	}
}

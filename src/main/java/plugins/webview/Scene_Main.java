/*
 * Hosts the main tabbed screen. A bottom bar chooses which fragment is shown in one container.
 * Each fragment is built by reflection from a class name in the static sceneParam list, and
 * bottombarParam supplies the bar's labels, icons and colours. Both lists come from the static
 * fields or, when those are empty, from JSON kept in preferences. The activity also serves web
 * plugins: downloadArrayUrl queues package downloads and one task runs at a time. Each finished
 * archive is unzipped into WebPlugin, its version.txt is merged into a version file, and then the
 * next queued entry starts. Login gating, refreshes when other screens return, and a two-press
 * back exit complete it.
 */
package plugins.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.ui.usercenter.LoginPageActivity;
import com.symevan.benefitcode.utils.HttpsUtils;
import com.symevan.toolboxlibrary.JsonUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.bottombar.BottomBar;
import plugins.bottombar.Bottom_Item;
import plugins.util.DownLoaderTask;
import plugins.util.Plugin_Dialog_Alert;
import plugins.util.Util;
import plugins.util.ZipExtractorTask;

public class Scene_Main extends Scene_WebView_BaseActivity implements Plugin_Dialog_Alert.Delegate, BottomBar.Delegate {

	 /**
	  * Assigned in onCreate before init runs; nothing shown here clears it.
	  */
	 public static Scene_Main instance = null;

	    private FragmentTabHost tabhost;
	    BottomBar bottombar;
	    /**
	     * Holds the Android fragment class names of the sceneParam entries that have one, in
	     * order. Positions line up with sceneParam indexes only when every entry has a class name.
	     */
	    ArrayList<String> classNameArray;
	    /**
	     * The fragment now shown in the container; refreshes and title changes go to it.
	     */
	    public BaseFragment currentfrag;
	    /**
	     * The last fragment created for an entry whose funcType is "1".
	     */
	    public BaseFragment currentH5frag;
	    /**
	     * One slot per tab, filled lazily; null means that tab's fragment has not been created
	     * yet.
	     */
	    ArrayList<BaseFragment> fragmentArray;
	    /**
	     * One map per tab with keys such as classNameByAndroid, funcType and floderName; it is
	     * filled from outside or restored from preferences in init.
	     */
	    public static ArrayList<Map<String, String>> sceneParam;
	    /**
	     * Parallel lists stored under "name", "icon_on", "icon_off" and "name_color", one element
	     * per bar item.
	     */
	    public static Map<String, ArrayList<String>> bottombarParam;
	    private String fragmentaction;
	    private boolean isfirst = true;

	    String titleName;
	    String titlebarColor;
	    String titleNameColor;
	    final int PUBLICPIC_SUCCESS = 16;
	    final int CHECK_QUZI_OPEN_RIGHT = 17;
	    final int FINANCELIST = 31;
	    final int WHETHERBUY = 32;
	    final int APPLY_FINACE = 33;
	    final int PERSON_MON = 34;
	    final int USER_AUTH = 35;
	    Param qtpaycurepage;
	    Param qtpayPagesize;
	    Param qtpayProducid;

	    int actiontype = -1;

	    private int PageNum = 5;
	    
	    /** 当前点击的按钮的id */
		private int lastButtonId = 0;
		/** 认证页面*/
		private int certFragmentFlag;
		/**首页*/
		private  int homeFragmentFlag=1;
	    
	    
	    /**
	     * Defaults put certification at tab 0 and home at tab 1; setBottomFlag overwrites them
	     * from sceneParam.
	     */
	    public Scene_Main() {
	    	
	    	certFragmentFlag = 0;
	    	homeFragmentFlag = 1;
		}
	    
	    /** 正在下载的Url数组 */ 
		public ArrayList<Map<String, String>> downloadArrayUrl = new ArrayList<Map<String, String>>();
		/**本页面传递参数*/
		private Bundle currBundle = new Bundle();
	    
	    @Override
	    public void onCreate(Bundle bundle) {
	        super.onCreate(bundle);
	        setContentView(R.layout.activity_fragmanager);
	        instance = this;
	        init();
	    }


		/**
		 * Records the indexes of the entries whose floderName is Certification and Home; if a name
		 * repeats, the last match wins. If a name is absent, the earlier value stays. lastButtonId
		 * is then reset to home, so this must run before initBottombar reads it as the default
		 * start tab.
		 */
		private void setBottomFlag() {
		        if(sceneParam != null){
		        	for (int i = 0; i < Scene_Main.sceneParam.size(); i++) {
			        	String foldname = sceneParam.get(i).get("floderName");
			        	if ("Certification".equals(foldname)) {
				        	certFragmentFlag = i;
				        }else if ("Home".equals(foldname)){
				        	homeFragmentFlag = i;
				        }
			        	
			        }
		        }
		        lastButtonId = homeFragmentFlag;
		}	 


	    /**
	     * Installs a placeholder tab, then builds the bottom bar from the static params or from
	     * their JSON copies in preferences. If either stored string is empty, only a toast is
	     * shown and no bar is built. Last, it checks the stored bottom_version JSON for plugin
	     * updates. onActivityResult runs it again after clearing the bar and the fragment lists.
	     */
	    private void init() {
	    	 setContentView(R.layout.activity_fragmanager);
	        tabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
	        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
	        // The "blank" tab gives the tab host something to show; the first tab switch removes
	        // the fragment tagged "blank".
	        tabhost.addTab(tabhost.newTabSpec("blank").setIndicator("blank"), BlankFragment.class, null);
	        if (bottombarParam != null && sceneParam != null) {
	            initBottombar();
	        }
	        else {
	        	String str_bbp = PreferenceUtil.getInstance(getActivity()).getString("bottombarParam", "");
	        	String str_sp = PreferenceUtil.getInstance(getActivity()).getString("sceneParam", "");
            	if(str_bbp.equals("") || str_sp.equals("")){
            		LogUtil.showToast(getApplicationContext(), "数据丢失，请重试");
            	}
            	else {
            		// The restored values go back into the static fields, so later code reads them
            		// exactly as if they had been passed in.
            		bottombarParam = getSaveBottomBarParam(str_bbp);
                	sceneParam = getSaveSceneParam(str_sp);
                	initBottombar();
    			}

    		}
	        //当有更新的时候
	        String bottom_version =PreferenceUtil.getInstance(getActivity()).getString("bottom_version", "");
	        // An empty string makes IsNeedDownLoad return without doing anything.
	        IsNeedDownLoad(bottom_version);
	}
	 
		
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			LogUtil.showLog("TAG", "onSaveInstanceState");
		}

		/**
		 * Runs only while bottombar is null, so repeat calls do nothing until onActivityResult
		 * clears it. Only the start tab's fragment is created, tagged with its class name and
		 * stored in fragmentArray; the other slots stay null until clicked. A start tab other than
		 * 0 then goes through the click handler, which opens the login screen for a logged-out
		 * user.
		 */
		private void initBottombar() {
	        if (this.bottombar == null) {
	            setBottomFlag();
	            // With home at index 1 and no bottomIndex extra, index is 1.
	            int index = getIntent().getIntExtra("bottomIndex", lastButtonId);
	            this.bottombar = (BottomBar) findViewById(R.id.bottombar);
	            this.bottombar.delegate = this;
	            if (bottombarParam != null && bottombarParam.size() > 0) {
	            	bottombar.setValue(bottombarParam.get("name"),bottombarParam.get("icon_on"), bottombarParam.get("icon_off"),bottombarParam.get("name_color"));
	            	bottombar.setItemBecomeClicked(null);
	            }
	            if (sceneParam != null && sceneParam.size() > 0) {

	                FragmentManager fm = getSupportFragmentManager();
	                FragmentTransaction ft = fm.beginTransaction();
	                if (this.classNameArray == null) {
	                    this.classNameArray = new ArrayList<String>();
	                }
	                for (int i = 0; i < sceneParam.size(); i++) {
	                    String classNameByAndroid = sceneParam.get(i).get("classNameByAndroid");
	                    if (classNameByAndroid != null && !classNameByAndroid.isEmpty()) {
	                        classNameArray.add(classNameByAndroid);
	                    }
	                }
	                if (classNameArray != null && classNameArray.size() > 0) {
	                    if (this.fragmentArray == null) {
	                        this.fragmentArray = new ArrayList<BaseFragment>();
	                        // Padding with nulls lets set(index, ...) work for any index below the
	                        // number of class names.
	                        while (this.fragmentArray.size() < classNameArray.size()) {
	                            fragmentArray.add(null);
	                        }
	                    }
	                    // Relies on every sceneParam entry having a class name, so that this index
	                    // means the same tab in sceneParam and in fragmentArray.
	                    Map<String,String> map = sceneParam.get(index);
	                    try {
	                        // fragment是包含在一个容器中的实例
	                    	BaseFragment frag = (BaseFragment) Class.forName(map.get("classNameByAndroid")).newInstance();
	                    	//传值
	                    	initCurrBundle(index);
	                    	// The same Bundle object serves every web tab; initCurrBundle
	                    	// overwrites its keys just before each use.
	                    	frag.setArguments(currBundle);
	                    	
	                        ft.add(R.id.realtabcontent, frag,map.get("classNameByAndroid"));
	                        currentfrag = frag;
	                        ft.commit();
	                        this.fragmentArray.set(index, frag);
	                        if ("1".equals(sceneParam.get(index).get("funcType"))) {
	                        	currentH5frag = frag;
							}
	                        
	                        if (index != 0) {
	                        	callback_BottomBar_Clicked(bottombar.getIndexItem(index), index);
							}
	                        
	                    } catch (Exception e) {
	                        // Reflection failures, such as a missing class or one that is not a
	                        // BaseFragment, are only printed, and the tab is left without a
	                        // fragment.
	                        e.printStackTrace();
	                    }
	                }
	            }
	        }
	    }


		@Override
	    protected void onStart() {
	        super.onStart();
	        if (isfirst) {
	            isfirst = false;
	        }
	    }


		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			setIntent(intent);
			LogUtil.showLog("TAG", "onNewIntent");
			if (intent !=null) {
				Bundle bd = intent.getExtras();
				if (bd!=null) {
					// bottomMsg is only logged.
					String bottomMsg = bd.getString("bottomMsg");
					LogUtil.showLog("TAG", "bottomMsg是"+bottomMsg);
					
					String thisName =  bd.getString("thisName");
					LogUtil.showLog("TAG", "bottomMsg是"+thisName);
					if (thisName != null) {
						int index  = 0;
						// The last matching class name wins; if none matches, index stays 0 and
						// the first tab is selected.
						for (int i = 0; i < classNameArray.size(); i++) {
							if (classNameArray.get(i).contains(thisName)) {
								
								index = i;
							}
						}
						callback_BottomBar_Clicked(bottombar.getIndexItem(index), index);
					}
				}
			}

			processExtra();
		}

		/**
		 * A result extra of 8886 passes that code back to the caller and finishes. A loginState of
		 * LoginSuccess, once fragments exist, recomputes the flags and switches to the bottomIndex
		 * tab, which defaults to home because setBottomFlag has just reset lastButtonId. It then
		 * refreshes the home fragment and, if certification is a different tab, schedules a
		 * refresh of it.
		 */
		private void processExtra() {
		    Intent intent = getIntent();

	    	if (intent!=null) {
	    	Bundle bd = intent.getExtras(); 
	    	if (bd!=null) {
				int result = bd.getInt("result");
				String loginState = bd.getString("loginState");
				
				if (result == 8886) {
					setResult(8886);
					finish();
				}
				if (loginState!=null && loginState.equals("LoginSuccess") && fragmentArray!= null) {
					setBottomFlag();
					lastButtonId = bd.getInt("bottomIndex", lastButtonId);
					callback_BottomBar_Clicked(bottombar.getIndexItem(lastButtonId), lastButtonId);
					BaseFragment home = fragmentArray.get(homeFragmentFlag);
					if (home != null) {
						home.onRefre();
					}
					
					if (certFragmentFlag != homeFragmentFlag) {
						// The certification tab is refreshed 150 ms later by myHandler, not in
						// this pass.
						myHandler.sendEmptyMessageDelayed(REFRESH_ANOTHER_VIEW, REFRESH_ANOTHER_VIEW_TIMER);
					}
					
				}
			}
	    	}
		}


		@Override
	    protected void onResume() {
	        super.onResume();
	        LogUtil.showLog("TAG", "来到了onResume");
	    }

	   

	    @Override
	    public void onBackPressed() {
	        // 返回键在onKeyDown中处理
	    }

	    @Override
	    public Activity getActivity() {
	        return this;
	    }

	    @Override
	    public ExecutorService getThreadPool() {
	        return mThreadPool;
	    }

	    @Override
	    public Object onMessage(String id, Object data) {
	        return null;
	    }

	    @Override
	    public void setActivityResultCallback(CordovaPlugin plugin) {
	        // Kept so onActivityResult forwards later results to this plugin.
	        mActivityResultCallback = plugin;
	    }

	    @Override
	    public void startActivityForResult(CordovaPlugin plugin, Intent intent, int requestCode) {
	        mActivityResultCallback = plugin;
	        startActivityForResult(intent, requestCode);
	    }

	    /**
	     * If a plugin is registered, the result goes to it first. Then resultCode 8886 passes 8886
	     * back and finishes, 59 refreshes the current fragment, and 1000 also reaches the base
	     * handler. The request code is checked next: 54 rebuilds the whole tab setup and 59
	     * refreshes the current fragment. The registered plugin is not cleared here, so it keeps
	     * getting results until it is replaced.
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {


	        if (mActivityResultCallback != null) {
	            mActivityResultCallback.onActivityResult(requestCode, resultCode, intent);
	            if (resultCode == 8886) {
					setResult(8886);
					finish();
				}else if(resultCode == 59){
    				//刷新当前页面
    				if(currentfrag != null) currentfrag.onRefre();
    			}else if (resultCode == 1000) {
					 super.onActivityResult(requestCode, resultCode, intent);
    			}
	        } else {
	            super.onActivityResult(requestCode, resultCode, intent);
	            if (resultCode == 8886) {
					setResult(8886);
					finish();
				}
	        }

	        switch (requestCode) {
				case 54:
					// Nulling these three makes init build a new bottom bar and new fragments,
					// because initBottombar and the fragment list only set themselves up when
					// null.
					bottombar = null;
					classNameArray = null;
					fragmentArray = null;
					init();
					break;
	            case 59:
	                if (currentfrag != null) {
	                    currentfrag.onRefre();
	                }
	                break;

	            default:

	                break;
	        }

	        // Checked again after both branches, so 8886 finishes the screen whichever path ran
	        // above.
	        if (8886==resultCode) {
	            setResult(8886);
	            finish();
	        }
	    }

	    @Override
	    public void setCallBackContext(CallbackContext callbackContext) {
	        mActivityCallbackContext = callbackContext;
	    }

	    /**
	     * unzip回调
	     *
	     * @param sourcePath 需要删除的路径
	     * @param destPath   解压的目标路径
	     * @param silence    是否静悄悄地安装插件
	     */
	    @Override
	    public void unzipComplete_callback(String sourcePath, String destPath, boolean silence) {
	        // Null for both paths counts as a failed unzip and goes to the base class's error
	        // handling. With no network, an error result goes to the JS callback. Otherwise, when
	        // the archive is deleted and silence is false, status 1 is reported for the queue
	        // head's folder and the version file is merged. If the delete fails or silence is set,
	        // nothing is reported and the queue is not advanced here.
	        if (null == sourcePath && null == destPath) {
	        	super.downloadError();
	        } else if (!HttpsUtils.checkNet(getApplicationContext())) {
	                PluginResult mPluginResult = new PluginResult(PluginResult.Status.ERROR, "下载失败");
	                mPluginResult.setKeepCallback(false);
	                if (mActivityCallbackContext != null) {
	                    mActivityCallbackContext.sendPluginResult(mPluginResult);
	                }
	            } else {
	            	if (Util.deletePath(this, sourcePath) && !silence) {
						
					
	                // For folder Home this builds {"application":"downloadPlugin", "status":"1",
	                // "floderName":"Home"}.
	                StringBuffer sb = new StringBuffer("{");
	                sb.append("\"application\":\"downloadPlugin\"").append(", ");
	                sb.append("\"status\":\"1\"").append(", ");
					sb.append("\"floderName\":").append("\"").append(downloadArrayUrl.get(0).get("floderName")).append("\"");
	                sb.append("}");

	                PluginResult mPluginResult = new PluginResult(PluginResult.Status.OK, sb.toString());

	                mPluginResult.setKeepCallback(false);
                	// The message string was already built from the queue head, because
                	// updatePluginVersion may remove that head and start the next download.
                	updatePluginVersion(destPath,downloadArrayUrl.get(0).get("floderName"));
	                if (mActivityCallbackContext != null) {
	                    mActivityCallbackContext.sendPluginResult(mPluginResult);
	                }
	            }
				}
	    }


	    /**
	     * Merges the downloaded version JSON into the file named by the queue head's fileName
	     * under destPath. It loads that file's array, or starts a new one if the file is absent.
	     * Each object in pluginVersion, alone or within an array, is merged in with
	     * JsonUtils.replaceBySameFieldName. The result is written back, and the current tab is
	     * refreshed when its folder matches. The queue head is then removed and the next download
	     * started. An empty pluginVersion changes nothing and leaves the queue as it is.
	     */
	    private void doUpdatePluginVersion(String pluginVersion,String destPath) throws Exception {

	        if (null != pluginVersion && !pluginVersion.equalsIgnoreCase("")) {

	    		LogUtil.showLog("TAG", "下载的内容是"+pluginVersion);
	        	
	            StringBuffer sbu = new StringBuffer(destPath);
	            sbu.append("/").append(downloadArrayUrl.get(0).get("fileName"));
	            String versionPath = sbu.toString();
	    		
	    		LogUtil.showLog("TAG", "路径是"+versionPath);
	    		
	            //将插件版本信息合并写入版本文件

	            JSONArray jsonObj = null;
	            // Any exception here, parse failures included, reaches the catch in
	            // updatePluginVersion, which drops the queue head and starts the next download.
	            if (!Util.checkPathExist(this, versionPath)) {
	                jsonObj = new JSONArray();
	            } else {
	                File urlFile = new File(versionPath);
	                String temp = Util.readDataFromFile(new FileInputStream(urlFile));
	                if (null != temp && !temp.equalsIgnoreCase("")) {
	                    jsonObj = new JSONArray(temp);
	                }
	            }

	            // A pluginVersion that is neither a JSON object nor an array leaves jsonObj as
	            // loaded from the file.
	            if (JsonUtils.getJSONType(pluginVersion) == JsonUtils.JSON_TYPE.JSON_TYPE_OBJECT) {
	                JSONObject jsonObject = new JSONObject(pluginVersion);
	                jsonObj = JsonUtils.replaceBySameFieldName(jsonObject, jsonObj);
	            } else if (JsonUtils.getJSONType(pluginVersion) == JsonUtils.JSON_TYPE.JSON_TYPE_ARRAY) {

	                JSONArray jsonArray = new JSONArray(pluginVersion);

	                for (int i = 0; i < jsonArray.length(); i++) {
	                    JSONObject jsonObject = jsonArray.getJSONObject(i);
	                    jsonObj = JsonUtils.replaceBySameFieldName(jsonObject, jsonObj);
	                }
	            }
	            String jsonStr = jsonObj.toString();

	            if (jsonStr != null && !jsonStr.equalsIgnoreCase("")) {
	                Util.writeTxtToFile(jsonStr, destPath + "/",downloadArrayUrl.get(0).get("fileName"), true);
	        		LogUtil.showLog("TAG", "写入的路径是"+destPath + "/"+ downloadArrayUrl.get(0).get("fileName")+"写入的数据是"+jsonStr);

					 // lastButtonId is a sceneParam index, so this compares the visible tab's
					 // folder with the one just installed.
					 String currentFolderName =sceneParam.get(lastButtonId).get("floderName");
					 if (currentFolderName !=null && downloadArrayUrl.get(0).get("floderName").equals(currentFolderName)) {
						//刷新当前页面
						 BaseFragment temp = fragmentArray.get(lastButtonId);
                         if(temp != null)temp.onRefre();
					}
					 
	        		// The head is removed only after the write; the next job downloads into
	        		// PluginDownloadTemp under the app's files directory.
	        		downloadArrayUrl.remove(0);
	        		if (downloadArrayUrl.size() > 0) {
	        			beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", this);
	        		}
	            }
	        }
	    }

	    /**
	     * For destPath D and floName Home, the file read is D/Home/version.txt; with an empty
	     * floName it is D/version.txt. If that file does not exist, nothing happens and the queue
	     * does not advance.
	     */
	    private void updatePluginVersion(String destPath, String floName) {

	        StringBuffer sb = new StringBuffer(destPath);
			if (floName !=null && !floName.equalsIgnoreCase("")) {
				sb.append("/").append(floName);
			}
			sb.append("/").append("version.txt");//版本文件
	    // 更新版本文件

	        String pluginVersionPath = sb.toString();
	        if (Util.checkPathExist(this, pluginVersionPath)) {
	            try {
	                File urlFile = new File(pluginVersionPath);

	                String pluginVersion = Util.readDataFromFile(new FileInputStream(urlFile));

	                doUpdatePluginVersion(pluginVersion,destPath);

	            } catch (Exception e) {
	                e.printStackTrace();
	                if (downloadArrayUrl.size() > 0) {
	                    downloadArrayUrl.remove(0);
	                    if (downloadArrayUrl.size() > 0) {
	                        beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", this);
	                    }
	                }
	            }
	        }
	    }

	    @Override
	    public void unzipCancel_callback() {

	    }

	    @Override
	    public void downloadComplete_callback(String fileName) {
	        if (!HttpsUtils.checkNet(getApplicationContext())) {
	        	LogUtil.showToast(getApplicationContext(), getResources().getString(R.string.check_net_is_available));
	        } else {
	            //下载插件后自动解压缩
	            ZipExtractorTask task = new ZipExtractorTask(getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/" + fileName, getFilesDir().getAbsolutePath() + "/WebPlugin", this, true, false);
	            task.execute();
	            LogUtil.showLog("TAG", "完成路径是"+getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/");
	        }
	    }

	    @Override
	    public void downloadCancel_callback() {

	    }

	    @Override
	    public void dialogClickConfirm_callback(int tag) {
	        // Tags 1000 and 1002 both start downloadUrl, using the queue head's floderName as the
	        // file name, so the queue must not be empty. Tag 1001 deletes the whole WebPlugin
	        // folder.
	        if (tag == 1000 && null != downloadUrl && !downloadUrl.isEmpty()) {
	            doDownLoadWork(downloadUrl, getFilesDir().getAbsolutePath() + "/PluginDownloadTemp",downloadArrayUrl.get(0).get("floderName"));
	        } else if (tag == 1001) {
	            if (Util.checkPathExist(this, getFilesDir().getAbsolutePath() + "/WebPlugin")) {
	                boolean result = Util.deletePath(this, getFilesDir().getAbsolutePath() + "/WebPlugin");
	                if(!result) LogUtil.showLog("", "");
	            }
	        } else if (tag == 1002) {

	            if (null != downloadUrl && !downloadUrl.isEmpty()) {
	                doDownLoadWork(downloadUrl, getFilesDir().getAbsolutePath() + "/PluginDownloadTemp",downloadArrayUrl.get(0).get("floderName"));
	            }
	        }
	    }

	    @Override
	    public void dialogClickCancel_callback(int tag) {

	    }

	    @Override
	    public void webviewStatusHasChanged() {
	        // Marks the webview status as changed, then reloads the visible fragment.
	        webviewStatusChanged = true;
	        if(currentfrag != null)currentfrag.onRefre();
	    }

	    @Override
	    public void doDownLoadWork(String url, String targetPath,String fileName) {
	    	super.doDownLoadWork(url, targetPath,fileName);
	    	LogUtil.showLog("TAG", "beigin下载的路径是"+targetPath);
	    	
	    	
	    	StringBuffer sb = new StringBuffer("{");
	    	sb.append("\"application\":\"downloadPlugin\"").append(", ");
	    	sb.append("\"status\":\"0\"").append(", ");
	    	sb.append("\"floderName\":").append("\"").append(floderName).append("\"");
	    	sb.append("}");
	    	
	    	
	    	if (!HttpsUtils.checkNet(getApplicationContext())) {
	    		PluginResult mPluginResult = new PluginResult(PluginResult.Status.ERROR, "下载失败");
	    		mPluginResult.setKeepCallback(false);
	    		if (mActivityCallbackContext != null) {
	    			mActivityCallbackContext.sendPluginResult(mPluginResult);
	    		}
	    	} else {
	    		
	    		
	    		PluginResult mPluginResult = new PluginResult(PluginResult.Status.OK, sb.toString());
	    		mPluginResult.setKeepCallback(true);
	    		if (mActivityCallbackContext != null) {
	    			mActivityCallbackContext.sendPluginResult(mPluginResult);
	    		}
	    		
	    		Map<String , String > hashmap = new HashMap<>();
	    		
	    		hashmap.put("floderName", floderName);
	    		hashmap.put("url", url);
	    		hashmap.put("fileName", fileName);
	    		
	    		if (fileName.equals("version.txt")) {
	    			// With queue [A], adding version.txt V gives [V, A], and V starts now even
	    			// though A is still the earlier job.
	    			downloadArrayUrl.add(0, hashmap);
	    			beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), targetPath, this);
	    			LogUtil.showLog("TAG", downloadArrayUrl.toString());
	    		}
	    		else {
					downloadArrayUrl.add( hashmap);
					// A size of 1 means this entry is alone in the queue, so no queued task is
					// running yet.
					if (downloadArrayUrl.size()==1) {
						beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), targetPath, this);
					}
				}
	    	}

	    }

	    //开始下载任务
	    public void beiginDownLoaderTask(String url,String targetPath,Context context){
	    	
	        // Callers pass the queue head's URL. When the task leaves mUrl null, the URL is
	        // rejected: the head is removed, the next entry is tried, and the JS callback gets an
	        // error.
	        DownLoaderTask task = new DownLoaderTask(url, targetPath, context);
	        if (task.mUrl == null) {
				
	    	Toast.makeText(this, "地址有误，无法完成下载", Toast.LENGTH_SHORT).show();
	    	downloadArrayUrl.remove(0);
	    		if (downloadArrayUrl.size() > 0) {
	    			beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", this);
	    		}
				if (mActivityCallbackContext != null) {
					mActivityCallbackContext.error("");
				}
			}
	        else {
	        	task.execute();
			}
	    }

	    @Override
	    public void downloadError() {
	    	// 失败后移除
	    	super.downloadError();
	    	// The size check keeps an empty queue from throwing; otherwise the failed head is
	    	// dropped and the next entry starts.
	    	if (downloadArrayUrl.size()>0) {
	    		downloadArrayUrl.remove(0);
	    		if (downloadArrayUrl.size() > 0) {
	    			beiginDownLoaderTask(downloadArrayUrl.get(0).get("url"), getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", this);
	    		}
	    	}
	    	
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	    }

		private final int REFRESH_ANOTHER_VIEW = 0X01;
		
		/**
		 * Delay in milliseconds before the certification tab refresh after login.
		 */
		private final int REFRESH_ANOTHER_VIEW_TIMER = 150;
		
		@SuppressLint("HandlerLeak")
		private Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				case REFRESH_ANOTHER_VIEW:
					BaseFragment currFragment = fragmentArray.get(certFragmentFlag);
					
					if (currFragment != null) {
						currFragment.onRefre();
					}

					break;

				default:
					break;
				}
			}
		};
		private long exitTime = 0;//按两次退出系统功能
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}

		/**
		 * A press more than 5000 ms after the last recorded one shows a hint and records the time;
		 * because exitTime starts at 0, the first press always does this. A press within 5000 ms
		 * calls exit on every created fragment, finishes, and tells the analytics agent the
		 * process is ending. Example: presses at 0 and 3000 ms quit; presses at 0 and 6000 ms just
		 * show the hint again.
		 */
		public void exit() {
			if ((System.currentTimeMillis() - exitTime) > 5000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				if (fragmentArray == null || fragmentArray.size() == 0) {
					finish();
				} else {
					for (int i = 0; i < fragmentArray.size(); i++) {
						BaseFragment temp = fragmentArray.get(i);
						if (temp != null) {
							temp.exit();
						}
					}
					finish();
					MobclickAgent.onKillProcess(this);
				}

			}
		}
		public void changeNotice() {
			// Acts only while home is the visible tab; the cast assumes the home fragment is a
			// Fragment_WebView_HomePage.
			if (lastButtonId == homeFragmentFlag) {
				((Fragment_WebView_HomePage) fragmentArray.get(lastButtonId)).haveNotice();
			}
			
		}

		/**
		 * A logged-out user tapping any tab but 0 is sent to login with request 8886, and the tab
		 * does not change. Otherwise one transaction removes the placeholder, hides the shown
		 * fragment and then either creates the tab's fragment by reflection or shows the existing
		 * one. New web tabs get currBundle and others an empty Bundle. Existing Account, Other and
		 * Reserve fragments are refreshed on show. The bar highlight and lastButtonId follow.
		 */
		@Override
		public void callback_BottomBar_Clicked(Bottom_Item item, int index) {

		 if (!QtpayAppData.getInstance(this).isLogin() && index>0) {
				
				Intent intent = new Intent();
				intent.setClass(this, LoginPageActivity.class);
				startActivityForResult(intent, 8886);
				
			}else {

			FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment frag = fm.findFragmentByTag("blank");
            if (frag != null) {
                ft.remove(frag);
            }
            if (currentfrag != null) {
                ft.hide(currentfrag);
            }
            // A null slot means this is the tab's first visit.
            BaseFragment temp = fragmentArray.get(index);
            if (temp == null) {
                try {
                	
                	if ("1".equals(sceneParam.get(index).get("funcType"))) {
                    	
						//传值
                    	initCurrBundle(index);
                		
                		temp = (BaseFragment) Class.forName(sceneParam.get(index).get("classNameByAndroid")).newInstance();
                		temp.setArguments(currBundle);
                		ft.add(R.id.realtabcontent, temp, sceneParam.get(index).get("classNameByAndroid"));
                		fragmentArray.set(index, temp);
                		currentH5frag = temp;
					}
                	else {
						// fragment是包含在一个容器中的实例
	            		temp = (BaseFragment) Class.forName(sceneParam.get(index).get("classNameByAndroid")).newInstance();
	            		Bundle bundle = new Bundle();
	            		
	            		temp.setArguments(bundle);
	            		ft.add(R.id.realtabcontent, temp, sceneParam.get(index).get("classNameByAndroid"));
	            		fragmentArray.set(index, temp);
				}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
				ft.show(temp);
				if (classNameArray.get(index).contains("Fragment_WebView_Account")) {
					temp.onRefre();
				}else if(classNameArray.get(index).contains("Fragment_WebView_Other")) {
					temp.onRefre();
				}
				else if(classNameArray.get(index).contains("Fragment_WebView_HomePage")) {
					// 首页切换时不刷新
				}
				else if(classNameArray.get(index).contains("Fragment_WebView_Reserve")) {
					temp.onRefre();
				}
				
			}
            // If reflection failed, temp is null here, so currentfrag becomes null and the
            // container is left showing nothing.
            currentfrag = temp;
            ft.commit();
            bottombar.setItemBecomeClicked(item);
            lastButtonId = index;
			}
		}
		
		/**
		 * data is the stored bottom_version JSON array. For each web entry (funcType "1") whose
		 * updateflag is "1" or "2", its name goes into floderName and a download of updateUrl is
		 * started as bottom_version.txt. floderName is one shared field, so each job reports the
		 * name set just before its own call.
		 */
		public void IsNeedDownLoad(String  data){
			if (!data.equals("")) {
				try {
					JSONArray jaNew = new JSONArray(data);
					for (int j = 0; j < jaNew.length(); j++) {
						if ("1".equals(JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "funcType"))) {
							if (JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "updateflag").equals("1")) {
								floderName = JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "name");
								LogUtil.showLog("TAG", "有更新 name是"+floderName);
								String downloadurl = JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "updateUrl");
								((Scene_WebView_BaseActivity) getActivity()).doDownLoadWork(downloadurl, getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", "bottom_version.txt");
							}
							
							if (JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "updateflag").equals("2")) {
								floderName = JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "name");
								LogUtil.showLog("TAG", "有更新 name是"+floderName);
								String downloadurl = JsonUtils.getValueFromJSONObject(jaNew.getJSONObject(j), "updateUrl");
								((Scene_WebView_BaseActivity) getActivity()).doDownLoadWork(downloadurl, getActivity().getFilesDir().getAbsolutePath()+ "/PluginDownloadTemp", "bottom_version.txt");
							}
						}
					
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		
		  /**
		   * Each key found as an array becomes a list of its strings, and missing keys are left
		   * out. For example, {"name":["Home","Me"]} gives a map holding only name=[Home, Me]. A
		   * parse error returns whatever was filled before it.
		   */
		  public Map<String, ArrayList<String>> getSaveBottomBarParam(String string){
				Map<String, ArrayList<String>> map =new HashMap<String, ArrayList<String>>();
				ArrayList<String> name = new ArrayList<String>();
				ArrayList<String> icon_on = new ArrayList<String>();
				ArrayList<String> name_color = new ArrayList<String>();
				ArrayList<String> icon_off = new ArrayList<String>();
				
				JSONObject jo;
				try {
					jo = new JSONObject(string);
					JSONArray ja;
					if (jo.has("name_color")) {
						ja = jo.getJSONArray("name_color");
						for (int i = 0; i < ja.length(); i++) {
							name_color.add(ja.getString(i));
						}
						map.put("name_color", name_color);
					}
					if (jo.has("icon_on")) {
						ja = jo.getJSONArray("icon_on");
						for (int i = 0; i < ja.length(); i++) {
							icon_on.add(ja.getString(i));
						}
						map.put("icon_on", icon_on);
					}
					if (jo.has("icon_off")) {
						ja = jo.getJSONArray("icon_off");
						for (int i = 0; i < ja.length(); i++) {
							icon_off.add(ja.getString(i));
						}
						map.put("icon_off", icon_off);
					}
					if (jo.has("name")) {
						ja = jo.getJSONArray("name");
						for (int i = 0; i < ja.length(); i++) {
							name.add(ja.getString(i));
						}
						map.put("name", name);
					}
					
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				
				return map;
			}
			
			/**
			 * Adds one map per element, even an empty one, so list positions stay equal to tab
			 * indexes. Folder, page, title and tip fields are copied only for web entries
			 * (funcType "1"). A malformed element ends the loop and keeps the maps built before
			 * it.
			 */
			public ArrayList<Map<String, String>> getSaveSceneParam(String string)
			{
				ArrayList<Map<String, String>> arrayList = new ArrayList<Map<String,String>>();
				try {
					JSONArray ja = new JSONArray(string);
					for(int i = 0; i < ja.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						JSONObject jo = ja.getJSONObject(i);
						if (jo.has("classNameByAndroid")) {
							map.put("classNameByAndroid", jo.getString("classNameByAndroid"));
						}
						if (jo.has("needLogin")) {
							map.put("needLogin",jo.getString("needLogin"));
						}
						if (jo.has("funcType")) {
							map.put("funcType", jo.getString("funcType"));
						}
                        if ("1".equals(jo.optString("funcType"))) {
                        	if (jo.has("floderName")) {
                        		map.put("floderName", jo.getString("floderName"));
         					}
     						if (jo.has("startPage")) {
     							map.put("startPage", jo.getString("startPage"));
     						}
     						if (jo.has("titleName")) {
     							map.put("titleName", jo.getString("titleName"));
     						}
     						if (jo.has("titleNameColor")) {
     							map.put("titleNameColor", jo.getString("titleNameColor"));
     						}
     						if (jo.has("titlebarColor")) {
     							map.put("titlebarColor", jo.getString("titlebarColor"));
     						}
     						if (jo.has("splitLineColor")) {
     							map.put("splitLineColor", jo.getString("splitLineColor"));
     						}
     						if (jo.has("tipsButtonName")) {
     							map.put("tipsButtonName", jo.getString("tipsButtonName"));
     						}
     						if (jo.has("tipsButtonNameColor")) {
     							map.put("tipsButtonNameColor", jo.getString("tipsButtonNameColor"));
     						}
     						if (jo.has("tipsUrl")) {
     							map.put("tipsUrl", jo.getString("tipsUrl"));
     						}
     						
     						if (jo.has("needLogin")) {
     							map.put("needLogin",jo.getString("needLogin"));
     						}
     						
						}
                        
						arrayList.add(map);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return arrayList;
			}

			/**
			 * Keys the tab lacks are stored as null, which also clears values left over from the
			 * previous tab.
			 */
			public void initCurrBundle(int index) {
				
				currBundle.putString("titlebarColor",sceneParam.get(index).get("titlebarColor"));
    			currBundle.putString("titleName", sceneParam.get(index).get("titleName"));
    			currBundle.putString("floderName", sceneParam.get(index).get("floderName"));
    			currBundle.putString("startPage",  sceneParam.get(index).get("startPage"));
    		
    			currBundle.putString("titleNameColor", sceneParam.get(index).get("titleNameColor"));
    			currBundle.putString("titlebarColor", sceneParam.get(index).get("titlebarColor"));
    			currBundle.putString("splitLineColor", sceneParam.get(index).get("splitLineColor"));
    			currBundle.putString("tipsButtonName", sceneParam.get(index).get("tipsButtonName"));
    			currBundle.putString("tipsButtonNameColor", sceneParam.get(index).get("tipsButtonNameColor"));
    			currBundle.putString("tipsUrl", sceneParam.get(index).get("tipsUrl"));
    			
		}
			
			/**
			 * 修改当前页面的标题
			 * @param titleName 标题名
			 */
			public void changeTitleName(String titleName) {
				// Null or empty titles are ignored, and so is a call made while no fragment is
				// shown.
				if (titleName != null && !"".equals(titleName) && currentfrag!=null) {
					currentfrag.changeTitle(titleName);
				}
			}
			
}

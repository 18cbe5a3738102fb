package plugins.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.utils.HttpsUtils;
import com.symevan.toolboxlibrary.JsonUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.Dialog_Tips;
import plugins.util.DownLoaderTask;
import plugins.util.Plugin_Dialog_Alert;
import plugins.util.Util;
import plugins.util.ZipExtractorTask;

@SuppressLint("SetJavaScriptEnabled")
public class Scene_WebView_Root extends Scene_WebView_BaseActivity implements Plugin_Dialog_Alert.Delegate{
	
	
	/**
	 * Tag that changeTitleName puts in Message.arg1 so myHandler can tell title updates apart;
	 * messages with any other arg1 are ignored.
	 */
	private static final int TITLE = 1;
	private Bitmap bitmap;
	/**
	 * Second Cordova view inside rela_guide, loaded only by showGuideDialog to lay a page over the
	 * main one.
	 */
	public CordovaWebView webView_guide;
	/**
	 * Container of the guide overlay; showGuideDialog makes it visible and GuideDialogDissmiss
	 * hides it again.
	 */
	private RelativeLayout rela_guide;
	
	private RelativeLayout relaRoot;
	
	/**
	 * Lets onStart skip the reload check on the very first start, so the page just loaded in
	 * onCreate is not loaded twice.
	 */
	private boolean isFirst = true;
	
	private EditText editRoot;
	
	private ImageButton back_img_bt;
	private Button back_text_bt;
	private TextView title_text;
	private TextView spliteline_text;
	
	private LinearLayout backbutton_layout;
	
	private LinearLayout titlebar_layout;
	
	
	private String[] mPhoneString = null;
	private String phoneNumber = "";
	/**
	 * Selects the grouping that separateTyp applies: "1" groups digits by four, "2" spaces text
	 * 6-4-4-4, and any other value leaves the text as it is.
	 */
	private String separateTyp = "";
	
	
	
	private Button tips_bt;
	private Dialog_Tips dialog;
	/**
	 * Read from the extras. Depending on tipspecial, the tips button either parses it as a JSON
	 * page description for loadWebRoot or gives it to a Dialog_Tips as that dialog's url.
	 */
	private String tipsUrl;
	
	/**
	 * The string "1" makes the tips button open tipsUrl through loadWebRoot instead of the dialog.
	 */
	private String tipspecial;
	/**
	 * Name passed to the latest doDownLoadWork call; updatePluginVersion reads the stored version
	 * list from destPath joined with this name.
	 */
	private String fileName;
	
	/**
	 * Page name sent to the analytics agent in onResume and onPause; it stays empty, which turns
	 * that reporting off, unless the extras supply one.
	 */
	private String umengPagename = "";
	
	/**
	 * Shared by the back image, back text, back layout and tips buttons. The tips button branches
	 * on tipspecial; every other source steps back in the web history, or finishes the activity
	 * when there is no history.
	 */
	View.OnClickListener clickListenter = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v == tips_bt)
			{
				if("1".equals(tipspecial))
				{
					try {
						// In this mode tipsUrl must hold JSON object text; a parse failure is only
						// printed and nothing is opened.
						loadWebRoot(tipsUrl);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else
				{
					// A new dialog is built on each press; the field keeps only the latest one so
					// that onDestroy can dismiss it.
					dialog = new Dialog_Tips(Scene_WebView_Root.this, "");
			        dialog.url = tipsUrl;
			        dialog.show();
				}
			}
			else
			{
				if (mainView.canGoBack()) {
					mainView.goBack();
				} else {
					finish();
				}
			}
		}
	}; 
	
	/**
	 * The handler is created with the activity, so its messages run on the UI thread; this lets
	 * changeTitleName be called from plugin threads while the view changes stay on the UI thread.
	 */
	@SuppressLint("HandlerLeak") public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {   
             super.handleMessage(msg);
             // arg2 0 hides the title bar; arg2 1 shows it and sets msg.obj as the title; other
             // arg2 values do nothing.
             if(msg.arg1 == TITLE){
            	 if(msg.arg2 == 0)
            	 {
            		 titlebar_layout.setVisibility(View.GONE);
            	 }
            	 else if(msg.arg2 == 1)
            	 {
            		 titlebar_layout.setVisibility(View.VISIBLE);
            		 if(title_text != null)
            		 {
            			 title_text.setText((String) msg.obj);//把传过来的值放在属性text上
            		 }
            	 }
             }
        }
	};
	
	
	private boolean needPushH5 = true;
	
 	
	private int maxLengt = 0;

	
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up before listeners are attached and before the extras are applied,
        // because every branch below uses these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_webview_root);
        
        mainView = (CordovaWebView) findViewById(R.id.mainView);
        titlebar_layout = (LinearLayout) findViewById(R.id.titlebar_layout);
        rela_guide = (RelativeLayout)findViewById(R.id.rela_guide);
        webView_guide = (CordovaWebView)findViewById(R.id.dialog_mainView);
        backbutton_layout = (LinearLayout)findViewById(R.id.backbutton_layout);
        back_img_bt = (ImageButton)findViewById(R.id.back_img_bt);
        back_text_bt = (Button)findViewById(R.id.back_text_bt);
        title_text = (TextView)findViewById(R.id.title_text);
        spliteline_text = (TextView)findViewById(R.id.spliteline_text);
        editRoot = (EditText)findViewById(R.id.root_et);
        relaRoot = (RelativeLayout) findViewById(R.id.webview_root);
        // The split line starts hidden and is shown only when a splitLineColor extra is present.
        spliteline_text.setVisibility(View.GONE);

        
        tips_bt = (Button) findViewById(R.id.tips_bt);
	    
        back_img_bt.setOnClickListener(clickListenter);
        back_text_bt.setOnClickListener(clickListenter);
        tips_bt.setOnClickListener(clickListenter);
        backbutton_layout.setOnClickListener(clickListenter);
	    // No extras at all is treated as a plain launch, and initApp opens the welcome page.
	    Bundle bd = getIntent().getExtras();
	    
	    if(bd == null)
	    {
	    	initApp();
	    }
	    else
	    {
		    String titlebarColor = bd.getString("titlebarColor");
		    String titleName = bd.getString("titleName");
		    String titleNameColor = bd.getString("titleNameColor");
		    String backType = bd.getString("backType");
		    String backButtonName = bd.getString("backButtonName");
		    String backButtonNameColor = bd.getString("backButtonNameColor");
		    String splitLineColor = bd.getString("splitLineColor");
		    String tipsButtonName = bd.getString("tipsButtonName");
		    String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
		    // Kept in fields because the click listener reads them long after onCreate returns.
		    tipsUrl = bd.getString("tipsUrl");
		    tipspecial = bd.getString("tipspecial");
		    
		    if(bd.getString("umengPagename") != null)
		    {
		    	umengPagename = bd.getString("umengPagename");
		    }
		    
		    // All title bar styling sits under a non-empty titlebarColor; without it the title,
		    // back and tips extras are ignored. Color.parseColor throws IllegalArgumentException
		    // on colour text it cannot parse.
		    if(titlebarColor != null && titlebarColor.isEmpty() == false)
		    {
		    	titlebar_layout.setVisibility(View.VISIBLE);
			    titlebar_layout.setBackgroundColor(Color.parseColor(titlebarColor));
		    	
		    	if(titleName != null && titleName.isEmpty() == false && titleNameColor != null && titleNameColor.isEmpty() == false)
			    {
			    	title_text.setText(titleName);
			    	title_text.setTextColor(Color.parseColor(titleNameColor));
			    }
		    	
			    if(backType != null && backType.isEmpty() == false)
			    {
			    	// Non-numeric text throws NumberFormatException here. A value of 0 or less
			    	// leaves the back button untouched, 1 sets the white arrow, 2 the blue one,
			    	// and higher values show the button with its layout image.
			    	int backtype = Integer.valueOf(backType).intValue();
			    	if(backtype > 0)
			    	{
			    		backbutton_layout.setVisibility(View.VISIBLE);
			    		if(backButtonName != null && backButtonName.isEmpty() == false && backButtonNameColor != null && backButtonNameColor.isEmpty() == false)
						{
							back_text_bt.setText(backButtonName);
					    	back_text_bt.setTextColor(Color.parseColor(backButtonNameColor));
						}
			    		
			    		if(backtype == 1)
			    		{
			    			back_img_bt.setImageResource(R.mipmap.back_white);
			    		}
			    		else if(backtype == 2)
			    		{
			    			back_img_bt.setImageResource(R.mipmap.back_blue);
			    		}
			    	}
			    }
			    
			    if(splitLineColor != null && splitLineColor.isEmpty() == false)
			    {
			    	spliteline_text.setVisibility(View.VISIBLE);
			    	spliteline_text.setBackgroundColor(Color.parseColor(splitLineColor));
			    }
			    
			    // The tips button appears only when its name, its colour and tipsUrl are all
			    // non-empty.
			    if(tipsButtonName != null && tipsButtonName.isEmpty() == false && tipsButtonNameColor != null && tipsButtonNameColor.isEmpty() == false && tipsUrl != null && tipsUrl.isEmpty() == false)
				{
					tips_bt.setVisibility(View.VISIBLE);
					tips_bt.setText(tipsButtonName);
					tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
				}
		    }
		    
		    String startPage = bd.getString("startPage");

			if(startPage != null)
			{
				String floderName = bd.getString("floderName");

				StringBuffer sb = new StringBuffer(getFilesDir().getAbsolutePath());
				sb.append("/WebPlugin/");
				if(floderName != null)
				{
					sb.append(floderName);
					sb.append("/");
				}

				if(startPage != null)
				{
					sb.append(startPage);
				}
				boolean blExist = Util.checkPathExist(this, sb.toString());
				if(blExist)
				{
					sb.insert(0, "file://");
				}
				else
				{
					// The whole buffer is replaced and the same relative part is rebuilt under the
					// asset root, so a page missing on disk falls back to the copy bundled with
					// the app.
					sb.replace(0, sb.length(), "file:///android_asset/www/");
					
					if(floderName != null)
					{
						sb.append(floderName);
						sb.append("/");
					}

					if(startPage != null)
					{
						sb.append(startPage);
					}
				}
						
				mainView.loadUrl(sb.toString());
			}
			else
			{
				// A ready-made URL, such as the one loadWebRoot puts in the extras. History is
				// cleared 1000 ms after the load starts, so canGoBack is false on this first page
				// and back finishes the activity; the delay is fixed and not tied to the page
				// finishing its load.
				String path = bd.getString("path");
				if(path != null)
				{
					mainView.loadUrl(path);
					mainView.postDelayed(new Runnable() 
					{
		                public void run() 
		                {
		                	mainView.clearHistory();
		                }
		            }
					, 1000);
				}
				else
				{
					initApp();
				}
			}
	    }
    }
    
    /**
     * Prepares the local web files and opens the bundled Welcome page. Each copy is guarded by an
     * existence check, so repeated calls skip work already done. The Public zip is copied into
     * PluginDownloadTemp and handed to a ZipExtractorTask that unpacks it into WebPlugin.
     */
    public void initApp()
    {
    	String floderName = "Welcome";
    	String startPage = "index.html";
    	
        boolean blExist = Util.checkPathExist(this, getFilesDir().getAbsolutePath() + "/WebPlugin/Public/");
        if(blExist == false)
        {
        	String destPath2 = getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/";
			String destFileName2 = "Public.zip";
			String sourceFilePath2 = "www/Others/Public.zip";
			String unZipPath = getFilesDir().getAbsolutePath() + "/WebPlugin";
			initPublicFiles(destPath2, destFileName2, sourceFilePath2, unZipPath);
        }
        
        // version.txt and bottom_version.txt are seeded from assets only when they are absent, so
        // copies rewritten later by updatePluginVersion are kept.
        boolean blVersionExist1 = Util.checkPathExist(Scene_WebView_Root.this, getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt");
    	if(blVersionExist1 == false)
    	{
    		String sourceFilePath1 = "www/Others/version.txt";
    		String destPath1 = getFilesDir().getAbsolutePath() + "/WebPlugin/";
    		String destFileName1 = "version.txt";
    		try {
				Util.copyBigDataToSD(destPath1, destFileName1, sourceFilePath1, this);
			} catch (Exception E) {
				E.printStackTrace();
			}
    	}
    	
    	boolean blVersionExist2 = Util.checkPathExist(Scene_WebView_Root.this, getFilesDir().getAbsolutePath() + "/WebPlugin/bottom_version.txt");
    	if(blVersionExist2 == false)
    	{
    		String sourceFilePath2 = "www/Others/bottom_version.txt";
    		String destPath2 = getFilesDir().getAbsolutePath() + "/WebPlugin/";
    		String destFileName2 = "bottom_version.txt";
    		try {
				Util.copyBigDataToSD(destPath2, destFileName2, sourceFilePath2, this);
			} catch (Exception E) {
				E.printStackTrace();
			}
    	}
        
		// The welcome page is always read from assets, never from WebPlugin, even after Public has
		// been unpacked.
		StringBuffer sb = new StringBuffer("file:///android_asset/www/");
		if(floderName != null)
		{
			sb.append(floderName);
			sb.append("/");
		}

		if(startPage != null)
		{
			sb.append(startPage);
		}
				
		mainView.loadUrl(sb.toString());
		
		// Runs on every initApp call, so opening without extras always clears the stored login
		// state.
		doExit();
    }
    
    /**
     * Posts to myHandler instead of touching views. isVisible "false" hides the bar, and any other
     * string, "true" included, shows it with titleName.
     */
    public void changeTitleName(String titleName, String isVisible)
    {
    	Message message = new Message();
    	if(isVisible.equals("false"))
		{
    		message.arg2 = 0;
		}
    	else
    	{
    		message.arg2 = 1;
    	}
    	message.arg1 = TITLE;
    	message.obj = titleName;
    	myHandler.sendMessage(message);
    }
	
	@Override
	public void webviewStatusHasChanged() {
		// Only sets a flag; the reload itself happens in the next onStart.
		webviewStatusChanged = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// The first onStart follows onCreate's own load and is skipped. Later starts reload once
		// for each time the flag was set, then clear the flag.
		if (isFirst) {
			isFirst = false;
		} else if (webviewStatusChanged) {
			webviewStatusChanged = false;
			mainView.reload();
		}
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
		mActivityResultCallback = plugin;
	}

	/**
	 * Stores the requesting plugin so that onActivityResult can pass the result back to it.
	 */
	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent,
			int requestCode) {
		mActivityResultCallback = command;
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens unless a plugin has registered for the result. Request code 111 skips
        // the request-code branch. Code 2 sends the "result" extra to the stored callback context.
        // Request code 8886, or result code 8886, finishes this activity with result 59.
        if (mActivityResultCallback != null) {
        	mActivityResultCallback.onActivityResult(requestCode, resultCode, data);
            if(requestCode != 111)
            {
	            if(requestCode == 2 )
	            {
	            	if(data != null)
	            	{
		            	String signdata = data.getExtras().getString("result");
		            	LogUtil.showLog("TAG", "来到了回调" + signdata);
		            	mActivityCallbackContext.success(signdata);
	            	}
	            }
	            else if (requestCode == 8886)
	            {
	            	setResult(59);
	                finish();
	            } 
	            else if (resultCode == 8886)
	            {
	            	setResult(59);
	                finish();
	            }
            }
            
            // Checked separately from the branch above: a result code of 8888 is passed on as this
            // activity's own result before it finishes.
            if(resultCode == 8888 )
            {
            	setResult(8888);
                finish();
            }
            
            // Only result code 1000 reaches the superclass handler.
            if(resultCode == 1000 )
            {
            	super.onActivityResult(requestCode, resultCode, data);
            }
            
        }
    }

	@Override
	public void setCallBackContext(CallbackContext callbackContext) {
		mActivityCallbackContext = callbackContext;
	}

	@Override
	public void unzipComplete_callback(String sourcePath, String destPath, boolean silence) {
		// Without a network an error is reported and the archive is left in place. Otherwise the
		// archive at sourcePath is deleted. Version records are merged and a status 1 message is
		// sent only when that deletion succeeds and silence is false.
		if(!HttpsUtils.checkNet(getApplicationContext())){
			PluginResult mPlugin = new PluginResult(PluginResult.Status.ERROR, "下载失败");
			mPlugin.setKeepCallback(false);
			if(mActivityCallbackContext != null)
			{
				mActivityCallbackContext.sendPluginResult(mPlugin);
			}
    		return;
		}
		
		boolean blRes = Util.deletePath(this, sourcePath);

		if(blRes && !silence){
			updatePluginVersion(destPath);

			// Status 1 pairs with the status 0 message sent by doDownLoadWork. For floderName A it
			// gives {"application":"downloadPlugin", "status":"1", "floderName":"A"}, and
			// keepCallback false ends the JavaScript callback.
			StringBuffer sb = new StringBuffer("{\"application\":\"downloadPlugin\", \"status\":\"1\", \"floderName\":\"");
			sb.append(floderName);
			sb.append("\"}");

			PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, sb.toString());
			mPlugin.setKeepCallback(false);
			mActivityCallbackContext.sendPluginResult(mPlugin);
		}
	}
	
	
	 /**
	  * Reads destPath/floderName/version.txt from the unpacked plugin and merges its entries by
	  * name into the JSON array read from destPath/fileName. The result goes to
	  * Util.writeTxtToFile as destPath/version.txt. The plugin text may hold one object or an
	  * array of objects.
	  */
	 @SuppressLint("NewApi")
	private void updatePluginVersion(String destPath)	
	 {
		 String pluginVersion = "";
		 StringBuffer sb = new StringBuffer(destPath);
		 if(floderName != null && floderName.equalsIgnoreCase("") == false)
		 {
			 sb.append("/");
			 sb.append(floderName);
		 }
		 sb.append("/");
		 sb.append("version.txt");
		 String pluginVersionPath = sb.toString();
		 if(Util.checkPathExist(this, pluginVersionPath))
		 {
			try {
		         File urlFile = new File(pluginVersionPath);
		         InputStreamReader isr = new InputStreamReader(new FileInputStream(urlFile), "UTF-8");
		         BufferedReader br = new BufferedReader(isr);
		         String mimeTypeLine = null ;
		         // Lines are joined with no separator, so a JSON file spread over several lines
		         // still parses as one text.
		         while ((mimeTypeLine = br.readLine()) != null) {
		            pluginVersion = pluginVersion + mimeTypeLine;
		         }
		         br.close();
	         }
	         catch(Exception e){
	        	 e.printStackTrace();
	         } 
		 }
		 
		 // A missing or empty plugin version file leaves the stored list untouched and nothing is
		 // written.
		 if(pluginVersion != null && pluginVersion.equalsIgnoreCase("") == false)
		 {
			 StringBuffer sbu = new StringBuffer(destPath);
			 sbu.append("/");
			 sbu.append(fileName);
			 String versionPath = sbu.toString();
			 
			 JSONArray jsonObj = null;
			 
			 boolean blRes = Util.checkPathExist(this, versionPath);
			 if(!blRes)
			 {
				 jsonObj = new JSONArray();
			 }
			 else
			 {
				 String temp = "";
				 try {
			         File urlFile = new File(versionPath);
			         InputStreamReader isr = new InputStreamReader(new FileInputStream(urlFile), "UTF-8");
			         BufferedReader br = new BufferedReader(isr);
			         String mimeTypeLine = null ;
			         while ((mimeTypeLine = br.readLine()) != null) {
			        	 temp = temp + mimeTypeLine;
			         }
			         br.close();
		         }
		         catch(Exception e){
		        	 e.printStackTrace();
		         } 
				 
				 if(temp != null && temp.equalsIgnoreCase("") == false)
				 {
					 try {
						jsonObj = new JSONArray(temp);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				 }
				 
			 }
			 
			 // empty or unreadable version file: start a new list
			 if(jsonObj == null)
			 {
				 jsonObj = new JSONArray();
			 }
			 
			 // getJSONType chooses the merge path. Text that is neither an object nor an array
			 // adds nothing, and the stored list is written back as it is.
			 JsonUtils.JSON_TYPE jType = JsonUtils.getJSONType(pluginVersion);
			 if(jType == JsonUtils.JSON_TYPE.JSON_TYPE_OBJECT)
			 {
				 try {
					JSONObject jsonObject = new JSONObject(pluginVersion);
					// An object without a name key is not added.
					if(jsonObject.has("name"))
					{
						 String name = jsonObject.getString("name");
						 // Example: stored [{name:A,v:1},{name:B}] and incoming {name:a,v:2}. A
						 // matches ignoring case and is removed, then the new object is appended,
						 // giving [{name:B},{name:a,v:2}].
						 if(name != null && jsonObj.length() > 0)
						 {
							 for(int i=0;i<jsonObj.length();i++)
							 {
								 JSONObject dic_temp = (JSONObject) jsonObj.getJSONObject(i);
								 String dic_name = dic_temp.getString("name");
								 if(dic_name != null && dic_name.equalsIgnoreCase(name) == true)
								 {
									 jsonObj.remove(i);
									 // The search stops at the first match, so at most one stored
									 // entry is replaced for each incoming name.
									 break;
								 }
							 }
						 }
						 jsonObj.put(jsonObject);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 else if(jType == JsonUtils.JSON_TYPE.JSON_TYPE_ARRAY)
			 {
				 try {
					JSONArray jsonArray = new JSONArray(pluginVersion);
					// All removals run before any append, so entries within the incoming array
					// never remove one another.
					for(int i=0;i<jsonArray.length();i++)
					{
						JSONObject _dic = (JSONObject)jsonArray.getJSONObject(i);
						String name = _dic.getString("name");
						if(name != null && jsonObj.length() > 0)
						{
							for(int j=0;j<jsonObj.length();j++)
							{
								JSONObject dic_temp = (JSONObject)jsonObj.getJSONObject(j);
								String dic_name = dic_temp.getString("name");
								if(dic_name != null && dic_name.equalsIgnoreCase(name) == true)
								{
									 jsonObj.remove(j);
									 break;
								}
							}
						}
					}
					for(int k=0;k<jsonArray.length();k++)
					{
						jsonObj.put(jsonArray.getJSONObject(k));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 
			String jsonStr = jsonObj.toString();
			
			if(jsonStr != null && jsonStr.equalsIgnoreCase("") == false)
			{
				Util.writeTxtToFile(jsonStr, destPath + "/", "version.txt", true);
			}
		 }
	 }
	 
	 private void initPublicFiles(String destPath, String destFileName, String sourceFilePath, String unZipPath)
    {
				
		try {
			
			// Extraction starts only when the copy reports success. destPath must end with a
			// separator because the two parts are joined directly, as initApp's
			// PluginDownloadTemp/ path is.
			boolean result = Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, this);
			if(result)
			{
				
				ZipExtractorTask task = new ZipExtractorTask(destPath+destFileName, unZipPath, this, true, true);
				task.execute();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	@Override
	public void unzipCancel_callback() {
		
	}

	@Override
	public void downloadComplete_callback(String fileName) {
		// The archive named fileName is expected in PluginDownloadTemp, the folder that this
		// class's doDownLoadWork calls pass as targetPath, and it is extracted into WebPlugin.
		if(!HttpsUtils.checkNet(getApplicationContext())){
			PluginResult mPlugin = new PluginResult(PluginResult.Status.ERROR, "下载失败");
			mPlugin.setKeepCallback(false);
			if(mActivityCallbackContext != null)
			{
				mActivityCallbackContext.sendPluginResult(mPlugin);
			}
    		return;
		}
		
		ZipExtractorTask task= new ZipExtractorTask(this.getFilesDir().getAbsolutePath()+"/PluginDownloadTemp/"+ fileName, this.getFilesDir().getAbsolutePath()+"/WebPlugin", this, true, false);
		task.execute();
	}

	@Override
	public void downloadCancel_callback() {
		
	}
	
	@Override
	public void dialogClickConfirm_callback(int tag) {
		
		// Tags 1000 and 1002 retry the download of the stored downloadUrl. Tag 1001 deletes the
		// whole WebPlugin folder, so later page lookups fall back to assets until files are
		// fetched again.
		if(tag == 1000 && downloadUrl !=null && downloadUrl.isEmpty()==false)
		{
			doDownLoadWork(downloadUrl, this.getFilesDir().getAbsolutePath() + "/PluginDownloadTemp", "version.txt");
		}
		else if(tag == 1001)
		{
			boolean blPathExist = Util.checkPathExist(this, this.getFilesDir().getAbsolutePath() + "/WebPlugin");
			
			if(blPathExist)
			{
				boolean result = Util.deletePath(this, this.getFilesDir().getAbsolutePath() + "/WebPlugin");
		    	if(!result)
		    	{
		    		Log.i("", "");
		    	}
			}
		}
		else if(tag == 1002)
		{
			if(downloadUrl !=null && downloadUrl.isEmpty()==false)
			{
				doDownLoadWork(downloadUrl, this.getFilesDir().getAbsolutePath() + "/PluginDownloadTemp", "version.txt");
			}
		}
	}
	
	@Override
	public void dialogClickCancel_callback(int tag)
	{
	}
	
	@Override
	public void doDownLoadWork(String url, String targetPath, String fileName)
	{
		super.doDownLoadWork(url, targetPath, fileName);
		
		// Stored before the network check, so even a call made while offline replaces the name
		// that updatePluginVersion will use.
		this.fileName = fileName;
		
		StringBuffer sb = new StringBuffer("{\"application\":\"downloadPlugin\", \"status\":\"0\", \"floderName\":\"");
		sb.append(floderName);
		sb.append("\"}");
		
		if(!HttpsUtils.checkNet(getApplicationContext())){
			PluginResult mPlugin = new PluginResult(PluginResult.Status.ERROR, "下载失败");
			mPlugin.setKeepCallback(false);
			if(mActivityCallbackContext != null)
			{
				mActivityCallbackContext.sendPluginResult(mPlugin);
			}
    		return;
		}
		
		// keepCallback true keeps the JavaScript callback open for the later status 1 message or
		// error. If the task's mUrl is null, a toast is shown instead and the download does not
		// start.
		PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, sb.toString());
		mPlugin.setKeepCallback(true);
		mActivityCallbackContext.sendPluginResult(mPlugin);
		DownLoaderTask task= new DownLoaderTask(url, targetPath, this);
		
		if(task.mUrl == null)
		{
			Toast.makeText(this, "地址有误，无法完成下载", Toast.LENGTH_SHORT).show();
		}
		else
		{
			task.execute();
		} 
	}

	
	
	public void doExit() {
		
		// The search history key is the user type, then the customer id, then "searhhistory"; its
		// value is blanked. Auto-login, the login flag, the real name, the mobile number and the
		// phone are then reset in the shared app data.
		PreferenceUtil.getInstance(Scene_WebView_Root.this).saveString(
				getAppUserType()
						+ QtpayAppData.getInstance(Scene_WebView_Root.this)
								.getCustomerId() + "searhhistory", "");
		QtpayAppData.getInstance(getApplicationContext()).setAutoLogin(false);
		QtpayAppData.getInstance(Scene_WebView_Root.this).setLogin(false);
		QtpayAppData.getInstance(Scene_WebView_Root.this).setRealName("");
		QtpayAppData.getInstance(Scene_WebView_Root.this)
				.setMobileNo("");
		QtpayAppData.getInstance(Scene_WebView_Root.this).setPhone("");
	}
	
	@Override
	protected void onDestroy() {
		// The dialog is dismissed first. Then an empty OK result with keepCallback false closes
		// any JavaScript callback still waiting on this activity, and finally the web view
		// releases itself.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
		
		PluginResult mPluginResult = new PluginResult(PluginResult.Status.OK, "");
		mPluginResult.setKeepCallback(false);
		if(mActivityCallbackContext != null)
		{
			mActivityCallbackContext.sendPluginResult(mPluginResult);
		}
		
		mainView.handleDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web history first. With no history left it calls finish() and
		// still passes the event to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(mainView.canGoBack())
			{
				mainView.goBack();
				return true;
			}
			else
			{
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Turns each map into one JSON object, skipping keys or values that are null or empty, so a
	 * map holding only empty values still yields {}. Example: [{a:"1", b:""}] becomes [{"a":"1"}].
	 * Returns null only when a JSONException is caught.
	 */
	public static String changeArrayDateToJson(ArrayList<HashMap<String, String>> stoneList)
	{
		String jsonString = null;
		try
		{
			JSONArray array = new JSONArray();
		    JSONObject stoneObject = new JSONObject();
		    
		    int length = stoneList.size();
		    for(int i=0;i<length;i++) 
		    {
		    	Iterator it = stoneList.get(i).keySet().iterator();	
		    	stoneObject = new JSONObject();
		    	while(it.hasNext())
				{
					String key = it.next().toString();
					String value = stoneList.get(i).get(key);
					if(key != null && key.isEmpty() == false && value != null && value.isEmpty() == false)
					{
						stoneObject.put(key, value);
					}
				}
		    	array.put(stoneObject);
			}
		    jsonString = array.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}
	
	public void showGuideDialog(final String url)
	{
		 // Runs on the UI thread so it can be called from plugin threads. url is relative to
		 // WebPlugin, with www in assets as the fallback, and the guide view gets a transparent
		 // background so the page beneath shows through.
		 runOnUiThread(new Runnable() {
			 public void run() {
				 
					StringBuffer sb = new StringBuffer(getActivity().getFilesDir().getAbsolutePath());
					sb.append("/WebPlugin/");
					sb.append(url);
					boolean blExist = Util.checkPathExist(getActivity(), sb.toString());
					if(blExist)
					{
						sb.insert(0, "file://");
					}
					else
					{
						sb.replace(0, sb.length(), "file:///android_asset/www/");
						sb.append(url);
					}
					
					rela_guide.setVisibility(View.VISIBLE);
					webView_guide.setBackgroundColor(0x00000000);
					webView_guide.getSettings().setJavaScriptEnabled(true);
					webView_guide.requestFocus();
					webView_guide.loadUrl(sb.toString()); 
			    }
		 });
	}
	
	public void GuideDialogDissmiss()
	{
		 // Only hides the container; the guide page stays loaded in webView_guide.
		 runOnUiThread(new Runnable() {
			 public void run() {
			        rela_guide.setVisibility(View.GONE);
			    }
		 });
	}
	
	
	public void loadWebRoot(String array) throws JSONException
	{
		if(array != null && array.isEmpty() == false)
		{
			JSONObject jsonObj = new JSONObject(array);
			String pathfloder = JsonUtils.getValueFromJSONObject(jsonObj, "pathfloder");
			String startpage = JsonUtils.getValueFromJSONObject(jsonObj, "startpage");
			String downloadurl = JsonUtils.getValueFromJSONObject(jsonObj, "downloadurl");
			if(startpage == null || startpage.isEmpty() == true)
			{
				startpage = "index.html";
			}
			String path = getFilesDir().getAbsolutePath() + "/WebPlugin/" + pathfloder;
			boolean blPathExist = Util.checkPathExist(this, path);
			if(blPathExist)
			{
				String localPath = "file://" + path + "/" + startpage;
				Intent intent = new Intent();
				intent.putExtra("path", localPath);
				loadWebViewRoot(true, intent, jsonObj, Scene_WebView_Root.class);
			}
			else if(Util.isTargetExistInAssets(pathfloder, this))
			{
				StringBuffer sb = new StringBuffer("file:///android_asset/www/");
				if(pathfloder != null)
				{
					sb.append(pathfloder);
					sb.append("/");
				}

				if(startpage != null)
				{
					sb.append(startpage);
				}
				String localPath = sb.toString();
				Intent intent = new Intent();
				intent.putExtra("path", localPath);
				loadWebViewRoot(true, intent, jsonObj, Scene_WebView_Root.class);
			}
			else
			{
				// Set before the download starts, so the retry tags in dialogClickConfirm_callback
				// and the status messages refer to this plugin.
				downloadUrl = downloadurl;
				floderName = pathfloder;
				doDownLoadWork(downloadurl, this.getFilesDir().getAbsolutePath() + "/PluginDownloadTemp", "version.txt");
			}
		}
	}

	/**
	 * Copies the display keys from jsonObj into the extras that onCreate reads; the JSON key
	 * tipsSpecial travels as the extra tipspecial. The activity is started with request code 8886
	 * when isPopToHomepageWebview is true and 8888 otherwise. When isLoaded is false nothing is
	 * started and only finishLastScene applies.
	 */
	public void loadWebViewRoot(boolean isLoaded, Intent intent, JSONObject jsonObj, Class<?> classname) throws JSONException
	{
		String finishLastScene = JsonUtils.getValueFromJSONObject(jsonObj, "finishLastScene");
		String titleName = JsonUtils.getValueFromJSONObject(jsonObj, "titleName");
		String titleNameColor = JsonUtils.getValueFromJSONObject(jsonObj, "titleNameColor");
		String titlebarColor = JsonUtils.getValueFromJSONObject(jsonObj, "titlebarColor");
		String backType = JsonUtils.getValueFromJSONObject(jsonObj, "backType");
		String backButtonName = JsonUtils.getValueFromJSONObject(jsonObj, "backButtonName");
		String backButtonNameColor = JsonUtils.getValueFromJSONObject(jsonObj, "backButtonNameColor");
		String splitLineColor = JsonUtils.getValueFromJSONObject(jsonObj, "splitLineColor");
		String tipsButtonName = JsonUtils.getValueFromJSONObject(jsonObj, "tipsButtonName");
		String tipsButtonNameColor = JsonUtils.getValueFromJSONObject(jsonObj, "tipsButtonNameColor");
		String tipsUrl = JsonUtils.getValueFromJSONObject(jsonObj, "tipsUrl");
		String thirdPartyUrl = JsonUtils.getValueFromJSONObject(jsonObj, "thirdPartyUrl");
		String tipspecial = JsonUtils.getValueFromJSONObject(jsonObj, "tipsSpecial");
		String umengPagename = JsonUtils.getValueFromJSONObject(jsonObj, "umengPagename");
		boolean isPopToHomepageWebview =  JsonUtils.getBooleanValueFromJSONObject(jsonObj, "isPopToHomepageWebview");
		
		if(isLoaded)
		{
			intent.setClass(this, classname);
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
			if(isPopToHomepageWebview)
			{
				startActivityForResult(intent, 8886);
			}
			else
			{
				startActivityForResult(intent, 8888);
			}
		}
		
		// finishLastScene "0" closes this activity after the launch; any other value keeps it on
		// the stack.
		if(finishLastScene.equalsIgnoreCase("0"))
		{
			finish();
		}
	}
	

	/**
	 * Type 1: every four digits not at the end get a space, so 1234567890123456 becomes 1234 5678
	 * 9012 3456. Type 2: inserts at 6, 11 and 16 count the spaces already added, so
	 * 123456789012345678 becomes 123456 7890 1234 5678. Lengths under 6 or over 18 come back
	 * unchanged.
	 */
	public String separateTyp(String result){
		if(separateTyp.equals("1")){
			//4位一个空格分隔
			result= result.replaceAll("\\d{4}(?!$)", "$0 ");
		}
		else if(separateTyp.equals("2")){
			//身份证号按6-4-4位分隔
			StringBuilder sb = new StringBuilder(result);
			if(sb.length()>=6&&sb.length()<11){
				sb.insert(6, " ");
				return sb.toString();
			}
			else if(sb.length()>=11&&sb.length()<15){
				sb.insert(6, " ");
				sb.insert(11, " ");
				return sb.toString();
			}
			else if(sb.length()>=15&&sb.length()<=18){
				sb.insert(6, " ");
				sb.insert(11, " ");
				sb.insert(16, " ");
				return sb.toString();
			}
			else
				return sb.toString();
		}
		return result;
	}
	@Override
	protected void onResume() {
		// Page start is reported before super.onResume, and page end before super.onPause, only
		// when a page name was supplied, so each start is matched by an end.
		if(!TextUtils.isEmpty(umengPagename)){
			MobclickAgent.onPageStart(umengPagename);
			MobclickAgent.onResume(this);
		}
		super.onResume();
	}
	@Override
	protected void onPause() {
		if(!TextUtils.isEmpty(umengPagename)){
			MobclickAgent.onPageEnd(umengPagename);
			MobclickAgent.onPause(this);
		}
		super.onPause();
	}
}

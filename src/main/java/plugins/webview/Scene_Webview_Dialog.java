package plugins.webview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.LogUtil;

import org.apache.cordova.CordovaWebView;

import plugins.Dialog_Tips;
import plugins.util.Util;

public class Scene_Webview_Dialog extends Scene_WebView_BaseActivity {

    private Dialog_Tips dialog_tips;

    private int mThemeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme(savedInstanceState);
        setContentView(R.layout.scene_webview_dialog);
        initView();
        getExtra();
    }

    private void initTheme(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            if (savedInstanceState.getInt("theme",-1) != -1) {
                mThemeId = savedInstanceState.getInt("theme");
                this.setTheme(mThemeId);
            }
        }
    }

    @SuppressLint("NewApi")
    private void onTheme(int iThemeId){
        mThemeId = iThemeId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            recreate();
        }
    }

    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("theme",mThemeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog_tips != null) {
            if (!dialog_tips.isShowing()) {
                dialog_tips.show();
            }
        }
    }
    @Override
    public void onDestroy(){
        if (dialog_tips != null) {
            dialog_tips.setOnDismissListener(null);
            dialog_tips.dismiss();
        }
        super.onDestroy();
    }

    public void initView() {
        mainView = (CordovaWebView) findViewById(R.id.webView);
        mainView.setBackgroundColor(0x00000000);
    }

    public void loadTipsDialog(String url) {
        dialog_tips = new Dialog_Tips(this, url);
        dialog_tips.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog_tips.show();
    }

    public void loadSpecicalBottomItem(int index){
        Intent intent = new Intent();
        intent.setClass(this, Scene_Main.class);
        intent.putExtra("loginState", "LoginSuccess");
        intent.putExtra("bottomIndex", index);
        startActivity(intent);
    }

    /**
     * 获取启动的模式,加载不同的页面
     */
    public void getExtra() {
        Bundle bd = this.getIntent().getExtras();
        if (bd == null) {
            LogUtil.showToast(this,"参数错误");
            finish();
        } else {
            String pageName = bd.getString("pageName");
            String tipsUrl = bd.getString("tipsUrl");
            boolean isUnSupportedPlugin = bd.getBoolean("isUnSupportedPlugin",false);
            if (tipsUrl != null) {
                loadTipsDialog(tipsUrl);
            } else if (pageName != null) {
                floderName = bd.getString("floderName");
                StringBuffer sb = new StringBuffer(this.getFilesDir().getAbsolutePath());
                sb.append("/WebPlugin/");
                if(floderName != null){
                    sb.append(floderName);
                    sb.append("/");
                }
                if(pageName != null){
                    sb.append(pageName);
                }
                if (Util.checkPathExist(this,sb.toString())){
                    sb.insert(0, "file://");
                }else{
                    sb.replace(0,sb.length(), "file:///android_asset/www/");
                    if(floderName != null){
                        sb.append(floderName);
                        sb.append("/");
                    }
                    if(pageName != null){
                        sb.append(pageName);
                    }
                }
                mainView.loadUrl(sb.toString());
            } else if (!isUnSupportedPlugin){
                LogUtil.showToast(this,"参数错误");
                finish();
            }
        }
    }

    public void exit() {
    }

    /**
     * 关闭当前webview
     */
    public void closeCurrWebview(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mainView.canGoBack())
                    mainView.goBack();
                exit();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainView.canGoBack()) {
                mainView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mainView.goBack();
        // result code asking the caller to reload its webview
        if (resultCode == 59) {
            setResult(59);
        }
    }
}

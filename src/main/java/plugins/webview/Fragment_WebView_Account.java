/*
 * A fragment that hosts a Cordova web view for Account pages, with a title bar, two back buttons
 * and an optional tips button. Without arguments, it copies the bundled Public.zip and version.txt
 * into the app's files directory when they are missing, then loads the bundled Account/index.html.
 * With arguments, it styles the title bar and loads either a start page, preferring a copy under
 * files/WebPlugin over the bundled asset, or a raw path. onRefre reloads Account/index.html by
 * that same preference. A static flag set by webviewStatusHasChanged makes the next onStart after
 * the first one reload the page.
 */
package plugins.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;

import java.io.File;

import org.apache.cordova.CordovaWebView;

import plugins.Dialog_Tips;
import plugins.util.Util;
import plugins.util.ZipExtractorTask;

public class Fragment_WebView_Account extends BaseFragment {

    /**
     * This lets the first onStart, which follows the initial load, skip the reload check.
     */
    private boolean isFirst = true;
    private CordovaWebView mainView = null;

    private TextView title_text;
    private TextView spliteline_text;
    private Button tips_bt;
    private Dialog_Tips dialog_tips;
    private String tipsUrl;
    private Button back_text_bt;
    private ImageButton back_img_bt;
    /**
     * Because the flag is static, marking it from any instance triggers a reload in whichever
     * instance restarts next, and that instance clears it.
     */
    private static boolean webviewStatusChanged;

    private String customerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The layout is inflated with the activity's context.
        View rootView = inflater.cloneInContext(getActivity()).inflate(R.layout.scene_webview_root, container, false);
        Bundle bd = this.getArguments();
        setView(rootView, bd);
        return rootView;
    }

    private void setView(View view, Bundle bd) {
        mainView = (CordovaWebView) view.findViewById(R.id.mainView);

        back_img_bt = (ImageButton) view.findViewById(R.id.back_img_bt);
        back_text_bt = (Button) view.findViewById(R.id.back_text_bt);
        title_text = (TextView) view.findViewById(R.id.title_text);
        spliteline_text = (TextView) view.findViewById(R.id.spliteline_text);
        // The split line is hidden by default and shown only when splitLineColor is supplied.
        spliteline_text.setVisibility(View.GONE);
        tips_bt = (Button) view.findViewById(R.id.tips_bt);
        back_img_bt.setOnClickListener(clickListenter);
        back_text_bt.setOnClickListener(clickListenter);
        tips_bt.setOnClickListener(clickListenter);

        String startPage = "index.html";
        String floderName = "Account";

        if(bd == null)
        {
            String public_version = "Public";
            // Unpack the bundled public files on first run
            if(!Util.checkPathExist(getActivity(),getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/" + public_version + "/")){
                String destPath;
                String destFileName;
                String sourceFilePath;
                String unZipPath;

                // As an example, asset www/Others/Public.zip is copied to
                // files/PluginDownloadTemp/Public.zip and then extracted into files/WebPlugin.
                destPath = getActivity().getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/";
                destFileName = public_version + ".zip";
                sourceFilePath = "www/Others/" + destFileName;
                unZipPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin";
                initPublicFiles(destPath, destFileName, sourceFilePath, unZipPath);
            }

            if(!Util.checkPathExist(getActivity(),getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt")){
                String sourceFilePath = "www/Others/version.txt";
                String destPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/";
                String destFileName = "version.txt";
                try {
                    Util.copyBigDataToSD(destPath,destFileName,sourceFilePath,getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This repeats the same check, so it copies again only if the first attempt left no
            // file.
            if(!Util.checkPathExist(getActivity(),getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt")){
                String sourceFilePath = "www/Others/version.txt";
                String destPath = getActivity().getFilesDir().getAbsolutePath() + "/WebPlugin/";
                String destFileName = "version.txt";
                try {
                    Util.copyBigDataToSD(destPath,destFileName,sourceFilePath,getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            StringBuffer sb = new StringBuffer("file:///android_asset/www/");
            if(floderName != null) {
                sb.append(floderName);
                sb.append("/");
            }
            if(startPage != null) {
                sb.append(startPage);
            }

            mainView.loadUrl(sb.toString());
        }
        else
        {
            String titlebarColor = bd.getString("titlebarColor");
            String titleName = bd.getString("titleName");
            String titleNameColor = bd.getString("titleNameColor");
            String splitLineColor = bd.getString("splitLineColor");
            String tipsButtonName = bd.getString("tipsButtonName");
            String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
            tipsUrl = bd.getString("tipsUrl");

            // All title styling depends on a non-empty titlebarColor. Each part also needs both
            // its text and its colour: a titleName without titleNameColor leaves the layout's
            // title unchanged.
            if(titlebarColor != null && !titlebarColor.isEmpty()) {

                if(titleName != null && !titleName.isEmpty() && titleNameColor != null && !titleNameColor.isEmpty()) {
                    title_text.setText(titleName);
                    title_text.setTextColor(Color.parseColor(titleNameColor));
                }

                if(splitLineColor != null && !splitLineColor.isEmpty()) {
                    spliteline_text.setVisibility(View.VISIBLE);
                    spliteline_text.setBackgroundColor(Color.parseColor(splitLineColor));
                }

                // The tips button appears only when its name, its colour and tipsUrl are all
                // present.
                if(tipsButtonName != null && !tipsButtonName.isEmpty() && tipsButtonNameColor != null && !tipsButtonNameColor.isEmpty() && tipsUrl != null && !tipsUrl.isEmpty()) {
                    tips_bt.setVisibility(View.VISIBLE);
                    tips_bt.setText(tipsButtonName);
                    tips_bt.setTextColor(Color.parseColor(tipsButtonNameColor));
                }
            }

            // A non-null startPage takes precedence, and "path" is read only when startPage is
            // absent.
            startPage = bd.getString("startPage");
            if(startPage != null){
                floderName = bd.getString("floderName");
                StringBuffer sb = new StringBuffer(getActivity().getFilesDir().getAbsolutePath());
                sb.append("/WebPlugin/");
                if(floderName != null) {
                    sb.append(floderName);
                    sb.append("/");
                }
                if(startPage != null) {
                    sb.append(startPage);
                }

                // Prefer the downloaded page, otherwise fall back to the bundled asset
                if(Util.checkPathExist(getActivity(),sb.toString())){
                    sb.insert(0, "file://");
                }
                else {
                    sb.replace(0, sb.length(),"file:///android_asset/www/");
                    if(floderName != null) {
                        sb.append(floderName);
                        sb.append("/");
                    }
                    if(startPage != null) {
                        sb.append(startPage);
                    }
                }
                mainView.loadUrl(sb.toString());
            }
            else
            {
                String path = bd.getString("path");
                if(path != null)
                {
                    // The path is loaded exactly as given, with no local-file check.
                    mainView.loadUrl(path);
                }
            }
        }

        customerId = QtpayAppData.getInstance(getActivity()).getCustomerId();
    }

    /**
     * This returns silently when the fragment has no activity. It always loads Account/index.html
     * and ignores the fragment's arguments, so a refresh replaces any other start page that was
     * opened.
     */
    public void loadWebUrl(){
        String startPage = "index.html";
        String floderName = "Account";
        if(getActivity() == null){
            return;
        }
        File fp = getActivity().getFilesDir();
        if(fp == null){
            return;
        }
        String path = fp.getAbsolutePath();
        if(path == null){
            return;
        }

        StringBuffer sb = new StringBuffer(path);
        sb.append("/WebPlugin/");
        if(floderName != null) {
            sb.append(floderName);
            sb.append("/");
        }
        if(startPage != null) {
            sb.append(startPage);
        }

        if(Util.checkPathExist(getActivity(),sb.toString())){
            mainView.loadUrl("file://" + sb.toString());
        }
        else {
            StringBuffer sb1 = new StringBuffer("file:///android_asset/www/");
            if(floderName != null) {
                sb1.append(floderName);
                sb1.append("/");
            }
            if(startPage != null) {
                sb1.append(startPage);
            }
            mainView.loadUrl(sb1.toString());
        }
    }

    /**
     * Any view other than tips_bt, meaning either back button, is handled as back navigation.
     */
    View.OnClickListener clickListenter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v == tips_bt){
                // Each tap creates a new dialog and replaces the stored reference, so
                // onDestroyView dismisses only the latest one.
                dialog_tips = new Dialog_Tips(getActivity(), "");
                dialog_tips.url = tipsUrl;
                dialog_tips.show();
            } else {
                if(mainView.canGoBack()) {
                    mainView.goBack();
                } else {
                    // With no web history left, the back buttons finish the whole activity.
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void exit() {
        mainView.handleDestroy();
    }

    @Override
    public void onRefre() {
        loadWebUrl();
    }

    public void changeTitle(String titleName){
        if (title_text!=null) {
            title_text.setText(titleName);
        }
    }

    public void webviewStatusHasChanged(){
        webviewStatusChanged = true ;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirst) {
            isFirst = false;
        } else {
            // A reload happens only when the static flag is set, and it is cleared first so that
            // it fires only once.
            if (webviewStatusChanged) {
                webviewStatusChanged = false;
                mainView.reload();
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Extraction starts only if the copy reports success. Exceptions are printed and swallowed, so
     * setView goes on to load the page either way.
     */
    private void initPublicFiles(String destPath, String destFileName, String sourceFilePath, String unZipPath){
        boolean result = false;
        try {
            result = Util.copyBigDataToSD(destPath,destFileName,sourceFilePath,getActivity());
            if(result){
                ZipExtractorTask zipExtractorTask = new ZipExtractorTask(destPath + destFileName, unZipPath,getActivity(),true,true);
                zipExtractorTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps an open tips dialog from outliving the fragment's view.
        if (dialog_tips != null) {
            dialog_tips.dismiss();
        }
        super.onDestroyView();
    }
}

/*
 * Launcher screen built on LauncherPresent. onCreate sets the layout and starts the inherited
 * welcome procedure. The user guide opens with request code 55 in two cases: from onResume, once
 * the first-login preference check passes and isUpdated has been cleared, or from hasPermitted on
 * its first run when the isFirstStartApp preference is true. Coming back from the guide reruns the
 * welcome procedure, and other results go to the parent's login handling.
 */
package com.symevan.benefitcode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.symevan.benefit.R;
import com.symevan.benefitcode.presenter.LauncherPresent;
import com.symevan.benefitcode.ui.usercenter.UserGuide;
import com.symevan.benefitcode.utils.KBUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;

import plugins.util.ZipExtractorTask;

/**
 * 启动页
 */
public class Welcome extends LauncherPresent implements ZipExtractorTask.Delegate {

    EditText text;
    RelativeLayout welcome_root;
    public KBUtils kbutils;
    /**
     * Starts true. hasPermitted clears it once, which limits its own guide launch to a single run
     * and enables the guide check in onResume.
     */
    private boolean isUpdated=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome);

        luanchWelcomeProcedure();

    }


    @Override
    protected void onResume() {

        if (PreferenceUtil.checkIsFirstLogin(this, "Welcome")&&!isUpdated) {
            Intent intent = new Intent(this, UserGuide.class);
            startActivityForResult(intent, 55);
        }
        super.onResume();
    }

    @Override
    public void hasPermitted() {
        if (isUpdated){
            // Cleared before the check, so the !isUpdated term below is always true at this point.
            isUpdated=false;

            if (PreferenceUtil.getInstance(this).getBoolean("isFirstStartApp",true)&&!isUpdated){
                Intent intent = new Intent(this, UserGuide.class);
                startActivityForResult(intent, 55);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateApk comes from the parent class. When it exists, its download is paused and its
        // dialog cancelled as this screen is destroyed.
        if (null!=updateApk){
            updateApk.destroyDownload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 55 is the guide request code used above, and any result from that request reruns the
        // welcome procedure.
        if (requestCode == 55) {
            luanchWelcomeProcedure();
        } else if (resultCode == 8870) {

            // Results 8870 and 8871 from other requests lead to the after-login request or the
            // login page. Anything else goes to the parent.
            doAfterLoginRequest();
        } else if (resultCode == 8871) {

            jumpToLoginPagerActivity(false, null);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The unzip callbacks required by ZipExtractorTask.Delegate are left empty here.
     */
    @Override
    public void unzipComplete_callback(String path, String redirectUrl, boolean silence) {}

    @Override
    public void unzipCancel_callback() {
    }
}

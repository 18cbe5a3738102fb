/*
 * Runs the start-up sequence. It prepares the local web plugin files from the app's assets, checks
 * for a client update, and then either asks the server for the user type or logs in with saved
 * credentials. luanchWelcomeProcedure copies the assets on a worker thread and then calls
 * doClientUpdate on the UI thread. The "ClientUpdate.Rsp" reply rebuilds the plugin folder when
 * the stored client version differs from the built-in one, and an empty reply moves on to
 * doNextStep. The user-type reply is stored as JSON before the login page opens, and onFinished
 * closes this screen with a result code on success.
 */
package com.symevan.benefitcode.presenter;

import com.google.gson.Gson;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.AppUserTypeBean;
import com.symevan.benefitcode.utils.PreferenceUtil;

import org.json.JSONArray;

import java.io.InputStream;

import plugins.util.Util;
import plugins.util.ZipExtractorTask;

public class LauncherPresent extends LoginPresenter {

    /**
     * Nothing runs while the flag reads true, and true is also the default when the flag was never
     * saved.
     */
    public void luanchWelcomeProcedure() {
        // 是第一次程序
        boolean isFristRun = PreferenceUtil.getInstance(this).getBoolean("isFirstStartApp", true);
        if (!isFristRun) {
            // Asset copying runs on its own thread. doClientUpdate starts once it is done, so the
            // update reply never rebuilds the plugin folder while it is being written.
            new Thread() {
                @Override
                public void run() {
                    initApp();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doClientUpdate();
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Reads the module list from the bundled asset, not from the copied file. It saves
     * "local_modules" only if the text parses as a JSON array, so an empty file, a missing asset
     * or a parse error leaves the saved value as it was.
     */
    private void getLocalModule() {
        try {

            // 读取WWW目录下的version.txt文件。
            String sourceFilePath = "www/Others/version.txt";
            InputStream mm = getResources().getAssets().open(sourceFilePath);

            String temp = Util.readDataFromFile(mm);
            if (temp != null && !temp.isEmpty()) {
                try {
                    JSONArray modules = new JSONArray(temp);
                    PreferenceUtil.getInstance(LauncherPresent.this).saveString("local_modules", modules.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initApp() {
        // Each of the three copy steps runs only when its target is missing under the app's files
        // directory, so a later start reuses what an earlier run wrote.
        if (!Util.checkPathExist(this, getFilesDir().getAbsolutePath() + "/WebPlugin/Public/")) {

            // 将Public.zip 文件从apk中复制到WebPlugin的缓存中，然后解压Public.zip
            String destPath2 = getFilesDir().getAbsolutePath() + "/PluginDownloadTemp/";
            String destFileName2 = "Public.zip";
            String sourceFilePath2 = "www/Others/Public.zip";
            String unZipPath = getFilesDir().getAbsolutePath() + "/WebPlugin";
            initPublicFiles(destPath2, destFileName2, sourceFilePath2, unZipPath);
        }

        // 获取模块列表
        // 判断WWW目录下的版本文件version.txt是否存在，
        if (!Util.checkPathExist(this, getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt")) {
            // 将模块文件从apk中复制到WebPlugin的缓存中
            String sourceFilePath = "www/Others/version.txt";
            String destPath = getFilesDir().getAbsolutePath() + "/WebPlugin/";
            String destFileName = "version.txt";
            try {
                Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The version is stored together with the module list, so a later ClientUpdate reply
            // finds them matching and does not rebuild the folder.
            getLocalModule();
            PreferenceUtil.getInstance(this).saveString("clientVersion", "1.2.3");
        }

        if (!Util.checkPathExist(this, getFilesDir().getAbsolutePath() + "/WebPlugin/bottom_version.txt")) {
            // 将模块文件从apk中复制到WebPlugin的缓存中
            String sourceFilePath = "www/Others/bottom_version.txt";
            String destPath = getFilesDir().getAbsolutePath() + "/WebPlugin/";
            String destFileName = "bottom_version.txt";
            try {
                Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clears the cached real name and phone numbers on every call, whichever copy steps ran.
        doExit();
    }

    /**
     * The zip is unpacked into unZipPath only when the copy reports success; a failed copy or an
     * exception means the extractor is never started.
     */
    private void initPublicFiles(String destPath, String destFileName, String sourceFilePath, String unZipPath) {
        try {
            boolean result = Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, this);
            if (result) {
                ZipExtractorTask task = new ZipExtractorTask(destPath + destFileName, unZipPath, this, true, true);
                task.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doExit() {
        QtpayAppData.getInstance(this).setRealName("");
        QtpayAppData.getInstance(this).setMobileNo("");
        QtpayAppData.getInstance(this).setPhone("");
    }

    public void doNextStep() {
        // 非自动登陆时先获取用户类型，否则用保存的账号密码直接登陆
        boolean isAutoLogin = QtpayAppData.getInstance(this).isAutoLogin();
        if (!isAutoLogin) {
            exec("GetLoginAppUserType", true, AppUserTypeBean.class);
        } else {
            // Empty strings are used when no credentials were saved, and they are still sent with
            // the login request.
            String pwd = PreferenceUtil.getInstance(this).getString("mima", "");
            String phone = PreferenceUtil.getInstance(this).getString("zhanghao", "");
            sendLoginRequestToServer(phone, pwd, true);
        }
    }

    @Override
    public void doAfterClientUpdateReg() {
        doNextStep();
    }

    @Override
    protected void doAfterRequestSuccess(String application, Object resultData) {
        if ("ClientUpdate.Rsp".equals(application)) {
            // 获取当前的客户端版本
            String version = "1.2.3";

            // Defaults to "0.0.0" when never saved. That differs from the built-in "1.2.3" and
            // forces a rebuild, as a missing module list does.
            String clientVersion = PreferenceUtil.getInstance(this).getString("clientVersion", "0.0.0");
            if (PreferenceUtil.getInstance(this).getString("local_modules", null) == null
                    || !clientVersion.equals(version)) {
                getLocalModule();
                deleteWebPluginFloder();
                initWebPluginFloder();
                PreferenceUtil.getInstance(this).saveString("clientVersion", version);
            }
            // A null or empty reply goes straight on to the next step; any other reply is handed
            // to the base class handling instead.
            if (resultData == null || "".equals(resultData)) {
                doAfterClientUpdateReg();
            } else {
                super.doAfterRequestSuccess(application, resultData);
            }
        } else if ("GetLoginAppUserType.Rsp".equals(application)) {
            AppUserTypeBean appUserTypeBean = (AppUserTypeBean) resultData;
            if (appUserTypeBean != null && appUserTypeBean.getData() != null
                    && appUserTypeBean.getData().getResultList() != null
                    && appUserTypeBean.getData().getResultList().size() > 0) {
                // 用户类型不为空根据用户类型跳登陆页面
                Gson gson = new Gson();
                String strJson = gson.toJson(appUserTypeBean.getData().getResultList());
                // 存储用户类型信息
                PreferenceUtil.getInstance(this).saveString("AppUserInfo", strJson);
                // When the list is missing or empty nothing happens here, and the launcher screen
                // stays as it is.
                jumpToLoginPagerActivity(false, null);
            }
        } else {
            super.doAfterRequestSuccess(application, resultData);
        }
    }

    @Override
    public void onFinished(boolean isSuccess) {
        // On failure nothing is done and this screen stays open.
        if (isSuccess) {
            setResult(8889);
            finishCurrActivityBeforeSceneMain();
        }
    }
}

/*
 * Runs the login sequence for activities that extend it. sendLoginRequestToServer stores the
 * credentials and calls doUserLogin. Each response name handled in doAfterRequestSuccess starts
 * the next request: FRUserLogin, then SelPublicPic, then SelPublicNotice, then CompareLoad, which
 * builds the home page and bottom bar data and finally calls doAfterLoginRequest to pick a
 * follow-up screen or onFinished. Failures in the banner and notice steps clear that step's data
 * and let the sequence continue; a login failure or anomaly resets the login flags and opens
 * LoginPageActivity. The fields carry state between these asynchronous steps, so the order of the
 * handlers matters.
 */
package com.symevan.benefitcode.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.CompareLoad;
import com.symevan.benefitcode.model.NewUserLogin;
import com.symevan.benefitcode.model.SelPublicNotice;
import com.symevan.benefitcode.model.SelPublicPic;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.usercenter.BindAccount;
import com.symevan.benefitcode.ui.usercenter.CompleteUserInfo;
import com.symevan.benefitcode.ui.usercenter.LoginPageActivity;
import com.symevan.benefitcode.ui.usercenter.SecurityCodeActivity;
import com.symevan.toolboxlibrary.JsonUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.util.Util;
import plugins.util.ZipExtractorTask;
import plugins.webview.Scene_Main;

public abstract class LoginPresenter extends BaseUIActivity {

    /**
     * Kept from sendLoginRequestToServer so the FRUserLogin success branch can save them under
     * "zhanghao" and "mima" once the server replies.
     */
    private String phone="",pwd="";
    /**
     * JSON array string of banner items, filled by the SelPublicPic.Rsp branch and reset to ""
     * when that request fails; read later by configHomePageData.
     */
    private String bannersData = "";
    /**
     * JSON array string of notices, filled by the SelPublicNotice.Rsp branch and reset to "" on
     * failure; read by configHomePageData.
     */
    private String noticesData = "";
    /**
     * Finishes this activity after a delay, once Scene_Main has been started in
     * finishCurrActivityBeforeSceneMain.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Passed on in the bundle of whichever follow-up screen doAfterLoginRequest opens.
     */
    private boolean isAutoLogin;
    private NewUserLogin newUserLogin;

    /**
     * Opens LoginPageActivity and finishes this one. When ifUsePhone is true the saved account
     * under "zhanghao" is passed along to prefill it. LoginFlag is added only when it is non-null
     * and non-empty.
     */
    public void jumpToLoginPagerActivity(boolean ifUsePhone,String loginFlag) {
        this.setISSHOW_DAILOG(true);
        Intent in = new Intent(LoginPresenter.this,LoginPageActivity.class);
        if(ifUsePhone){
            String phone = PreferenceUtil.getInstance(LoginPresenter.this).getString("zhanghao","");
            in.putExtra("zhanghao",phone);
        }
        if (loginFlag != null && !loginFlag.isEmpty()) {
            in.putExtra("LoginFlag",loginFlag);
        }
        startActivity(in);
        finish();
    }

    /**
     * bottomIndex is 1 only when the auth flag is "3" and the check range is "5"; any other pair
     * gives 0. Scene_Main starts at once, but this activity is finished 1500 ms later through
     * myHandler, not here.
     */
    public void finishCurrActivityBeforeSceneMain(){
        int bottomIndex = 0;
        String authenflag = QtpayAppData.getInstance(getApplicationContext()).getAuthenFlag();
        String checkRange = QtpayAppData.getInstance(getApplicationContext()).getCheckrange();
        if("3".equals(authenflag) && "5".equals(checkRange)) {
            bottomIndex = 1;
        }
        Intent in = new Intent();
        in.setClass(LoginPresenter.this, Scene_Main.class);
        in.putExtra("loginState","LoginSuccess");
        in.putExtra("bottomIndex",bottomIndex);
        startActivity(in);
        this.setISSHOW_DAILOG(true);
        myHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * The fields must be set before doUserLogin, because the success handler for FRUserLogin reads
     * phone and pwd to save them.
     */
    public void sendLoginRequestToServer(String phone,String pwd,boolean isAutoLogin){
        this.phone = phone;
        this.pwd = pwd;
        this.isAutoLogin = isAutoLogin;
        doUserLogin(phone,pwd);
    }

    /**
     * Returns the file's text, or "" when the path does not exist or reading throws. The caller
     * then sends "" as that version. The last two parameters are not read.
     */
    private String doCompareWithLocalFile(String targetPath,String loginfo,String modulesName){
        String temp = "";
        if(Util.checkPathExist(LoginPresenter.this,targetPath)){//判断该路径是否存在
            try {
                File urlFile = new File(targetPath);
                FileInputStream inputStream = new FileInputStream(urlFile);
                temp = Util.readDataFromFile(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * Sends both local version strings to the server. Each is "" if its file is missing, for
     * example after deleteWebPluginFloder. The reply is handled in the CompareLoad.Rsp or failure
     * branch.
     */
    private void doCompareModules(){
        String targetPath_modules = getFilesDir().getAbsolutePath() + "/WebPlugin/version.txt";
        String modules = doCompareWithLocalFile(targetPath_modules,"modules——center","modules");

        String targetPath_bottom = getFilesDir().getAbsolutePath() + "/WebPlugin/bottom_version.txt";
        String bottomModules = doCompareWithLocalFile(targetPath_bottom,"modules——bottom","bottomModules");

        String params = RequestJsonUtils.getInstance(LoginPresenter.this).compareLoad(modules,bottomModules);
        promptJson(params,CompareLoad.class);
    }

    //获取首页图标数据
    private void doSelectPublicPic() {
        // Step after a successful login. Both the success and the failure handlers for
        // SelPublicPic.Rsp go on to doGetPublicNotice.
        String params = RequestJsonUtils.getInstance(CTX).publicPic();
        promptJson(params,SelPublicPic.class);
    }

    //获取消息数据信息
    private void doGetPublicNotice() {
        // The key is prefixed with the app user type, so each user type keeps its own highest
        // notice code. It defaults to "0" when none is stored.
        String noticeCode = PreferenceUtil.getInstance(LoginPresenter.this).
                getString(this.getAppUserType()+"noticeCode","0");//推送消息从未请求过则为0
        String params = RequestJsonUtils.getInstance(CTX).doSelPublicNotice(noticeCode);
        promptJson(params,SelPublicNotice.class);
    }

    /**
     * Stores the three parts as string values, so the saved HomeData holds escaped JSON text, not
     * nested arrays. For example: {"notices":"[...]","banners":"[...]","modules":"[...]"}. modules
     * comes from "local_modules", which the CompareLoad.Rsp branch updates just before this call.
     */
    private void configHomePageData() {
        String modulesData = PreferenceUtil.getInstance(CTX).getString("local_modules","");
        JSONObject homeData = new JSONObject();
        try {
            homeData.put("notices",noticesData);
            homeData.put("banners",bannersData);
            homeData.put("modules",modulesData);
            PreferenceUtil.getInstance(LoginPresenter.this).saveString("HomeData",homeData.toString());// 保存HomeData数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the flags in a fixed order and opens only the first screen whose flag is "1". For
     * example, with isNeedBind "0", mobileMacFlag "1" and isFinishInfo "1", only
     * SecurityCodeActivity opens. onFinished(true) runs only when none of the three flags is "1".
     */
    public void doAfterLoginRequest() {
        if ("1".equals(QtpayAppData.getInstance(LoginPresenter.this).getIsNeedBind())) {//帐号绑定检查
            Bundle mBundle = new Bundle();
            mBundle.putString("pagetag", "Login");
            mBundle.putString("currpage", "bind");
            mBundle.putBoolean("isAutoLogin", this.isAutoLogin);
            startBaseActivity(BindAccount.class, mBundle);
        } else if ("1".equals(QtpayAppData.getInstance(LoginPresenter.this).getMobileMacFlag())) {//验证码检查
            Bundle mBundle = new Bundle();
            mBundle.putString("pagetag", "Login");
            mBundle.putString("currpage", "mobilemac");
            mBundle.putBoolean("isAutoLogin", this.isAutoLogin);
            startBaseActivity(SecurityCodeActivity.class, mBundle);
        } else if ("1".equals(QtpayAppData.getInstance(LoginPresenter.this).getIsFinishInfo())) {//用户信息检查
            Bundle mBundle = new Bundle();
            mBundle.putString("pagetag", "Login");
            mBundle.putString("currpage", "userinfo");
            mBundle.putBoolean("isAutoLogin", this.isAutoLogin);
            startBaseActivity(CompleteUserInfo.class, mBundle);
        } else {
            onFinished(true);
        }
    }

    @Override
    protected void doAfterRequestSuccess(String application, Object resultData) {
        // After a follow-up step succeeds, its flag is set to "0", so a later doAfterLoginRequest
        // skips that check and moves to the next one.
        if ("CheckLoginMobileMac.Rsp".equals(application)) {
            setResult(8870);
            finish();
            QtpayAppData.getInstance(LoginPresenter.this).setMobileMacFlag("0");
        } else if ("FRAccountBind.Rsp".equals(application)) {
            setResult(8870);
            finish();
            QtpayAppData.getInstance(LoginPresenter.this).setIsNeedBind("0");
        } else if ("UpdateAgencyInfo.Rsp".equals(application)) {
            setResult(8870);
            finish();
            QtpayAppData.getInstance(LoginPresenter.this).setIsFinishInfo("0");
        } else if ("FRUserLogin.Rsp".equals(application)) {//登录失败在doAfterRequestFail

            // Credentials are saved as soon as the login response arrives, before the response
            // body is checked.
            PreferenceUtil.getInstance(LoginPresenter.this).saveString("zhanghao", phone);// 账号信息
            PreferenceUtil.getInstance(LoginPresenter.this).saveString("mima", pwd);
            newUserLogin = (NewUserLogin) resultData;
            if(newUserLogin != null) {
                // Token and log number are stored even when the result bean is absent. In that
                // case login is not marked and the sequence stops here.
                QtpayAppData.getInstance(LoginPresenter.this).setToken(newUserLogin.getToken());
                QtpayAppData.getInstance(LoginPresenter.this).setTransLogNo(newUserLogin.getTransLogNo());
                NewUserLogin.DataBean data = newUserLogin.getData();
                if(data != null && !"".equals(data)) {
                    if(data.getResultBean()!= null && !"".equals(data.getResultBean())) {
                        QtpayAppData.getInstance(LoginPresenter.this).setRealName(data.getResultBean().getBranchName());
                        QtpayAppData.getInstance(LoginPresenter.this).setCustomerId(data.getResultBean().getCustomerId());
                        QtpayAppData.getInstance(LoginPresenter.this).setBranchId(data.getResultBean().getBranchId());
                        QtpayAppData.getInstance(LoginPresenter.this).setIsNeedBind(data.getResultBean().getIsNeedBind());
                        QtpayAppData.getInstance(LoginPresenter.this).setMobileMacFlag(data.getResultBean().getMobileMacFlag());
                        QtpayAppData.getInstance(LoginPresenter.this).setIsFinishInfo(data.getResultBean().getIsFinishInfo());
                        QtpayAppData.getInstance(LoginPresenter.this).setIsSetupCost(data.getResultBean().getIsSetupCost());
                        QtpayAppData.getInstance(LoginPresenter.this).setBranchName(data.getResultBean().getBranchName());
                        QtpayAppData.getInstance(LoginPresenter.this).setIsgrab(data.getResultBean().getIsGrab());

                        Gson gson = new Gson();
                        String strInfoJson = gson.toJson(data.getResultBean());// 保存用户数据
                        PreferenceUtil.getInstance(LoginPresenter.this).saveString("userinfo", strInfoJson.toString());

                        // Login and auto-login are marked only when the result bean is present.
                        // Only then does the banner request start the rest of the sequence.
                        QtpayAppData.getInstance(LoginPresenter.this).setLogin(true);
                        QtpayAppData.getInstance(LoginPresenter.this).setAutoLogin(true);

                        bindAliPushAccount();

                        doSelectPublicPic(); //获取首页图标数据
                    }
                }
            }
        } else  if("SelPublicNotice.Rsp".equals(application)){
            SelPublicNotice selPublicNotice = (SelPublicNotice) resultData;
            if(selPublicNotice != null){
                SelPublicNotice.DataBean data = selPublicNotice.getData();
                if(data != null) {
                    List<SelPublicNotice.DataBean.ResultBeanBean> resultBean = data.getResultBean();
                    if(resultBean != null && resultBean.size() > 0){
                        // Starts from the stored code and keeps the largest numeric noticeCode in
                        // the list, skipping non-numeric ones. For example, stored "12" with codes
                        // "15", "abc", "9" saves "15". The stored value becomes the baseline for
                        // the next doGetPublicNotice request.
                        String noticeCode = PreferenceUtil.getInstance(LoginPresenter.this).
                                getString(this.getAppUserType()+"noticeCode","0");
                        int length = resultBean.size();
                        if(resultBean != null&&length > 0){
                            for(int i= 0;i<length;i++){
                                String tempCode = resultBean.get(i).getNoticeCode();
                                if(!StringUnit.isNumeric(tempCode)){
                                    continue;
                                }
                                if(Long.valueOf(tempCode) > Long.valueOf(noticeCode)){
                                    noticeCode = tempCode;
                                }
                            }
                            //存储最大值noticesCode
                            PreferenceUtil.getInstance(LoginPresenter.this).saveString(this.getAppUserType()+"noticeCode",noticeCode);
                            Gson gson = new Gson();
                            String strJson = gson.toJson(resultBean);
                            noticesData = strJson.toString();
                        }
                    }
                }
            }
            // Runs whether or not any notices came back, so the sequence always reaches the module
            // comparison.
            doCompareModules();//验证modules
        } else if("SelPublicPic.Rsp".equals(application)){
            SelPublicPic bean = (SelPublicPic) resultData;
            if(bean != null) {
                List<SelPublicPic.DataBean> data = bean.getData();
                if(data != null && data.size() >0){
                    Gson gson = new Gson();
                    String strJson = gson.toJson(data);
                    // Set only when the list is non-empty; an empty or null list leaves the
                    // previous value.
                    bannersData = strJson.toString();
                }
            }
            //调用获取消息中心信息接口
            doGetPublicNotice();
        } else if("CompareLoad.Rsp".equals(application)){
            CompareLoad mCompareLoad = (CompareLoad) resultData;
            // With no data the handler returns early, so configHomePageData and
            // doAfterLoginRequest are not called and the sequence stops.
            if(mCompareLoad == null || mCompareLoad.getData()==null) {
                return;
            }
            Gson gson = new Gson();
            String isUpdate = mCompareLoad.getData().getIsUpdate();
            // Only "1" saves the returned modules. Any other value clears "local_modules", so
            // HomeData then gets an empty modules string.
            if("1".equals(isUpdate)){
                try {
                    // Gson output is re-parsed as a JSONArray. A JSONException skips the save and
                    // leaves the earlier "local_modules" value.
                    String strmodulesJson = gson.toJson(mCompareLoad.getData().getModules());
                    JSONArray modules = new JSONArray(strmodulesJson);
                    PreferenceUtil.getInstance(LoginPresenter.this).saveString("local_modules",modules.toString());// 保存本地更新数据
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                PreferenceUtil.getInstance(LoginPresenter.this).saveString("local_modules","");
            }

            // Bottom modules are processed whatever this flag says. The flag only decides, in
            // initBaseData, whether bottom_version.txt is rewritten.
            String isUpdateBottom = mCompareLoad.getData().getIsUpdateBottom();
            try {
                String strbottomModulesJson = gson.toJson(mCompareLoad.getData().getBottomModules());
                JSONArray bottomModules = new JSONArray(strbottomModulesJson);
                getBottomDataFromJson(bottomModules, isUpdateBottom);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Home data is built after "local_modules" has been updated above, and only then is
            // the follow-up screen chosen.
            configHomePageData(); //配置首页数据
            doAfterLoginRequest();
        }
        else {
            super.doAfterRequestSuccess(application, resultData);
        }
    }

    @Override
    protected void doAfterRequestLoginAnomaly(String application) {
        if ("CheckLoginMobileMac.Rsp".equals(application)//验证码
                || "FRAccountBind.Rsp".equals(application)//帐号绑定检验
                || "UpdateAgencyInfo.Rsp".equals(application)//用户信息检查
        ) {
            clearCache();
            setResult(8871);
            finish();
        } else if ("FRUserLogin.Rsp".equals(application)
                || "SelPublicPic.Rsp".equals(application)
                || "CompareLoad.Rsp".equals(application) || "SelPublicNotice.Rsp".equals(application)) { // 登录失败 不做后续请求，重新登录
            if (!((this instanceof LoginPageActivity))) {
                QtpayAppData.getInstance(getApplicationContext()).setLogin(false);
                QtpayAppData.getInstance(getApplicationContext()).setAutoLogin(false);
                jumpToLoginPagerActivity(false,null);
            }
        } else {
            super.doAfterRequestLoginAnomaly(application);
        }

    }

    @Override
    protected void doAfterRequestFail(String application, String respCode, Intent dataIntent) {
        // The superclass handles the failure first. For FRUserLogin, respCode "-1" keeps the login
        // flags but still opens the login page. Banner and notice failures clear their data and
        // continue the sequence. A CompareLoad failure only clears "local_modules" and does not
        // reach doAfterLoginRequest.
        super.doAfterRequestFail(application, respCode, dataIntent);
        if ("FRUserLogin.Rsp".equals(application)) {
            if (!((this instanceof LoginPageActivity))) {
                if(!"-1".equals(respCode)){//respCode为-1时保留登录状态
                    QtpayAppData.getInstance(getApplicationContext()).setLogin(false);
                    QtpayAppData.getInstance(getApplicationContext()).setAutoLogin(false);
                }
                jumpToLoginPagerActivity(false,null);
            }
        } else if("SelPublicPic.Rsp".equals(application)){
            //失败，则清空缓存
            bannersData = "";
            doGetPublicNotice();
        } else if ("CompareLoad.Rsp".equals(application)){
            PreferenceUtil.getInstance(CTX).saveString("local_modules","");
        } else if ("SelPublicNotice.Rsp".equals(application)){
            noticesData = "";
            doCompareModules();//验证modules
        }
    }

    /**
     * Hook that does nothing here. doAfterLoginRequest calls it with true once no follow-up screen
     * is needed.
     */
    public void onFinished(boolean isSucceed) {

    }
    /** 根据对比返回的底部模块生成底部条配置 */
    private void getBottomDataFromJson(JSONArray modules, String updateFlag) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("floderName","Home");
        jsonObject.put("pageName","index.html");
        jsonObject.put("finishLastScene","0");
        jsonObject.put("titlebarColor","3CA0FF");
        jsonObject.put("titleName","瑞钱包");
        jsonObject.put("titleNameColor","#FFFFFF");
        jsonObject.put("bottomMsg",modules);
        jsonObject.put("isUpdate",updateFlag);
        initBaseData(jsonObject);
    }
    /*******************解析数据**********************/
    @SuppressLint("NewApi")
    public void initBaseData(JSONObject jsonObj){
        if (jsonObj != null) {
            try {
                String bottomMsg = JsonUtils.getValueFromJSONObject(jsonObj, "bottomMsg");
                String titleNameColor = JsonUtils.getValueFromJSONObject(jsonObj, "titleNameColor");
                String titlebarColor = JsonUtils.getValueFromJSONObject(jsonObj, "titlebarColor");
                String backType = JsonUtils.getValueFromJSONObject(jsonObj, "backType");
                String backButtonName = JsonUtils.getValueFromJSONObject(jsonObj, "backButtonName");
                String backButtonNameColor = JsonUtils.getValueFromJSONObject(jsonObj,"backButtonNameColor");
                String splitLineColor = JsonUtils.getValueFromJSONObject(jsonObj,"splitLineColor");
                String tipsButtonName = JsonUtils.getValueFromJSONObject(jsonObj, "tipsButtonName");
                String tipsButtonNameColor = JsonUtils.getValueFromJSONObject(jsonObj,"tipsButtonNameColor");
                String tipsUrl = JsonUtils.getValueFromJSONObject(jsonObj, "tipsUrl");
                String isUpdate = JsonUtils.getValueFromJSONObject(jsonObj, "isUpdate");
                String bottom_Data = bottomMsg;
                if (!(bottom_Data.equals(""))){
                    AnalysisBottom(bottom_Data, titleNameColor, titlebarColor,
                            backType, backButtonName,backButtonNameColor,splitLineColor,tipsButtonName,tipsButtonNameColor,tipsUrl);
                    LogUtil.showLog("TAG", "aaisUpdate 为0 这里只是更新了最新的数据，但是不会更新bottom_version.txt 文件夹");
                    if (bottomMsg != null && !bottomMsg.equals("")){
                        PreferenceUtil.getInstance(LoginPresenter.this).saveString("bottom_Data",bottomMsg);//保存bottomDatas数据
                    }
                    if (bottom_version != null && !bottom_version.equals("")){
                        PreferenceUtil.getInstance(LoginPresenter.this).saveString("bottom_version",bottom_version);//保存bottomversion数据
                    }
                    if (isUpdate.equals("1")){
                        JSONArray ja = new JSONArray(bottom_version);
                        JSONArray filtered = JsonUtils.filterByJsonArrayFieldValue(ja, "funcType", "1");
                        writeBaseVersion(filtered.toString());
                    }
                }else {
                    LogUtil.showToast(LoginPresenter.this,"底部条数据获取异常");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * JSON array string of version entries built by the last AnalysisBottom call, one per funcType
     * "0" or "1" item.
     */
    private String bottom_version;
    /**
     * Orders the items by integer sortNum, treating an empty sortNum as 0. Each distinct value is
     * matched against every item as a string. For example, sortNums "2", "", "1", "2" sort to
     * [0,1,2,2], giving item order 1, 2, 0, 3. Matching is by string, so "02" never matches 2 and
     * that item is left out.
     */
    public void AnalysisBottom(String resule,String titleNameColor,String titlebarColor,String backType,String backButtonName,String backButtonNameColor,String splitLineColor
            ,String tipsButtonName ,String tipsButtonNameColor,String tipsUrl) {
        try {
            Map<String,ArrayList<String>> bottombarParam = new HashMap<String,ArrayList<String>>();

            ArrayList<String> name = new ArrayList<String>();
            ArrayList<String> icon_on = new ArrayList<String>();
            ArrayList<String> icon_off = new ArrayList<String>();
            ArrayList<String> name_color = new ArrayList<String>();
            Map<String, String> demo = new HashMap<String,String>();
            Map<String, String> demo1 = new HashMap<String,String>();
            ArrayList<Map<String, String>> sceneParam = new ArrayList<Map<String, String>>();
            ArrayList<Map<String, String>>  versionlist = new ArrayList<Map<String, String>>();
            JSONArray ja = new JSONArray(resule);
            int[] inums = new int[ja.length()];
            for(int i = 0;i <ja.length();i++){
                String sortNum = JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"sortNum");
                int sortNumInt = 0;
                // sortNum must be an empty or integer string for parseInt.
                if (!sortNum.equals("")){
                    sortNumInt = Integer.parseInt(sortNum);
                }
                inums[i] = sortNumInt;
            }
            Arrays.sort(inums);
            String sortNum;
            for(int k = 0;k < inums.length;k++){
                LogUtil.showLog("TAG","数组是"+inums[k] );
                // Values repeat after sorting. Skipping repeats keeps items that share a sortNum
                // from being added twice, since the inner loop already collects all of them.
                if (k > 0 && inums[k] == inums[k - 1]) {
                    continue;
                }

                sortNum = inums[k]+"";
                for (int i =0; i< ja.length();i++){
                    String itemSortNum = JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"sortNum");
                    if ((itemSortNum.equals("") ? "0" : itemSortNum).equals(sortNum)){
                        // Every matched item adds one name and two icons, plus two colors (off,
                        // then on), so name_color is twice as long as name.
                        String color_off = "#aaaaaa";
                        String color_on = "#3ca0ff";
                        name.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"desc"));

                        icon_on.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"iconon"));
                        icon_off.add(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i),"iconOff"));
                        name_color.add(color_off);
                        name_color.add(color_on);
                        // Only funcType "1" (web page scene with a fixed index.html start page and
                        // needLogin "NO") and "0" (native class) add scene and version entries.
                        // Other types add tab entries only, so sceneParam can be shorter than
                        // name.
                        if ("1".equals(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "funcType"))) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("classNameByAndroid", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "androidUrl"));
                            map.put("floderName", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "htmlFloderName"));
                            map.put("startPage", "index.html");
                            map.put("titleName", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "htmltitleName"));
                            map.put("titleNameColor", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "titleNameColor"));
                            map.put("titlebarColor", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "titleBarColor"));
                            map.put("backType", backType);
                            map.put("backButtonName", backButtonName);
                            map.put("backButtonNameColor", backButtonNameColor);
                            map.put("splitLineColor", splitLineColor);
                            map.put("tipsButtonName", tipsButtonName);
                            map.put("tipsButtonNameColor", tipsButtonNameColor);
                            map.put("tipsUrl", tipsUrl);
                            map.put("needLogin", "NO");
                            map.put("funcType", "1");
                            sceneParam.add(map);
                            demo = addVersionList(ja, i, "1");
                            versionlist.add(demo);
                        } else if ("0".equals(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "funcType"))) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("classNameByAndroid", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "androidUrl"));
                            map.put("needLogin", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "isneedLogin"));
                            map.put("funcType", "0");
                            sceneParam.add(map);
                            demo1 = addVersionList(ja, i, "0");
                            versionlist.add(demo1);
                        } else if ("2".equals(JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "funcType"))){
                        }
                    }
                }
            }
            bottombarParam.put("name",name);
            bottombarParam.put("icon_on",icon_on);
            bottombarParam.put("icon_off",icon_off);
            bottombarParam.put("name_color",name_color);


            // The maps are handed to Scene_Main's static fields and also saved as JSON in
            // preferences under "bottombarParam" and "sceneParam".
            Scene_Main.bottombarParam = bottombarParam;
            Scene_Main.sceneParam = sceneParam;
            Gson gson = new Gson();
            // Read by initBaseData right after this call returns.
            bottom_version = gson.toJson(versionlist);
            String str_bottomBar = gson.toJson(bottombarParam);
            String str_sceneParam = gson.toJson(sceneParam);

            PreferenceUtil.getInstance(LoginPresenter.this).saveString("bottombarParam",str_bottomBar);//保存bottombar数据
            PreferenceUtil.getInstance(LoginPresenter.this).saveString("sceneParam",str_sceneParam);//保存sceneParam数据

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies one item's version fields, renaming the server key "url" to "updateUrl". funcType
     * comes from the argument, not from the item.
     */
    public HashMap<String, String> addVersionList(JSONArray ja,int i,String funcType) throws JSONException{
        HashMap<String, String> demo = new HashMap<String, String>();
        demo.put("name", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "name"));
        demo.put("version", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "version"));
        demo.put("updateUrl", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "url"));
        demo.put("updateflag", JsonUtils.getValueFromJSONObject(ja.getJSONObject(i), "updateflag"));
        demo.put("funcType", funcType);
        return demo;
    }
    @SuppressLint("NewApi")
    public void writeBaseVersion(String result){
        JSONArray jsonArray = null;
        String versionPath =  getFilesDir().getAbsolutePath() + "/WebPlugin/bottom_version.txt";
        if(!Util.checkPathExist(LoginPresenter.this,versionPath)){
            jsonArray = new JSONArray();
        } else {
            String temp="";
            try {
                File urlFile = new File(versionPath);
                FileInputStream inputStream = new FileInputStream(urlFile);
                temp = Util.readDataFromFile(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (temp == null || temp.equalsIgnoreCase("")) {
            } else {
                try {
                    jsonArray = new JSONArray(temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            if (jsonArray == null){

                jsonArray = new JSONArray(result);

            } else {
                JSONArray tempJsonArray = new JSONArray(result);
                for (int i = 0; i < tempJsonArray.length(); i++) {
                    JSONObject _dic = tempJsonArray.getJSONObject(i);
                    // getString throws when "name" is absent. The outer catch then ends the merge,
                    // and whatever jsonArray holds at that point is still written.
                    String name = _dic.getString("name");
                    if (name == null) {
                        continue;
                    } else if (jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject dic_temp = jsonArray.getJSONObject(j);
                            String dic_name = dic_temp.getString("name");
                            if (dic_name != null && dic_name.equalsIgnoreCase(name)) {

                                jsonArray = JsonUtils.remove(jsonArray, j);
                                break;
                            }
                        }
                    }
                }
                for (int i = 0; i < tempJsonArray.length(); i++) {

                    jsonArray.put(tempJsonArray.getJSONObject(i));
                    LogUtil.showLog("TAG","写入的数据是"+jsonArray.getJSONObject(i).toString() );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonArray == null) {
            return;
        }
        String jsonStr = jsonArray.toString();
        if(jsonStr != null&&!jsonStr.equalsIgnoreCase("")){
            Util.writeTxtToFile(jsonStr, getFilesDir().getAbsolutePath() + "/WebPlugin/", "bottom_version.txt",true);
            LogUtil.showLog("TAG","这里操作是把底部条本地的数据写入"+getFilesDir().getAbsolutePath() + "/WebPlugin/"+"bottom_version.txt"+"写入的数据是"+jsonStr );
        }
    }

    /**
     * Removes the whole WebPlugin folder, including both version files, so the next
     * doCompareModules sends "" for both.
     */
    public void deleteWebPluginFloder(){
        String path = getFilesDir().getAbsolutePath()+"/WebPlugin";
        Util.deletePath(LoginPresenter.this, path);
    }

    /**
     * Rebuilds WebPlugin from the copies under www/Others. Public.zip is copied to a temp folder
     * and unzipped into WebPlugin only if the copy returned true. The two version files are then
     * copied into WebPlugin. Each step has its own catch, so a failure in one does not stop the
     * later copies.
     */
    public void initWebPluginFloder(){
        //copy 工程下
        String destPath = getFilesDir().getAbsolutePath()+"/PluginDownloadTemp/";
        String destFileName = "Public.zip";
        String sourceFilePath = "www/Others/Public.zip";
        String unZipPath = getFilesDir().getAbsolutePath()+"/WebPlugin";
        try {
            boolean result = Util.copyBigDataToSD(destPath, destFileName, sourceFilePath, LoginPresenter.this);
            if(result){
                ZipExtractorTask task = new ZipExtractorTask(destPath+destFileName, unZipPath, LoginPresenter.this, true, true);
                task.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sourceVersionFilePath = "www/Others/version.txt";
        String destVersionFilePath = getFilesDir().getAbsolutePath()+"/WebPlugin/";
        String destVersionFileName = "version.txt";
        try {
            Util.copyBigDataToSD(destVersionFilePath, destVersionFileName, sourceVersionFilePath, LoginPresenter.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sourceFilePath2 = "www/Others/bottom_version.txt";
        String destPath2 = getFilesDir().getAbsolutePath() + "/WebPlugin/";
        String destFileName2 = "bottom_version.txt";
        try {
            Util.copyBigDataToSD(destPath2, destFileName2, sourceFilePath2, LoginPresenter.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    }

}

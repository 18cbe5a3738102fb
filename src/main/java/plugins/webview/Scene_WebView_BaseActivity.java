package plugins.webview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseWebActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.PhoneaddressInfo;
import com.symevan.benefitcode.model.MessageInfo;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.net.RequestXmlUtils;
import com.symevan.benefitcode.ui.dialog.Dialog_Loading;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.util.DownLoaderTask;
import plugins.util.ZipExtractorTask;

public class Scene_WebView_BaseActivity extends BaseWebActivity implements
        CordovaInterface, DownLoaderTask.Delegate,
        ZipExtractorTask.Delegate {

    public static boolean webviewStatusChanged = false;

    protected final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    protected CallbackContext mActivityCallbackContext;// to send result
    // back to H5

    protected CordovaPlugin mActivityResultCallback;

    protected Dialog_Loading progressSceanDialog;

    public CordovaWebView mainView;
    private ArrayList<MessageInfo> paramsgList = new ArrayList<MessageInfo>();
    private String qtpayJson = "";
    private String application = "";

    public String downloadUrl;
    public String floderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (progressSceanDialog == null) {
            progressSceanDialog = new Dialog_Loading(this);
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

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent,
                                       int requestCode) {
        mActivityResultCallback = command;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivityResultCallback != null) {
            mActivityResultCallback.onActivityResult(requestCode, resultCode, data);
            switch (resultCode) {
                // result code carrying signed data under "result"
                case 1000:
                    if (data != null && data.getExtras() != null) {
                        String signdata = data.getExtras().getString("result");
                        mActivityCallbackContext.success(signdata);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void setCallBackContext(CallbackContext callbackContext) {
        mActivityCallbackContext = callbackContext;
    }

    @Override
    public void unzipComplete_callback(String sourcePath, String destPath,
                                       boolean Silence) {
    }

    @Override
    public void unzipCancel_callback() {
    }

    @Override
    public void downloadComplete_callback(String fileName) {
    }

    @Override
    public void downloadCancel_callback() {
    }

    public void webviewStatusHasChanged() {
        webviewStatusChanged = true;
    }

    public void doDownLoadWork(String url, String targetPath, String fileName) {

    }

    public void doNetworkAction(String params, boolean showProcessDialog) {
        doNetworkAction(params, showProcessDialog, true);
    }

    public void doNetworkAction(String params, boolean showProcessDialog, boolean isUsedThread) {
        try {
            if (params == null || params.isEmpty()) {
                return;
            }
            JSONObject jsonObj = new JSONObject(params);
            LogUtil.printInfo("json" + params);
            MessageInfo pm = null;
            paramsgList.clear();

            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonObj.getString(key);

                if (key.equalsIgnoreCase("application")) {
                    application = value;
                    continue;
                }
                if (key.equalsIgnoreCase("dataRequestType")) {
                    if (value != null && "JSON".equals(value)) {
                        qtpayJson = "JSON";
                    }
                    continue;
                }
                pm = new MessageInfo(key, value);
                paramsgList.add(pm);
            }

            if ("JSON".equals(qtpayJson)) {
                promptWebJson(RequestJsonUtils.getInstance(this).reqHtml5Json(application, paramsgList));
            } else {
                promptWebXml(RequestXmlUtils.getInstance(this).reqHtml5Xml(application, paramsgList));
            }
            qtpayJson = "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取手机通讯录（姓名、电话、邮箱、家庭住址、工作单位），以 PhoneaddressInfo 的表格文本
     * （表头 + 每人一行）回传给H5
     *
     * @param sendFlag the page's running count of these requests
     */
    public void getPhoneMessageData(final int sendFlag) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, PhoneaddressInfo> contacts = new LinkedHashMap<String, PhoneaddressInfo>();
                Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                                ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                        null, null, ContactsContract.Data.CONTACT_ID);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        PhoneaddressInfo info = contacts.get(id);
                        if (info == null) {
                            info = new PhoneaddressInfo();
                            info.setDesplayName(cursor.getString(1));
                            contacts.put(id, info);
                        }
                        String type = cursor.getString(2);
                        String value = cursor.getString(3);
                        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type) && info.getPhoneNum() == null) {
                            info.setPhoneNum(value);
                        } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(type) && info.getMailaddress() == null) {
                            info.setMailaddress(value);
                        } else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(type) && info.getHomeaddress() == null) {
                            info.setHomeaddress(value);
                        } else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(type) && info.getWorkunit() == null) {
                            info.setWorkunit(value);
                        }
                    }
                    cursor.close();
                }
                final StringBuilder sb = new StringBuilder(new PhoneaddressInfo().toStrings());
                for (PhoneaddressInfo info : contacts.values()) {
                    sb.append(info.toString());
                }
                LogUtil.showLog("TAG", "通讯录第" + sendFlag + "次读取，共" + contacts.size() + "人");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendCallBackToH5(sb.toString(), true);
                    }
                });
            }
        });
    }

    public void doNetworkActionBlocked(String params, boolean showProcessDialog) {
        doNetworkAction(params, showProcessDialog, false);
    }

    @Override
    protected void doAfterRequestLoginAnomaly(String application) {
        sendCallBackToH5("", false);
        super.doAfterRequestLoginAnomaly(application);
    }

    @Override
    protected void doAfterRequestWebXmlSuccess(String application, String resultdata) {
        sendCallBackToH5(resultdata, true);
    }

    @Override
    protected void doAfterRequestWebJsonSuccess(String application, String resultdata) {
        sendCallBackToH5(resultdata, true);
    }

    @Override
    protected void doAfterRequestWebXmlFail(String application) {
        super.doAfterRequestWebXmlFail(application);
        sendCallBackToH5("", true);
    }

    @Override
    protected void doAfterRequestWebJsonFail(String application) {
        super.doAfterRequestWebJsonFail(application);
        sendCallBackToH5("", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void downloadError() {
        sendCallBackToH5("地址有误，无法完成下载", false);
    }

    public void sendCallBackToH5(String data, boolean isSucceed) {
        if (mActivityCallbackContext != null) {
            if (isSucceed) {
                if (data != null) {
                    mActivityCallbackContext.success(data);
                } else {
                    mActivityCallbackContext.error("");
                }
            } else {
                mActivityCallbackContext.error(data);
            }
        }
    }

    /**
     * 清除本地缓存数据
     */
    @Override
    public void clearCache() {
        PreferenceUtil.getInstance(this).saveString(
                this.getAppUserType()
                        + QtpayAppData.getInstance(this).getCustomerId()
                        + "searhhistory", "");

        QtpayAppData.getInstance(this).setLogin(false);
        QtpayAppData.getInstance(this.getApplicationContext()).setRealName("");
        QtpayAppData.getInstance(this.getApplicationContext()).setMobileNo("");
        QtpayAppData.getInstance(this.getApplicationContext()).setPhone("");
        QtpayAppData.getInstance(this).setCheckrange("");
        QtpayAppData.getInstance(this).setAuthenFlag("");
    }

    @Override
    public void onInfoDialogLeftButtonClicked() {
        finish();
    }

    @Override
    public void onInfoDialogRightButtonClicked() {
        finish();
        String clientupdateurl = PreferenceUtil.getInstance(
                this.getApplicationContext()).getString("clientUpdateUrl",
                this.getString(R.string.service_download));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(clientupdateurl);
        intent.setData(content_url);
        startActivity(intent);
    }
}

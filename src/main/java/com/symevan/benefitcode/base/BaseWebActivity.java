/*
 * Sends string requests in XML or JSON through two service clients and routes each reply to
 * success, login-anomaly or failure hooks that subclasses override. Each path checks connectivity
 * first, optionally shows a progress dialog that `onFinish` dismisses, enqueues the call and
 * registers it with `addCalls`. Result code "0000" goes to the success hook. "0001" or "0002"
 * shows a login toast and calls `doAfterRequestLoginAnomaly`. Any other code, a blank code or a
 * transport error ends in the matching fail hook. `mBaseBean` keeps the latest parsed JSON reply
 * so the JSON fail hook can show its description.
 */
package com.symevan.benefitcode.base;

import android.app.Activity;
import android.os.Bundle;

import com.symevan.benefit.R;
import com.symevan.benefitcode.model.BaseJavaBean;
import com.symevan.benefitcode.net.SymevanApi;
import com.symevan.benefitcode.net.SymevanService;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RetrofitCallback;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUtils;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Call;

public class BaseWebActivity extends BaseUIActivity {

    /**
     * Both clients are created in the constructor, so they exist before `onCreate`; one client
     * serves each message format.
     */
    private SymevanApi restJsonApi;
    private SymevanApi restXmlApi;

    private BaseJavaBean mBaseBean;
    public Activity mActivity;

    public BaseWebActivity() {
        super();
        restJsonApi = new SymevanService()
                .createJsonSymevanApi();
        restXmlApi = new SymevanService()
                .createXmlSymevanApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before `super.onCreate`, so it is already non-null for anything the parent runs
        // there.
        mActivity = this;

        super.onCreate(savedInstanceState);

    }

    @Override
    public void handleThrowble(Throwable t , boolean isJson) {
        // Only timeouts, unknown hosts and missing files get a toast here. The fail hook runs for
        // every throwable, always with a null application.
        if (t instanceof SocketTimeoutException) {
            LogUtil.showToast(this, "网络超时");
        } else if (t instanceof UnknownHostException || t instanceof FileNotFoundException) {
            LogUtil.showToast(this, "网络异常，请重试");
        }

        if(isJson){
            doAfterRequestWebJsonFail(null);
        }else{
            doAfterRequestWebXmlFail(null);
        }
    }

    /**
     * 解析XML报文格式请求的方法（用于请求网址）
     * @param xmlcallparam
     */
    public void promptWebXml(String xmlcallparam) {
        // Same as the two-argument form, without a progress dialog.
        promptWebXml(false, xmlcallparam);
    }

    /**
     * 解析xml回调的webstring
     *
     * @param isProgress
     */
    public void promptWebXml(boolean isProgress, String xmlcallparam) {

        // With no network, no call is made and no dialog is shown. The fail hook runs before the
        // toast.
        if (!checkNet(this)) {
            doAfterRequestWebXmlFail(null);
            LogUtil.showToast(this, "请检查您的网络配置");
            return;
        }
        if (isProgress) {
            showProgressDialog();
        }
        Call<String> call = restXmlApi.getxmlData(xmlcallparam);
        call.enqueue(new RetrofitCallback<String>() {

            @Override
            public void onSuccess(String model) {
                try {
                    // A parse exception is only printed; the result-code check below still decides
                    // the outcome.
                    parser.parseResultXML(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null parser or a blank result code is treated as failure with no application.
                if (parser != null && !StringUtils.isBlank(parser.getResultCode())) {
                    if ("0000".equals(parser.getResultCode())) {
                        doAfterRequestWebXmlSuccess(parser.getApplication(),
                                model);
                    } else if ("0001".equals(parser.getResultCode()) ||
                            "0002".equals(parser.getResultCode())) {

                        // The login reply itself gets the `please_redo` toast; every other
                        // application gets `please_login_again`.
                        if ("NewUserLogin.Rsp".equals(parser.getApplication())) {
                            LogUtil.showToast(BaseWebActivity.this, getString(R.string.please_redo));
                        } else {
                            LogUtil.showToast(BaseWebActivity.this, getString(R.string.please_login_again));
                        }

                        doAfterRequestLoginAnomaly(parser.getApplication());
                    } else // xml 解析的结果处理
                    {
                        doAfterRequestWebXmlFail(parser.getApplication());
                    }

                } else {
                    doAfterRequestWebXmlFail(null);
                }
            }

            // The callback's message is toasted, and then the XML fail hook may toast the parser's
            // message as well.
            @Override
            public void onFailure(int code, String msg) {
                LogUtil.showToast(BaseWebActivity.this, msg);
                doAfterRequestWebXmlFail(null);
            }

            @Override
            public void onThrowable(Throwable t) {
                handleThrowble(t , false);
            }

            // The dialog is closed here rather than in each outcome branch.
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
        addCalls(call);
    }


    /**
     * 解析json报文格式请求的方法（用于请求网址）
     * @param jsoncallparam
     */
    public void promptWebJson(String jsoncallparam) {
        promptWebJson(false, jsoncallparam);
    }

    /**
     * 解析json回调的webstring
     *
     * @param isProgress
     */
    public void promptWebJson(boolean isProgress, String jsoncallparam) {

        if (!checkNet(this)) {
            mBaseBean = null;
            doAfterRequestWebJsonFail(null);
            LogUtil.showToast(this, "请检查您的网络配置");
            return;
        }
        if (isProgress) {
            showProgressDialog();
        }

        Call<String> call = restJsonApi.getJsonData(jsoncallparam);
        call.enqueue(new RetrofitCallback<String>() {

            @Override
            public void onSuccess(String model) {

                // The bean only supplies routing fields. The raw string goes to the success hook
                // so subclasses can parse it into their own type.
                mBaseBean = (BaseJavaBean) handleInput(model, BaseJavaBean.class);

                // A null bean or a blank `respCode` counts as failure with no application. The
                // bean is kept, so a non-empty description can still be toasted.
                if (mBaseBean != null && !StringUtils.isBlank(mBaseBean.getRespCode())) {

                    if ("0000".equals(mBaseBean.getRespCode())) {//成功

                        doAfterRequestWebJsonSuccess(mBaseBean.getApplication(), model);
                    } else if ("0001".equals(mBaseBean.getRespCode()) ||
                            "0002".equals(mBaseBean.getRespCode())) {

                        // `FRUserLogin.Rsp` gets the `please_redo` toast; every other application
                        // gets `please_login_again`, as on the XML path.
                        if ("FRUserLogin.Rsp".equals(mBaseBean.getApplication())) {
                            LogUtil.showToast(BaseWebActivity.this, getString(R.string.please_redo));
                        } else {
                            LogUtil.showToast(BaseWebActivity.this, getString(R.string.please_login_again));
                        }

                        doAfterRequestLoginAnomaly(mBaseBean.getApplication());
                    } else {
                        doAfterRequestWebJsonFail(mBaseBean.getApplication());
                    }

                } else {
                    doAfterRequestWebJsonFail(null);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.showToast(BaseWebActivity.this, msg);
                mBaseBean = null;
                doAfterRequestWebJsonFail(null);
            }

            @Override
            public void onThrowable(Throwable t) {
                mBaseBean = null;
                handleThrowble(t, true);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
        addCalls(call);
    }


    /***
     * 子类复写 xml格式返回的数据
     *
     * @param application
     * @param resultHashMap
     */
    protected void doAfterRequestWebXmlSuccess(String application,
                                               HashMap<String, String> resultHashMap) {

    }

    /***
     * 子类复写 xml格式返回的字符串
     *
     * @param application
     * @param resultdata
     */
    protected void doAfterRequestWebXmlSuccess(String application, String resultdata) {

    }

    /***
     * 子类复写 json格式返回的字符串
     *
     * @param application
     * @param resultdata
     */
    protected void doAfterRequestWebJsonSuccess(String application, String resultdata) {

    }

    /***
     * 子类复写 json格式解析后的数据
     *
     * @param application
     * @param netData
     */
    protected void doAfterRequestWebJsonSuccess(String application, NetData netData) {

    }

    /***
     * xml请求失败处理 子类复写
     *
     * @param application
     */
    protected void doAfterRequestWebXmlFail(String application) {

        // The toast depends only on the parser's result message, not on the `application`
        // argument.
        if (parser != null && parser.getResultMsg() != null && !parser.getResultMsg().isEmpty()) {
            LogUtil.showToast(this, parser.getResultMsg());
        }

    }

    /***
     * json请求失败处理 子类复写
     *
     * @param application
     */
    protected void doAfterRequestWebJsonFail(String application) {
        // mBaseBean holds the most recent parsed response. On JSON paths that parse nothing it is
        // cleared first, so no earlier description is shown.
        if (mBaseBean != null && mBaseBean.getRespDesc() != null && !mBaseBean.getRespDesc().isEmpty()) {
            LogUtil.showToast(this, mBaseBean.getRespDesc());
        }
    }


}

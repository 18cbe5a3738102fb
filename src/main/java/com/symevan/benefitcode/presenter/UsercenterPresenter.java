/*
 * Abstract activity base, built on LoginPresenter, that drives the user-center screens: the
 * verification-code countdown, agency lookup, completing user info, resetting and changing
 * passwords, voice codes, and a cached list of recent phone numbers. Requests go out through exec
 * with a service name and Param values. Replies come back to doAfterRequestSuccess keyed as
 * "<name>.Rsp", which reads views and lists that the request methods stored in fields beforehand.
 * The two inner adapters read userList and agencyIdList straight from the outer instance, so each
 * row shows whatever those fields hold when it is built. Timer messages do nothing until
 * setTimerShowTextView has supplied a view, and initUserList should load the file before
 * saveUserList rewrites it; otherwise the file ends up holding only the newly saved entries.
 */
package com.symevan.benefitcode.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgencyIdBean;
import com.symevan.benefitcode.model.BaseJavaBean;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.model.SpeechVerificationCode;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.dialog.CannotVerificationDialog;
import com.symevan.benefitcode.utils.ORGJsonUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UsercenterPresenter extends LoginPresenter {
    /**
     * Joined to the superclass's basePackageName so that getClassInstanceByName can resolve
     * activity classes by simple name, such as "FindPassWordActivity" and "LoginPageActivity".
     */
    private String packageName = basePackageName + "usercenter";
    /**
     * Recent phone numbers, oldest first; saveUserList caps it at five, and initUserList replaces
     * the whole object with the one read from the file.
     */
    private ArrayList<String> userList = new ArrayList<>();
    private TextView tv_time;
    private CannotVerificationDialog connotDialog;
    private ImageView iv_head;
    private EditText branchEditor;
    /**
     * Stays null until the first non-empty GetAgencyId reply, after which it is the reply's own
     * list object, not a copy.
     */
    private List<AgencyIdBean.DataBean.ResultListBean> agencyIdList;

    public List<AgencyIdBean.DataBean.ResultListBean> getAgencyIdList() {
        return agencyIdList;
    }

    /**
     * Clears in place, so BranchListAdapter, which reads the same object, sees zero rows right
     * away.
     */
    public void clearAgencyList() {
        if (agencyIdList != null && agencyIdList.size() > 0) {
            agencyIdList.clear();
        }
    }

    @Override
    public void processMacTimer(Message msg) {
        if (tv_time != null) {
            // msg.what is the count of remaining seconds: with 30, the text reads the "resend"
            // string plus "(30)" and both tv_time and tv_speech are greyed and unclickable; at
            // zero or below, the timer is cancelled and both are re-enabled in blue.
            if (msg.what > 0) {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setTextColor(getTextColor("text_a"));
                tv_time.setText(getResourceString("resend") + "(" + msg.what + ")");
                tv_time.setClickable(false);
                tv_speech.setTextColor(getTextColor("text_a"));
                tv_speech.setClickable(false);
            } else {
                cancelMacTimer();
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setTextColor(getTextColor("text_blue"));
                tv_time.setText(getResourceString("get_verification_code"));
                tv_time.setClickable(true);
                tv_speech.setTextColor(getTextColor("text_blue"));
                tv_speech.setClickable(true);
            }
        }
    }

    public void setTimerShowTextView(TextView tv_time) {
        this.tv_time = tv_time;
    }

    @Override
    public void GetMobileMacSucceed() {
        super.GetMobileMacSucceed();
    }

    /**
     * Only keeps the view; analyUserPhoto loads into it later when a GetUserPhoto reply arrives,
     * so this must run before that reply.
     */
    public void getUserPhoto(String itemid, ImageView iv_head) {
        this.iv_head = iv_head;
    }

    public void CheckLoginMobileMac(String mobileno, String mobilemac) {
        this.exec("CheckLoginMobileMac", true, BaseJavaBean.class,
                new Param("mobileNo", mobileno),
                new Param("mobileMac", mobilemac)
        );
    }

    public void GetAgencyIdRequest(String mobileNo, EditText editText) {
        // Kept so the GetAgencyId reply can fill in the branch name by itself when exactly one
        // agency comes back.
        this.branchEditor = editText;
        QtpayAppData.getInstance(this).setPhone(mobileNo);
        // Emptying the old list first means the branch list shows nothing while the request is
        // pending, and still shows nothing if the reply is empty.
        clearAgencyList();
        this.exec("GetAgencyId", true, AgencyIdBean.class,
                new Param("mobileNo", mobileNo)
        );
    }

    //安全认证
    public void completeUserInfo(String username, String idno, String email, String mobileNo) {
        // The name goes through encodeName, while branchName and agencyId come from QtpayAppData
        // rather than the arguments, so both must already be stored there.
        Param userName = new Param("userName", encodeName(username));
        Param mobileno = new Param("mobileNo", mobileNo);
        Param E_mail = new Param("email", email);
        Param certPid = new Param("certPid", idno);
        // The ID number is saved locally before the request is sent, whatever its outcome.
        QtpayAppData.getInstance(this).setCertPid(idno);
        this.exec("UpdateAgencyInfo", true, BaseJavaBean.class,
                userName, mobileno, certPid, E_mail,
                new Param("branchName", QtpayAppData.getInstance(this).getBranchName()),
                new Param("agencyId", QtpayAppData.getInstance(this).getAgencyId())

        );
    }

    //找回密码
    public void retrievePwd(String phone, String username, String idcard, String newPwd, String mobileMac, String agencyId) {
        // Both the name and the new password are transformed before sending; a successful reply
        // shows a toast and returns to the login page through LoadLoginPageActivity.
        this.exec("GetUserPassByInfo", true, BaseJavaBean.class,
                new Param("mobileNo", phone),
                new Param("userName", encodeName(username)),
                new Param("certPid", idcard),
                new Param("passWord", encryptUserPwd(newPwd)),
                new Param("mobileMac", mobileMac),
                new Param("agencyId", agencyId)
        );
    }


    //修改密码
    public void updateNewPassWord(String phone, String oldpassword, String password, String mobileMac, String certPid, String agencyId) {
        // Only the phone number and the two passwords, each passed through encryptUserPwd, are
        // sent with this request.
        this.exec("updateUserPassword", true, BaseJavaBean.class,
                new Param("mobileNo", phone),
                new Param("oldPassword", encryptUserPwd(oldpassword)),
                new Param("password", encryptUserPwd(password))
        );
    }

    public void getSpeechMac(String phone) {
        QtpayAppData.getInstance(this).setPhone(phone);
        QtpayAppData.getInstance(this).setMobileNo(phone);
        // The request body is built by RequestJsonUtils and sent by promptJson; a successful
        // SpeechVerificationCode reply then runs GetMobileMacSucceed.
        String xml = RequestJsonUtils.getInstance(this).getSpeechCode(phone);
        promptJson(xml, SpeechVerificationCode.class);
    }

    //转向找回密码
    public void FindPassword() {
        Intent intent = new Intent(this, getClassInstanceByName(packageName, "FindPassWordActivity"));
        // The "isWhat" extra tells the target screen it was opened from login; request code 8888
        // matches the other launches in this class.
        intent.putExtra("isWhat", "Login");
        startActivityForResult(intent, 8888);

    }

    public void ToRegisterUser() {
        Intent intent = new Intent(this, getClassInstanceByName(packageName, "RegisterActivity"));
        startActivityForResult(intent, 8888);
        // This activity finishes right after starting registration.
        finish();
    }

    //解析用户头像的返回消息
    private void analyUserPhoto(String jsonstring) {
        // A null or empty reply is skipped; malformed JSON is only printed, and the head image
        // keeps its current content.
        if (jsonstring != null && jsonstring.length() > 0) {

            try {
                JSONObject jo = new JSONObject(jsonstring);
                String imgurl = ORGJsonUtils.getValueFromJSONObject(jo, "mugShotUrl");
                // The tag records which URL was asked for on this view, and Glide shows the
                // default head placeholder while it loads.
                iv_head.setTag(imgurl);
                Glide.with(this)
                        .load(imgurl)
                        .asBitmap()
                        .placeholder(R.mipmap.android_default_head)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_head);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //处理请求成功的返回
    @Override
    protected void doAfterRequestSuccess(String application, Object objData) {
        // The superclass handles every reply first, then only the service names below get extra
        // handling here.
        super.doAfterRequestSuccess(application, objData);
        if ("GetAgencyId.Rsp".equals(application)) {
            AgencyIdBean agencyIdBean = (AgencyIdBean) objData;
            // Only a non-empty result list replaces agencyIdList; an empty or missing one leaves
            // the list as GetAgencyIdRequest cleared it.
            if (agencyIdBean != null && agencyIdBean.getData() != null
                    && agencyIdBean.getData().getResultList() != null && agencyIdBean.getData().getResultList().size() > 0) {
                if (agencyIdList != null) {
                    agencyIdList.clear();
                }
                agencyIdList = agencyIdBean.getData().getResultList();
                // With one agency the editor receives its name; with two or more the editor is
                // left unchanged.
                if (agencyIdList.size() == 1 && branchEditor != null) {
                    branchEditor.setText(agencyIdList.get(0).getAgencyName());
                }
            }

        }  else if ("UserRegister.Rsp".equals(application)) {
            // The registration reply is a string map; its "application" entry is shown as a toast
            // before the login page opens and the cache is cleared.
            HashMap<String, String> resultmap = (HashMap<String, String>) objData;
            showToast(getResponseFromHashMap(resultmap, "application"));
            startActivityForResult(new Intent(this, getClassInstanceByName(packageName, "LoginPageActivity")), 8888);
            clearCache();
            finish();
        } else if ("GetUserPassByInfo.Rsp".equals(application)) {
            showToast("设置成功");
            LoadLoginPageActivity();
        } else if ("updateUserPassword.Rsp".equals(application)) {
            showToast("修改成功");
            LoadLoginPageActivity();
        } else if ("GetUserPhoto.Rsp".equals(application)) {
            // The photo reply is a map whose "resXml" entry holds the JSON that analyUserPhoto
            // parses.
            if (objData != null && !"".equals(objData)) {
                HashMap<String, String> childReturn = (HashMap<String, String>) objData;
                analyUserPhoto(childReturn.get("resXml"));
            }
        } else if ("SpeechVerificationCode.Rsp".equals(application)) {
            GetMobileMacSucceed();
        }

    }

    //跳转到登录页面
    private void LoadLoginPageActivity() {
        // Shared exit for both password replies: clear the cache, set result 8888, then open the
        // login page.
        clearCache();
        setResult(8888);
        jumpToLoginPagerActivity(false, null);

    }

    public ArrayList<String> getUserList() {
        return userList;
    }

    //获取缓存用户手机号码
    public void initUserList(String listfilePath) {
        // Clearing first means a missing or unreadable file leaves an empty list, because any
        // exception is only printed.
        userList.clear();
        ObjectInputStream objin = null;
        InputStream is = null;
        try {
            is = this.openFileInput(listfilePath);
            objin = new ObjectInputStream(is);
            if (objin == null) {
                return;
            }
            userList = (ArrayList<String>) objin.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes the stream under it, so the raw stream is
            // closed on its own only when building objin failed.
            if (objin != null) {
                try {
                    objin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //缓存用户手机号码
    public void saveUserList(EditText et_user, String listfilePath) {

        if (et_user != null) {

            String strUsername = et_user.getText().toString();

            if (strUsername.length() > 0) {
                // Removing before adding moves an existing number to the end without duplicating
                // it: saving "b" into [a, b, c] gives [a, c, b].
                userList.remove(strUsername);
                userList.add(strUsername);

                // Adding a sixth distinct number drops index 0, the oldest entry, so at most five
                // are written.
                if (userList.size() > 5) {
                    userList.remove(0);
                }

                ObjectOutputStream oos = null;
                try {
                    // The list is written to the app's private storage, and closing oos also
                    // closes fos.
                    FileOutputStream fos = this.openFileOutput(listfilePath, Context.MODE_PRIVATE);
                    oos = new ObjectOutputStream(fos);

                    oos.writeObject(userList);
                } catch (Exception e) {
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    //TODO 没有实现
    public void doUserListClick() {
    }

    /**
     * Rows showing the cached phone numbers; each call inflates a new row and ignores convertView.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    public class UserListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(UsercenterPresenter.this).inflate(getViewId("layout", "login_userlist_item"), null);

            TextView tv = (TextView) view.findViewById(getViewId("id", "zhanghao"));
            ImageView ivdel = (ImageView) view.findViewById(getViewId("id", "ivdel"));

            String strUsername = (String) getItem(position);
            tv.setText(strUsername);

            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon removes the entry at the position captured when the row was
                    // built; this changes the in-memory list only, not the file, and then calls
                    // the doUserListClick hook.
                    userList.remove(position);
                    doUserListClick();
                }
            });

            return view;
        }

    }
    /**
     * Rows showing agency names in the same item layout, with the delete icon hidden.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    public class BranchListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null or empty agencyIdList reports zero rows, so getView is not asked for
            // positions in a missing list.
            if (agencyIdList == null || agencyIdList.size() == 0) {
                return 0;
            } else {
                return agencyIdList.size();

            }
        }

        @Override
        public Object getItem(int position) {
            if (agencyIdList == null || agencyIdList.size() == 0) {
                return null;
            } else {
                return agencyIdList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(UsercenterPresenter.this).inflate(getViewId("layout", "login_userlist_item"), null);

            TextView tv = (TextView) view.findViewById(getViewId("id", "zhanghao"));
            ImageView ivdel = (ImageView) view.findViewById(getViewId("id", "ivdel"));


            tv.setText(agencyIdList.get(position).getAgencyName());
            ivdel.setVisibility(View.GONE);

            return view;
        }

    }

    //清空输入框
    public void clearInput(final EditText editText) {
        editText.setText("");
    }

    /**
     * The dialog is created once and reused, and the isShowing check keeps repeated calls from
     * showing it twice.
     */
    public void showMyDialog() {
        if (null == connotDialog) {
            connotDialog = new CannotVerificationDialog(this);
        }
        if (!connotDialog.isShowing()) {
            connotDialog.show();
        }

    }

    //返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back from a screen opened with pagetag "Login", currpage decides what is reset:
        // "bind" clears the bind flag and returns 8870, "userinfo" and "mobilemac" clear the
        // cache, reset their flag and return 8871, and any other value finishes with no result
        // set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String pagetag = bundle.getString("pagetag");
                if ("Login".equals(pagetag)) {
                    String currpage = bundle.getString("currpage");
                    if ("bind".equals(currpage)) {
                        QtpayAppData.getInstance(this).setIsNeedBind("0");
                        setResult(8870);


                    } else if ("userinfo".equals(currpage)) {
                        clearCache();
                        QtpayAppData.getInstance(this).setIsFinishInfo("0");

                        setResult(8871);
                    } else if ("mobilemac".equals(currpage)) {
                        clearCache();
                        QtpayAppData.getInstance(this).setMobileMacFlag("0");

                        setResult(8871);
                    }
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

        // The back key is still passed to the superclass after finish has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinished(boolean success) {
        // Only success sets result 8889 and calls finishCurrActivityBeforeSceneMain; on failure
        // the activity stays open.
        if (success) {
            setResult(8889);
            finishCurrActivityBeforeSceneMain();

        }
    }

    //语音验证码弹出框
    public void speechDialog() {
        // Shows an info dialog titled "提示", with the text of the dialog_tips resource and a single
        // "知道了" button; the flag arguments are passed through to the superclass's showInfoDialog.
        showInfoDialog(true, "提示", "",
                getResourceString("dialog_tips"),
                "", "知道了", false, false, true, true);
    }
}

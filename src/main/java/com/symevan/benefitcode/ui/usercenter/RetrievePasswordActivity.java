/*
 * Lets the user choose a new login password, either to reset a forgotten one or to change a known
 * one, depending on the "type" extra. initData reads the mode and its supporting values from the
 * intent. As the user types, onTextChanged restyles the next button and afterTextChanged rates the
 * password and highlights one of three strength labels. doRetrievePassword then checks the length
 * and the rating before calling the presenter's reset or change request. It reads the rating
 * stored by the last text change, so the rating always matches the current text.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.PasswordCheckUtil;

public class RetrievePasswordActivity extends UsercenterPresenter {
    private Button bt_next;// 下一步
    private EditText et_password;// 重置密码
    private ImageView isshow_iv;
    //	密码强度
    private ImageView pw_strength_iv;

    /**
     * 弱
     */
    private TextView tv_r;
    /**
     * 中
     */
    private TextView tv_z;
    /**
     * 强
     */
    private TextView tv_q;
    /**
     * Toggle for showPassword: while false the next tap hides the text, and while true the next
     * tap shows it.
     */
    private Boolean IsAgree = false;
    /**
     * Tracks whether the field has text; set in onTextChanged.
     */
    private Boolean IsCanPress = false;
    private String mobileMac;// 短信验证码
    private String password = "";// 密码
    private String old_password = "";// 原密码
    private String phone;// 手机号
    private String realName;
    private String certType;//证件类型
    private String certPid;  //证件号码
    private String type;
    /**
     * Strength rating of the current text from PasswordCheckUtil; it stays 0 until the first edit.
     */
    private int passwordSafeLevel = 0;

    @Override
    public void doClick(View view) {

        // Ids are resolved by name at runtime, so each comparison calls getViewId.
        if (view.getId() == getViewId("id", "backbutton_layout")) {
            finish();
        } else if (view.getId() == getViewId("id", "loginp_rela_rember")) {
            showPassword();
        } else if (view.getId() ==
                getViewId("id", "loginp_next")) {

            doRetrievePassword();
        }
    }

    /**
     * 显示密码
     */
    private void showPassword() {
        // The field starts visible with IsAgree false, so the first tap hides the text and each
        // later tap flips it back.
        if (IsAgree) {
            isshow_iv.setVisibility(View.VISIBLE);
            // Uses only the visible-password variation, without TYPE_CLASS_TEXT, as initModuleView
            // does.
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            IsAgree = !IsAgree;
        } else {
            isshow_iv.setVisibility(View.GONE);
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            IsAgree = !IsAgree;
        }

        // After the input type changes, moves the cursor to the end of the text; this is skipped
        // when the field is empty.
        Editable ea = et_password.getText();
        if (ea.toString() != null && ea.length() > 0) {
            Selection.setSelection(ea, ea.length());
        }

    }

    @Override
    public void initModule() {
        initData();
        setCanClicked(true);
    }

    private void initData() {

        Intent data = this.getIntent();
        if (data != null) {
            type = IntentDataUtils.getStringData(data, "type");
            // "findpwd" is reset mode: the phone, SMS code, name and certificate data all come
            // from the intent, and the button label becomes the save-password text.
            if ("findpwd".equals(type)) {
                config("retrievepassword_layout", "set_password", true);
                phone = IntentDataUtils.getStringData(data, "phone");
                mobileMac = IntentDataUtils.getStringData(data, "mobileMac");
                realName = IntentDataUtils.getStringData(data, "realName");
                certType = IntentDataUtils.getStringData(data, "certType");
                certPid = IntentDataUtils.getStringData(data, "certPid");
                bt_next.setText("保存密码");
            } else {
                // Change mode: the old password comes from the intent, and the phone and
                // certificate number come from QtpayAppData.
                config("retrievepassword_layout", "修改登录密码");
                old_password = IntentDataUtils.getStringData(data, "password");
                phone = QtpayAppData.getInstance(this).getPhone();
                certPid = QtpayAppData.getInstance(this).getCertPid();
            }
        }
    }

    @Override
    public void initModuleView() {
        et_password = (EditText) getViewById("loginp_et_p");
        pw_strength_iv = (ImageView) getViewById("pwd_qd");
        tv_r = (TextView) getViewById("reg_tv_r");
        tv_q = (TextView) getViewById("reg_tv_q");
        tv_z = (TextView) getViewById("reg_tv_z");
        isshow_iv = (ImageView) getViewById("loginp_iv_box_select");
        bt_next = (Button) getViewById("loginp_next");

        // Starts with the password visible, which matches IsAgree being false in showPassword.
        isshow_iv.setVisibility(View.VISIBLE);
        et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        addTextChangedListener(et_password);
        setOnClickOfView("backbutton_layout", "loginp_rela_rember", "loginp_next");
        changeButtonStyle(bt_next, false);
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence != null && charSequence.length() > 0) {
            changeButtonStyle(bt_next, true);
            IsCanPress = true;
        } else {
            changeButtonStyle(bt_next, false);
            IsCanPress = false;
        }
    }

    @Override
    public void afterTextChanged(EditText editText, Editable editable) {
        // Prefixing the empty string turns the Editable into a String; levels 1 to 3 highlight the
        // weak, medium or strong label.
        passwordSafeLevel = PasswordCheckUtil.NewCheckPassword("" + editable.toString());
        // All three labels are reset first, so only the label for the current level stays
        // highlighted.
        tv_r.setTextColor(getTextColor("text_a"));
        tv_z.setTextColor(getTextColor("text_a"));
        tv_q.setTextColor(getTextColor("text_a"));
        switch (passwordSafeLevel) {
            case 0:
                pw_strength_iv.setImageResource(getViewId("mipmap", "password_safe_default"));
                break;
            case 1:
                tv_r.setTextColor(getTextColor( "theme_black"));
                pw_strength_iv.setImageResource(getViewId("mipmap", "password_safe1"));
                break;
            case 2:
                tv_z.setTextColor(getTextColor("theme_black"));
                pw_strength_iv.setImageResource(getViewId("mipmap", "password_safe2"));
                break;
            case 3:
                tv_q.setTextColor(getTextColor("theme_black"));
                pw_strength_iv.setImageResource(getViewId("mipmap", "password_safe3"));
                break;
            // A level outside 0 to 3 shows the level-1 image but highlights no label.
            default:
                pw_strength_iv.setImageResource(getViewId("mipmap", "password_safe1"));
                break;
        }
    }

    /**
     * 重置密码
     */
    private void doRetrievePassword() {
        password = et_password.getText().toString();
        // Both checks must pass. For example, "abcdefgh" is 8 characters long but is sent only if
        // it is rated above 1; otherwise the toast asks for at least two of digits, letters and
        // symbols.
        if (password.length() >= 8) {
            if (passwordSafeLevel > 1) {
                String agencyId = "";
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Without extras, agencyId stays the empty string.
                    agencyId = bundle.getString("agencyId");
                }
                if ("findpwd".equals(type)) {
                    retrievePwd(phone, realName, certPid, password, mobileMac, agencyId);
                } else {
                    // Change mode sends the old password read from the intent and an empty string
                    // as the fourth argument.
                    updateNewPassWord(phone, old_password, password, "", certPid, agencyId);
                }
            } else {
                showToast("密码需至少包含数字、字母、符号中的两种");
            }
        } else {
            showToast(getResourceString("please_input_password"));
        }
    }
}

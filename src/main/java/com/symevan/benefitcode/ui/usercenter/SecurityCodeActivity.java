/*
 * Verifies the user's phone with a code sent by SMS or by voice call, using the account number
 * saved in preferences. The first two taps on resend request an SMS code, and later taps open the
 * voice-code dialog instead. Confirm validates the input and calls the presenter's check. Ignore
 * clears the cache and finishes with result 8871.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;

public class SecurityCodeActivity extends UsercenterPresenter {

    /**
     * Counts SMS resend taps handled in doClick: the values 0 and 1 send a code, and 2 or more
     * opens the voice dialog.
     */
    int codetime = 0;
    private String mobileMac;
    private TextView tv_phone;// 手机号码
    private TextView tv_tishi;// 重新发送
    private EditText et_mac_code;
    private String phone;
    /**
     * Read from the isAutoLogin extra; it stays false when there are no extras.
     */
    private boolean isAutoLogin = false;

    @Override
    public void initModule() {
        config("security_code", "secrity_verify_title", true);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isAutoLogin = bundle.getBoolean("isAutoLogin");
        }
    }

    @Override
    public void initModuleView() {
        tv_phone = (TextView) getViewById("tv_phone");
        tv_tishi = (TextView) getViewById("tv_tishi");
        et_mac_code = (EditText) getViewById("et_mac_code");
        // The saved account number, or empty if none was saved; it is shown with blanks added for
        // display.
        phone = PreferenceUtil.getInstance(this).getString("zhanghao", "");
        tv_phone.setText(StringUnit.addPhoneNumBlanks(phone));

        tv_speech = (TextView) getViewById("tv_speech");
        setOnClickOfView("tv_tishi", "btn_sure", "tv_ignore", "reg_tv_cannot", "tv_speech");
        // Gives the base class's timer the resend label to update.
        super.setTimerShowTextView(tv_tishi);
        setTitleLeftGone();
        changeButtonStyle((Button) getViewById("btn_sure"), false);
        addTextChangedListener(et_mac_code);
        // The voice-code option starts non-clickable and greyed out.
        tv_speech.setClickable(false);
        tv_speech.setTextColor(getResources().getColor(R.color.text_a));
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {

        if (s != null && s.length() > 0) {
            changeButtonStyle((Button) getViewById("btn_sure"), true);
        } else {
            changeButtonStyle((Button) getViewById("btn_sure"), false);
        }
    }

    /**
     * 验证信息是否合法
     */
    public boolean CheckIfTheArgumentIsValid() {
        boolean flag = false;
        // Removes spaces before validating, and the stripped value replaces phone for the later
        // requests.
        phone = phone.replace(" ", "");
        mobileMac = et_mac_code.getText().toString();

        // An invalid phone returns false without a toast. With a valid phone, a code shorter than
        // 4 characters, such as "123", shows the toast, while "1234" passes.
        if (StringUnit.checkPhoneNumValid(phone)) {
            if (mobileMac == null || mobileMac.length() < 4) {
                flag = false;
                showToast(getResourceString("please_enter_correct_verification_code"));
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void doClick(View view) {
        if (view.getId() == getViewId("id", "tv_tishi")) {
            // When codetime is 0 or 1, an SMS is requested; on the third tap codetime is 2, so the
            // voice dialog opens and the counter stops growing.
            if (codetime < 2) {
                getMobileMac(phone, "UserRegister");
                codetime++;
            } else {
                speechDialog();
            }
        } else if (view.getId() ==
                getViewId("id", "btn_sure")) {
            if (CheckIfTheArgumentIsValid())
                CheckLoginMobileMac(phone, mobileMac);
        } else if (view.getId() ==
                getViewId("id", "tv_ignore")) {
            clearCache();
            // Reports 8871 to the starting activity after clearing the cache.
            setResult(8871);
            finish();
        } else if (view.getId() ==
                getViewId("id", "reg_tv_cannot")) {
            showMyDialog();
        } else if (view.getId() ==
                getViewId("id", "tv_speech")) {
            getSpeechMac(phone);
        }
    }

    @Override
    public void onInfoDialogRightButtonClicked() {
        // Confirming the dialog requests a voice code for the same phone, just as tapping
        // tv_speech does.
        super.onInfoDialogRightButtonClicked();
        getSpeechMac(phone);
    }

}

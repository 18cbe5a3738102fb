/*
 * Collects the current login password. When the password is at least eight characters, this screen
 * starts RetrievePasswordActivity with it and the stored agency id so that a new password can be
 * set. The next button takes its enabled style as soon as the field has any text, and the length
 * check happens only on click.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.presenter.UsercenterPresenter;

public class LoginPasswordActivity extends UsercenterPresenter implements View.OnClickListener {
    private LinearLayout linear_back;
    private EditText et_passworld;
    private Button bt_next;
    private TextView tv_forget;
    private String psw;

    @Override
    public void initModule() {
        config("login_passwold", "修改登录密码");
    }

    @Override
    public void initModuleView() {
        linear_back = (LinearLayout) findViewById(R.id.backbutton_layout);
        et_passworld = (EditText) findViewById(R.id.loginp_et_p);
        bt_next = (Button) findViewById(R.id.loginp_next);
        tv_forget = (TextView) findViewById(R.id.loginp_tv_forget);
        bt_next.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        linear_back.setOnClickListener(this);

        // Registers the field so the base class calls onTextChanged below as the user types.
        addTextChangedListener(et_passworld);
        // The button starts in its disabled style because the field is empty.
        changeButtonStyle(bt_next, false);
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        // One character is enough to restyle the button, so a 3-character entry still reaches
        // onClick and then fails checkInput.
        if (s != null && s.length() > 0) {
            changeButtonStyle(bt_next, true);
        } else {
            changeButtonStyle(bt_next, false);
        }
    }

    private boolean checkInput(String str) {
        // Null or fewer than 8 characters fails; for example "abc12345" (8 characters) passes and
        // "abc1234" (7) does not.
        if (str != null && str.length() >= 8) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton_layout:
                finish();
                break;
            case R.id.loginp_tv_forget:
                FindPassword();
                break;
            case R.id.loginp_next:
                // Kept in the field psw as well as sent in the intent.
                psw = et_passworld.getText().toString();
                if (checkInput(psw)) {
                    Intent intent = new Intent(LoginPasswordActivity.this, RetrievePasswordActivity.class);
                    intent.putExtra("password", psw);
                    intent.putExtra("agencyId", QtpayAppData.getInstance(this).getAgencyId());
                    // Started for a result with request code 8888, carrying the old password and
                    // the agency id from QtpayAppData.
                    startActivityForResult(intent, 8888);
                } else {
                    // Short input keeps the user on this screen and shows a toast.
                    showToast(getResourceString("please_input_password"));
                }
                break;
        }
    }
}

/*
 * Final screen after a template-based rate is set. It hides the back button, shows the step
 * indicator and hint texts, and offers two exits. The right title button just closes. The next
 * button opens CashManagement and closes. Both exits set result 8888, so the caller sees the same
 * code either way.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.ui.terminalcash.CashManagement;
import com.symevan.benefitcode.view.SetStepLayout;

/**
 * Description: 选择模版设置分润成功
 */
public class SetTemplateSuccess extends BaseUIActivity {

    private ImageView set_rate_success_iv;
    private TextView set_rate_hint_tv;
    private TextView reset_rate_hint_tv;
    private SetStepLayout setStepLayout;
    private Button activity_next_bt;

    @Override
    public void initModule() {
        super.initModule();
        config("set_rate_step3", "management_set_success_title", true);
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        // With back hidden, the screen is left only through the right button or the next button.
        setTitleLeftGone();
        setRightName(getResourceString("activity_finish"));
        activity_next_bt = (Button) getViewById("activity_next_bt");
        set_rate_success_iv = (ImageView) getViewById("set_rate_success_iv");
        set_rate_hint_tv = (TextView) getViewById("set_rate_hint_tv");
        reset_rate_hint_tv = (TextView) getViewById("reset_rate_hint_tv");
        setStepLayout = (SetStepLayout) getViewById("setStepLayout");

        // The success image is hidden and the step indicator is shown in its place.
        set_rate_success_iv.setVisibility(View.GONE);
        setStepLayout.setVisibility(View.VISIBLE);

        changeButtonStyle(activity_next_bt, true);
        activity_next_bt.setText(getResourceString("set_out_terminal_cash"));
        set_rate_hint_tv
                .setText(getResourceString("management_set_success_hint"));
        reset_rate_hint_tv
                .setText(getResourceString("management_set_success_giveout_hint"));
        reset_rate_hint_tv.setTextColor(getTextColor("theme_hint_gray"));
        // Supplies four step labels in order from step 1 to step 4.
        setStepLayout.setHintData(getResourceString("set_step1"),
                getResourceString("set_step2"),
                getResourceString("set_step3"),
                getResourceString("set_step4"));
        setStepLayout.setStepColor(2);
        // Clicks are routed to doClick, which matches the button by reference.
        activity_next_bt.setOnClickListener(this);
    }

    @Override
    public void setRightOnclick() {
        super.setRightOnclick();
        // The caller receives the same result code as the next-button path returns.
        setResult(8888);
        finish();
    }

    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        // Other views fall through after the base handling only.
        if (activity_next_bt == arg0) {
            Bundle mBundle = new Bundle();
            // The result is set before finish so the caller still gets it; the bundle passed on is
            // empty.
            setResult(8888);
            startBaseActivity(CashManagement.class, mBundle);
            finish();
        }
    }
}

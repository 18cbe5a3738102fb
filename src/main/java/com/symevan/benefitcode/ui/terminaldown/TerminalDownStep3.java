/*
 * Shows the success screen at the end of a terminal dispatch. It reuses a step layout with four
 * step labels, hides the success icon and sets the hint texts. From here the user can start
 * another dispatch on TerminalDownStepOne or open the address book through the main button. The
 * right title button finishes the screen with result code 8888.
 */
package com.symevan.benefitcode.ui.terminaldown;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.view.SetStepLayout;

public class TerminalDownStep3 extends BaseUIActivity {


    private ImageView set_rate_success_iv;

    private TextView set_rate_hint_tv, reset_rate_hint_tv;
    private SetStepLayout setStepLayout;
    private Button activity_next_bt;
    private TextView terminal_down_success_next_tv;

    /**
     * Passed to openAddressBook and then increased, so the first tap passes 1 and the second tap
     * passes 2.
     */
    private int chooseFlag = 1;

    @Override
    public void initModule() {
        super.initModule();
        config("set_rate_step3", "terminal_down_success", true);

    }

    @Override
    public void initModuleView() {
        super.initModuleView();

        setTitleLeftGone();
        setRightName(getResourceString("activity_finish"));
        // Views and strings are looked up by resource name strings, not by R ids.
        activity_next_bt = (Button) getViewById("activity_next_bt");
        terminal_down_success_next_tv = (TextView) getViewById("terminal_down_success_next_tv");
        set_rate_success_iv = (ImageView) getViewById("set_rate_success_iv");
        set_rate_hint_tv = (TextView) getViewById("set_rate_hint_tv");
        reset_rate_hint_tv = (TextView) getViewById("reset_rate_hint_tv");
        setStepLayout = (SetStepLayout) getViewById("setStepLayout");

        // The icon is hidden and the step indicator shown in its place.
        set_rate_success_iv.setVisibility(View.GONE);
        setStepLayout.setVisibility(View.VISIBLE);
        changeButtonStyle(activity_next_bt, true);
        activity_next_bt.setText(getResourceString("terminal_down_success_notice"));
        set_rate_hint_tv.setText(getResourceString("terminal_down_success_hint"));
        reset_rate_hint_tv.setText(getResourceString("terminal_down_success_reset_hint"));
        reset_rate_hint_tv.setTextColor(getTextColor("theme_hint_gray"));


        terminal_down_success_next_tv.setVisibility(View.VISIBLE);
        setStepLayout.setHintData(getResourceString("set_step1"),
                getResourceString("set_step2"), getResourceString("set_step3"), getResourceString("set_step4"));
        // Passes 4, matching the four step labels set just above.
        setStepLayout.setStepColor(4);


        terminal_down_success_next_tv.setOnClickListener(this);
        activity_next_bt.setOnClickListener(this);

    }

    @Override
    public void setRightOnclick() {
        super.setRightOnclick();
        // 8888 is the result code that an activity which started this screen for a result
        // receives.
        setResult(8888);
        finish();
    }

    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        if (terminal_down_success_next_tv == arg0) {//继续下发
            // Opens a new StepOne screen without finishing this one, so this screen stays in the
            // back stack.
            startBaseActivity(TerminalDownStepOne.class);
        } else if (activity_next_bt == arg0) {//添加联系人
            openAddressBook(chooseFlag);
            chooseFlag++;
        }
    }

}

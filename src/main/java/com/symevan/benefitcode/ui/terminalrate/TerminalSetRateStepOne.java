/*
 * Shows a form for a range of terminal numbers (start, count, end) whose rate is to be set, filled
 * by typing or by scanning. The inherited presenter owns the fields start_i, end_i, count_i,
 * startNum, endNum and count, and passes its lookups back through showTvNum. Scan results come
 * back in onActivityResult, which writes them into the three fields and reads them back into the
 * shared fields. The next button checks the range, bumps sendFlag and calls calculationData(true).
 * Once sendFlag is above zero, each showTvNum result sends setTermRateFirstConfirm, and the
 * confirm dialog's right button passes the range on to jumpToSetTerminalFee.
 */
package com.symevan.benefitcode.ui.terminalrate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.presenter.TerminalPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.toolboxlibrary.LogUtils;

/**
 * 费率设置输入终端号界面
 */
public class TerminalSetRateStepOne extends TerminalPresenter {

    /**
     * Counts next-button presses that passed the checks; once it is above zero, each later
     * showTvNum result goes straight to setTermRateFirstConfirm instead of only refreshing the
     * button state.
     */
    private int sendFlag = 0;
    /**
     * Pieces of the last scan result that held a comma; each such scan overwrites it.
     */
    private String[] coderArray;

    @Override
    public void initModule() {
        super.initModule();
        config("set_rate_step1", "set_rate_title", true);
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        setTitleLeftBack();
        activity_next_bt = (Button) getViewById("activity_next_bt");
        start_terminal_et = (EditText) getViewById("start_terminal_et");
        terminal_num_et = (EditText) getViewById("terminal_num_et");
        end_terminal_et = (EditText) getViewById("end_terminal_et");
        root_layout = (RelativeLayout) getViewById("root_layout");
        iv_start_scan = (ImageView) getViewById("iv_start_scan");
        iv_end_scan = (ImageView) getViewById("iv_end_scan");
        iv_start_scan.setOnClickListener(this);
        iv_end_scan.setOnClickListener(this);
        activity_next_bt.setOnClickListener(this);
        addTextChangedListener(start_terminal_et);
        addTextChangedListener(terminal_num_et);
        addTextChangedListener(end_terminal_et);
        edittextSetOnFocusChangeListener(start_terminal_et);
        edittextSetOnFocusChangeListener(terminal_num_et);
        edittextSetOnFocusChangeListener(end_terminal_et);
        // 初始化按钮状态
        changeButtonStatus();
        initMoveKeyBoard();
        setViewOnTouchListener(root_layout);
    }


    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        // Views are matched by identity; 1130 and 1131 are the request codes onActivityResult uses
        // to tell whether the start or the end scan icon began the scan.
        if (activity_next_bt == arg0) {
            doCheckDataAndSendData();
        } else if (iv_start_scan == arg0) {//起始扫描框
            startScanActivity(1130);
        } else if (iv_end_scan == arg0) {//结束扫描框
            startScanActivity(1131);
        }
    }


    /**
     * 设置确定 警告框显示
     */
    @Override
    protected void showConfirm() {
        // count is put into the HTML text as is; the right button of this dialog leads to
        // onInfoDialogRightButtonClicked.
        showHtmlInfoDialog(true, "设置确定", null, "您指定的号段有<font color=\"#006ff0\">" + count + "台" + getResources().getString(R.string.app_name_rhb) + "终端</font>可设置费率，设置后将实时生效，是否继续设置？",
                getResourceString("down_dialog_left"), getResourceString("down_dialog_right"), false, true, true);

    }

    /**
     * 界面上的提示左按钮点击
     */
    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();

    }

    /**
     * 界面上的提示右按钮点击
     */
    @Override
    public void onInfoDialogRightButtonClicked() {
        super.onInfoDialogRightButtonClicked();
        // startNum and endNum are only updated by showTvNum for 15-character values, so a shorter
        // value returned there leaves the previous one in place here.
        jumpToSetTerminalFee(startNum, endNum, count);
    }


    /**
     * 界面跳转设置
     */
    @Override
    public void doJumpActivity() {
        super.doJumpActivity();
        // Agent name and branch id go out as empty strings; only settype carries a value,
        // "TERMFEE".
        Bundle mBundle = new Bundle();
        mBundle.putString("agentname", "");
        mBundle.putString("agentbranchid", "");
        mBundle.putString("settype", "TERMFEE");
        startBaseActivity(TerminalSetRateStep2.class, mBundle);
    }

    /**
     * 返回查询到终端号以及终端数量，子类进行显示
     */
    @Override
    public void showTvNum(String start, String num, String end) {
        super.showTvNum(start, num, end);
        // end is handled first, then count, then start; each number is shown through
        // formatTermNum.
        end_i = StringUnit.checknull(end);
        formatTermNum(end_terminal_et, end_i);
        // endNum only takes a value of exactly 15 characters; any other length keeps the previous
        // endNum.
        if (end_i != null && end_i.length() == 15) {
            endNum = StringUnit.checknull(end_i);
        }
        // Commas are removed and the number parsed again, so "1,200" becomes "1200" and "007"
        // becomes "7"; num must be digits once commas are gone, or parseInt throws. count_i gets
        // the same value.
        count = String.valueOf(Integer.parseInt(StringUnit.checknull(num).replace(",", "")));
        count_i = String.valueOf(Integer.parseInt(StringUnit.checknull(num).replace(",", "")));
        if (count != null && count.length() > 0) {

            // The field shows the count with thousands separators again, e.g. "1200" as "1,200".
            terminal_num_et.setText(StringUtils.formatThound(count));// 每3位逗号显示
        }
        start_i = StringUnit.checknull(start);
        formatTermNum(start_terminal_et, start_i);
        if (start_i != null && start_i.length() == 15) {
            startNum = StringUnit.checknull(start_i);
        }
        // Before the first successful next-button check this only refreshes the button state;
        // afterwards each lookup result sends the confirm request with the values just stored.
        if (sendFlag > 0) {
            setTermRateFirstConfirm(QtpayAppData.getInstance(this).getBranchId(), start_i, end_i, count_i);
        } else {
            // 初始化按钮状态
            changeButtonStatus();
        }

    }

    private void doCheckDataAndSendData() {
        // Start and end are checked with type "term" and the count with type "num"; if any fails,
        // nothing is sent and sendFlag stays unchanged.
        if (checktermNum(start_i, "term") && checktermNum(count_i, "num") && checktermNum(end_i, "term")) {
            // compareTo orders strings by character, which matches numeric order only when both
            // numbers have the same length, as 15-digit terminal numbers do.
            if (start_i.compareTo(end_i) > 0) {
                LogUtil.showToast(getApplicationContext(), "起始编码不能大于结束编码，请核对后重新输入");
                return;
            }
            // sendFlag is raised before calculationData, so the showTvNum result that follows
            // sends setTermRateFirstConfirm.
            sendFlag++;
            calculationData(true);
        }
    }

    /**
     * 调接口的父方法
     */
    @Override
    public void sendDaTaReq() {
        super.sendDaTaReq();
        // Sends the app's branch id with the current start_i, end_i and count_i.
        setTermRateFirstConfirm(QtpayAppData.getInstance(this).getBranchId(), start_i, end_i, count_i);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1130 == requestCode) {//起始扫描返回
            if (data != null) {
                // Spaces are removed before the result is split on commas.
                String h5Data = IntentDataUtils.getStringData(data, "result").replace(" ", "");
                LogUtils.showLog("GOBACKTOH5 data:", h5Data);
                // The first piece always goes to the start field. A later piece shorter than 4
                // characters is taken as a count and anything longer as an end number, e.g.
                // "A,50,B" with long A and B fills start A, count 50 and end B.
                if (h5Data.contains(",")) {//扫码返回(单个或者连着两个终端码例如终端码,起始编码)
                    coderArray = h5Data.split(",");
                    start_terminal_et.setText(coderArray[0]);
                    if (coderArray.length > 1 && coderArray[1].length() < 4) {
                        terminal_num_et.setText(coderArray[1]);
                    } else if (coderArray.length > 1) {
                        end_terminal_et.setText(coderArray[1]);
                    }

                    // A third piece follows the same length rule and can overwrite what the second
                    // piece set.
                    if (coderArray.length > 2 && coderArray[2] != null) {
                        if (coderArray[2].length() < 4) {
                            terminal_num_et.setText(coderArray[2]);
                        } else {
                            end_terminal_et.setText(coderArray[2]);
                        }
                    }
                } else {
                    start_terminal_et.setText(h5Data);
                }

                // The fields are read back into the shared values so that doCheckDataAndSendData
                // and sendDaTaReq use what the scan filled in.
                start_i = start_terminal_et.getText().toString();
                end_i = end_terminal_et.getText().toString();
                count_i = terminal_num_et.getText().toString();
            }
        } else if (1131 == requestCode) {//结束扫描返回
            if (data != null) {
                String h5Data = IntentDataUtils.getStringData(data, "result").replace(" ", "");
                LogUtils.showLog("GOBACKTOH5 data:", h5Data);
                // With a comma, the end scan is parsed exactly like the start scan, including
                // writing the first piece into the start field.
                if (h5Data.contains(",")) {//扫码返回(单个或者连着两个终端码例如终端码,起始编码)
                    coderArray = h5Data.split(",");

                    start_terminal_et.setText(coderArray[0]);

                    if (coderArray.length > 1 && coderArray[1].length() < 4) {
                        terminal_num_et.setText(coderArray[1]);
                    } else if (coderArray.length > 1) {
                        end_terminal_et.setText(coderArray[1]);
                    }

                    if (coderArray.length > 2 && coderArray[2] != null) {
                        if (coderArray[2].length() < 4) {
                            terminal_num_et.setText(coderArray[2]);
                        } else {
                            end_terminal_et.setText(coderArray[2]);
                        }
                    }

                } else {
                    // Without a comma, only the end field is filled.
                    end_terminal_et.setText(h5Data);
                }
                start_i = start_terminal_et.getText().toString();
                end_i = end_terminal_et.getText().toString();
                count_i = terminal_num_et.getText().toString();
            }
        }

    }

}

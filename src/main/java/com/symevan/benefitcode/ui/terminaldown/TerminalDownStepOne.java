/*
 * Collects a terminal range to dispatch: a start code, a count, an end code and a target agency
 * chosen through jumpAgent. The two scan buttons fill the fields from scan results. Next validates
 * the input, increments sendFlag and calls the inherited calculationData. Once sendFlag is above
 * zero, each normalized range given to showTvNum is sent as a "1" confirm request. showConfirm
 * asks the user to confirm, the dialog's right button sends the same range with "2", and
 * doJumpActivity then opens TerminalDownStep3.
 */
package com.symevan.benefitcode.ui.terminaldown;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.presenter.TerminalPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.toolboxlibrary.LogUtils;

public class TerminalDownStepOne extends TerminalPresenter {

    private RelativeLayout please_choose_layout;

    private TextView please_choose_next_tv;
    /**
     * Stays empty until an agency picker returns result code 250; doCheckDataAndSendData refuses
     * to continue while it is empty.
     */
    private String downAgencyId = "";
    private String[] coderArray;
    /**
     * Counts validated Next presses. At 0, showTvNum only updates the button state; after the
     * first press, every showTvNum call also sends the "1" confirm request.
     */
    private int sendFlag = 0;

    @Override
    public void initModule() {
        super.initModule();
        config("terminal_down_step1", "terminal_down_title", true);
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        setTitleLeftBack();
        setRightName(getResourceString("terminal_down_history"));

        // These view fields are inherited and are assigned here.
        root_layout = (RelativeLayout) getViewById("root_layout");
        activity_next_bt = (Button) getViewById("activity_next_bt");
        please_choose_layout = (RelativeLayout) getViewById("please_choose_layout");
        please_choose_next_tv = (TextView) getViewById("please_choose_next_tv");

        start_terminal_et = ((EditText) getViewById("start_terminal_et"));
        terminal_num_et = ((EditText) getViewById("terminal_num_et"));
        end_terminal_et = ((EditText) getViewById("end_terminal_et"));
        iv_start_scan = (ImageView) getViewById("iv_start_scan");
        iv_end_scan = (ImageView) getViewById("iv_end_scan");

        iv_start_scan.setOnClickListener(this);
        iv_end_scan.setOnClickListener(this);


        activity_next_bt.setText(getResourceString("terminal_down_next"));
        // 请选择机构
        please_choose_layout.setOnClickListener(this);
        activity_next_bt.setOnClickListener(this);

        addTextChangedListener(start_terminal_et);
        addTextChangedListener(terminal_num_et);
        addTextChangedListener(end_terminal_et);

        edittextSetOnFocusChangeListener(start_terminal_et);
        edittextSetOnFocusChangeListener(terminal_num_et);
        edittextSetOnFocusChangeListener(end_terminal_et);

        changeButtonStatus();
        initMoveKeyBoard();
        setViewOnTouchListener(root_layout);

    }

    @Override
    public void setRightOnclick() {
        super.setRightOnclick();
        jumpToTerminalHistory();
    }

    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        if (activity_next_bt == arg0) {//下一步
            doCheckDataAndSendData();

        } else if (please_choose_layout == arg0) {
            // The picker's answer comes back in onActivityResult with result code 250.
            jumpAgent("0");
        } else if (iv_start_scan == arg0) {//起始编码二维码扫描
            // Request codes 1130 and 1131 tell onActivityResult which scan button started the
            // scan.
            startScanActivity(1130);
        } else if (iv_end_scan == arg0) {//结束编码二维码扫码
            startScanActivity(1131);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This test checks only the result code, not the request code.
        if (250 == resultCode && null != data) {
            please_choose_next_tv.setText(IntentDataUtils.getStringData(data,
                    "agentname"));
            please_choose_next_tv.setTextColor(this.getTextColor("text_b"));
            downAgencyId = IntentDataUtils.getStringData(data,
                    "agentbranchid");
        }

        if (1130 == requestCode) {
            if (null != data) {
                // Spaces are removed, then a comma-separated result is spread across the fields.
                // The first part is the start code; a later part shorter than 4 characters is the
                // count, and a longer one is the end code. For example "AAAA,25" sets the start to
                // AAAA and the count to 25.
                String h5Data = IntentDataUtils.getStringData(data, "result").replace(" ", "");
                LogUtils.showLog("GOBACKTOH5 data:", h5Data);
                if (h5Data.contains(",")) {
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
                    // A result without a comma is treated as a start code alone.
                    start_terminal_et.setText(h5Data);
                }
                // The cached values are re-read from all three fields, so fields the scan did not
                // touch keep their earlier text.
                start_i = start_terminal_et.getText().toString();
                end_i = end_terminal_et.getText().toString();
                count_i = terminal_num_et.getText().toString();
            }
        }else if (1131 == requestCode){
            if (null != data) {
                String h5Data = IntentDataUtils.getStringData(data, "result").replace(" ", "");
                LogUtils.showLog("GOBACKTOH5 data:", h5Data);
                if (h5Data.contains(",")) {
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
                    end_terminal_et.setText(h5Data);
                }
                start_i = start_terminal_et.getText().toString();
                end_i = end_terminal_et.getText().toString();
                count_i = terminal_num_et.getText().toString();
            }
        }
    }

    @Override
    public void showTvNum(String start, String num, String end) {
        super.showTvNum(start, num, end);

        // Each value is formatted into its field, and only a 15-character value is also stored in
        // startNum or endNum.
        end_i = StringUnit.checknull(end);
        formatTermNum(end_terminal_et, end_i);
        if (end_i != null && end_i.length() == 15) {
            endNum = StringUnit.checknull(end_i);
        }
        // Commas are removed before parsing, so "1,200" becomes 1200; a value that is not a plain
        // integer after removing commas makes parseInt throw.
        count = "" + Integer.parseInt(StringUnit.checknull(num).replace(",", ""));
        count_i = "" + Integer.parseInt(StringUnit.checknull(num).replace(",", ""));
        if (count != null && count.length() > 0) {
            terminal_num_et.setText(StringUtils.formatThound(count));
        }
        start_i = StringUnit.checknull(start);
        formatTermNum(start_terminal_et, start_i);
        if (start_i != null && start_i.length() == 15) {
            startNum = StringUnit.checknull(start_i);
        }
        // Sends only after Next has passed validation; before that it refreshes the button state.
        if (sendFlag > 0){
            getTermDownConfirm(start_i,end_i,count_i,downAgencyId,"1");
        }else {
            changeButtonStatus();
        }
    }

    @Override
    public void sendDaTaReq() {
        super.sendDaTaReq();
        getTermDownConfirm(start_i, end_i, count_i, downAgencyId, "1");
    }

    @Override
    protected void showConfirm() {
        // The message includes the raw count, without thousands separators.
        showHtmlInfoDialog(true, getResourceString("down_dialog_title"),
                null, "您指定的号段有<font color=\"#006ff0\">" + count + "台" +
                        getResources().getString(R.string.app_name_rhb) + "终端</font>可下发，操作后将实时生效，是否确定下发？",
                getResourceString("down_dialog_left"), getResourceString("down_dialog_right"), false,
                true, true);

    }

    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();
    }

    @Override
    public void onInfoDialogRightButtonClicked() {

        super.onInfoDialogRightButtonClicked();
        // "2" is sent after the user confirms, while "1" is sent on the earlier pass that leads to
        // this dialog.
        getTermDownConfirm(start_i, end_i, count_i, downAgencyId, "2");

    }

    @Override
    public void doJumpActivity() {
        super.doJumpActivity();
        Bundle mBundle = new Bundle();
        mBundle.putString("agentname", "");
        mBundle.putString("agentbranchid", "");
        mBundle.putString("settype", "TERMFEE");
        startBaseActivity(TerminalDownStep3.class, mBundle);

    }

    private void doCheckDataAndSendData(){
        // Each of the three values must pass checktermNum before the agency and range order are
        // checked.
        if (checktermNum(start_i, "term")
                && checktermNum(count_i, "num")
                && checktermNum(end_i, "term")) {

            if (downAgencyId == null || "".equals(downAgencyId)) {
                LogUtil.showToast(this, "请选择下发机构！");
            } else if (start_i.compareTo(end_i) > 0) {
                LogUtil.showToast(getApplicationContext(),
                        "起始编码不能大于结束编码，请核对后重新输入");
            } else {
                // sendFlag is increased before calculationData so that the next showTvNum call
                // sends the confirm request.
                sendFlag++;
                calculationData(true);
            }
        }

    }

}

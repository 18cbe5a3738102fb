/*
 * Collects a terminal number range and sends those terminals back to the current agency's superior
 * agency. getUpMerchant loads that superior, and doShowUpMerchant stores its id and whether
 * send-back is allowed. The start, end and count fields are filled by typing or by scanning.
 * Tapping next checks the inputs and then calls calculationData(true); its result arrives in
 * showTvNum, which sends a getTermBackConfirm with flag "0" once sendFlag is set. Confirming the
 * dialog in showConfirm sends flag "1", and doJumpActivity ends the flow. start_i, end_i and
 * count_i are the shared values that every request uses.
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

import com.symevan.benefitcode.presenter.TerminalPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.toolboxlibrary.LogUtils;

import plugins.webview.Scene_WebView_Root;

public class TerminalBackStepOne extends TerminalPresenter {

    private TextView next_choose_bottom_tv, next_choose_top_tv, please_choose_next_tv;
    private ImageView choose_next;
    private RelativeLayout please_choose_layout;
    private String downAgencyId = "";
    /**
     * Counts submit attempts. Once it is above zero, showTvNum sends a request rather than only
     * updating the button.
     */
    private int sendFlag = 0;
    private String[] coderArray;
    /**
     * Set by doShowUpMerchant. It is true only when the superior agency's merchantType is "1".
     */
    private boolean canTermBack = false;

    @Override
    public void initModule() {
        super.initModule();
        config("terminal_down_step1", "terminal_back_title", true);
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        setTitleLeftBack();
        setRightName(getResourceString("terminal_back_history"));
        root_layout = (RelativeLayout) getViewById("root_layout"); // 手势

        activity_next_bt = (Button) getViewById("activity_next_bt");
        please_choose_layout = (RelativeLayout) getViewById("please_choose_layout");
        please_choose_next_tv = (TextView) getViewById("please_choose_next_tv");

        start_terminal_et = (EditText) getViewById("start_terminal_et");
        terminal_num_et = (EditText) getViewById("terminal_num_et");
        end_terminal_et = (EditText) getViewById("end_terminal_et");
        next_choose_bottom_tv = (TextView) getViewById("next_choose_bottom_tv");
        next_choose_top_tv = (TextView) getViewById("next_choose_top_tv");
        choose_next = (ImageView) getViewById("please_choose_next_iv");

        // Placeholder label for the superior agency, replaced by doShowUpMerchant.
        please_choose_next_tv.setText("请选择终端回拨机构");

        iv_start_scan = (ImageView) getViewById("iv_start_scan");
        iv_end_scan = (ImageView) getViewById("iv_end_scan");
        iv_start_scan.setOnClickListener(this);
        iv_end_scan.setOnClickListener(this);

        activity_next_bt.setText(getResourceString("terminal_down_next"));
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
        // The agency picker and its hint texts are hidden because the target is always the
        // superior loaded by getUpMerchant.
        please_choose_layout.setVisibility(View.GONE);
        next_choose_bottom_tv.setVisibility(View.GONE);
        next_choose_top_tv.setVisibility(View.GONE);

        getUpMerchant();
    }

    @Override
    public void setRightOnclick() {
        super.setRightOnclick();
        // Opens the send-back history page in the web view. startPage "moveback-record.html" in
        // folder "Home" selects the page, the title bar is blue with a white title, and the other
        // keys are passed empty.
        Bundle bd = new Bundle();
        bd.putString("titleNameColor", "#FFFFFF");
        bd.putString("titleName", "回拨记录");
        bd.putString("titlebarColor", "#006ff0");
        bd.putString("title", "");
        bd.putString("tipsUrl", "");
        bd.putString("tipsButtonNameColor", "");
        bd.putString("tipsButtonName", "");
        bd.putString("thirdPartyUrl", "");

        bd.putString("splitLineColor", "");
        bd.putString("pathfloder", "");
        bd.putString("startPage", "moveback-record.html");
        bd.putString("floderName", "Home");
        bd.putString("downloadurl", "");
        bd.putString("backType", "1");
        bd.putString("backButtonNameColor", "");
        bd.putString("backButtonName", "");
        startBaseActivity(Scene_WebView_Root.class, bd);
    }

    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        if (activity_next_bt == arg0) {
            // When the superior agency's type is not "1", a toast says first-level agencies cannot
            // send terminals back, and nothing is sent.
            if (canTermBack) {
                doCheckDataAndSendData();
            } else {
                LogUtil.showToast(this, "一级机构暂不支持终端回拨");
            }
        } else if (iv_start_scan == arg0) {
            // Request code 1130 fills the start field from a scan, and 1131 fills the end field;
            // onActivityResult tells them apart.
            startScanActivity(1130);
        } else if (iv_end_scan == arg0) {
            startScanActivity(1131);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1130 == requestCode) {
            if (data != null) {
                String h5Data = IntentDataUtils.getStringData(data, "result");
                // Spaces are removed, and the scan text is split on commas. The first field is the
                // start number. A later field shorter than 4 characters is a count, otherwise it
                // is an end number. For example, "123456789012345,20" sets start to
                // 123456789012345 and count to 20.
                h5Data = h5Data.replace(" ", "");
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
                    // Text without a comma is a single number and fills only the start field,
                    // because this is the start-scan request.
                    start_terminal_et.setText(h5Data);
                }
                // Refreshes the shared values from the fields, so later checks and requests use
                // the scanned values.
                start_i = start_terminal_et.getText().toString();
                end_i = end_terminal_et.getText().toString();
                count_i = terminal_num_et.getText().toString();
            }
        } else if (1131 == requestCode) {
            if (data != null) {
                String h5Data = IntentDataUtils.getStringData(data, "result");
                h5Data = h5Data.replace(" ", "");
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
                    // Text without a comma fills only the end field, because this is the end-scan
                    // request.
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
        end_i = StringUnit.checknull(end);
        formatTermNum(end_terminal_et, end_i);
        // A start or end number is stored in startNum or endNum only when it has exactly 15
        // characters.
        if (end_i != null && end_i.length() == 15) {
            endNum = StringUnit.checknull(end_i);
        }
        // Group separators are removed before parsing, so "1,200" becomes 1200. Text that is still
        // not an integer makes parseInt throw NumberFormatException.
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
        // After a submit attempt, the recalculated range is sent at once as a flag-"0" request.
        // Before any attempt, only the next button's enabled state is updated.
        if (sendFlag > 0) {
            getTermBackConfirm(start_i, end_i, count_i, downAgencyId, "0");
        } else {
            changeButtonStatus();
        }
    }

    @Override
    public void sendDaTaReq() {
        super.sendDaTaReq();
        // Sends the current range with flag "0", the same request that showTvNum sends after a
        // submit attempt.
        getTermBackConfirm(start_i, end_i, count_i, downAgencyId, "0");
    }

    @Override
    protected void showConfirm() {
        // The count is shown in blue inside the HTML message asking the user to check the range
        // before applying.
        showHtmlInfoDialog(true, getResourceString("back_dialog_title"), null,
                "您正在申请终端回拨给您的上级机构，指定终端有<font " + "color=\"#006ff0\">" + count + "</font>台，请确认号段后进行提交申请", getResourceString("down_dialog_left"),
                getResourceString("down_dialog_right"), false, true, true);
    }

    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();
    }

    @Override
    public void onInfoDialogRightButtonClicked() {
        super.onInfoDialogRightButtonClicked();
        // Confirming the dialog repeats the same range request with flag "1".
        getTermBackConfirm(start_i, end_i, count_i, downAgencyId, "1");
    }

    @Override
    public void doJumpActivity() {
        super.doJumpActivity();
        // A toast says the send-back application was submitted, and the screen closes.
        LogUtil.showToast(this, "回拨申请已提交");
        finish();
    }

    @Override
    public void doShowUpMerchant(String name, String id, String merchantType) {
        super.doShowUpMerchant(name, id, merchantType);
        please_choose_next_tv.setText(name);
        please_choose_next_tv.setTextColor(getTextColor("text_b"));
        downAgencyId = id;
        // Only type "1" allows send-back. Any other value, including null, blocks the next button.
        if ("1".equals(merchantType)) {
            canTermBack = true;
        } else {
            canTermBack = false;
        }
    }

    private void doCheckDataAndSendData() {
        if (checktermNum(start_i, "term") && checktermNum(count_i, "num") && checktermNum(end_i, "term")) {
            if (downAgencyId == null || "".equals(downAgencyId)) {
                LogUtil.showToast(this, "请选择下发机构！");
                return;
            }
            // String comparison matches numeric order only for equal-length numbers. For example,
            // "100000000000010" against "100000000000009" differs first at "1" versus "0", is
            // positive, and is rejected.
            if (start_i.compareTo(end_i) > 0) {
                LogUtil.showToast(getApplicationContext(), "起始编码不能大于结束编码，请核对后重新输入");
            } else {
                // sendFlag is only ever incremented, so after the first attempt every later
                // showTvNum call also sends a request.
                sendFlag++;
                calculationData(true);
            }
        }
    }

}

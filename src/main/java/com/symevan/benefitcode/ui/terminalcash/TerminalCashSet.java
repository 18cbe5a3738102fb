/*
 * Lets the user configure a terminal cashback rule for another agency. It loads the limits and any
 * trade-reward tiers from a query request, validates what the user enters against them, and
 * submits the rule after the user confirms. onCreate reads the intent extras and sends the query.
 * The query response fills the limit fields and builds one editable row per reward tier. The
 * button runs the checks and opens a confirm dialog, and its right button sends the rule request.
 * A successful response reopens ManagementAgentCash with the same extras and finishes this screen.
 */
package com.symevan.benefitcode.ui.terminalcash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.TermCashAgentRuleInfo;
import com.symevan.benefitcode.bean.TermCashRuleInfo;
import com.symevan.benefitcode.model.FRQueryActiveInfo;
import com.symevan.benefitcode.model.FRTerminalActiveRule;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.MoneyEncoder;
import com.symevan.toolboxlibrary.LogUtils;
import com.symevan.toolboxlibrary.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 终端返现机构设置返现
 */

public class TerminalCashSet extends BaseUIActivity {
    @BindView(R.id.iv_type)
    TextView iv_type;
    @BindView(R.id.iv_if_deposit)
    TextView iv_if_deposit;
    @BindView(R.id.lin_deposit)
    LinearLayout lin_deposit;
    @BindView(R.id.iv_despoit)
    TextView iv_despoit;
    @BindView(R.id.iv_term)
    TextView iv_term;
    @BindView(R.id.et_cash)
    EditText et_cash;
    @BindView(R.id.et_daily)
    EditText et_daily;
    @BindView(R.id.loginp_next)
    Button bt_next;
    @BindView(R.id.lin_trade_cash)
    LinearLayout lin_trade_cash;
    @BindView(R.id.lin_parent)
    LinearLayout lin_parent;
    private String agentname;
    private String agentbranchid;
    /**
     * The initial "1" is overwritten by the intent extra in initdata. The value then sets the
     * deposit row's visibility and is sent in both the query and the submit request.
     */
    public String ruletype = "1";// //是否是押金返现 1是 2否
    private String terminalType;// 终端型号
    /**
     * Filled from the query response and sent back unchanged when the rule is submitted.
     */
    private String terminalAmount; // 终端押金 单位分
    /**
     * returnAmt and dailyAmt are only set when the button is clicked, from the two edit texts.
     */
    private String returnAmt; // 返现给终端的金额
    private String dailyAmt; // 给分公司日结返现金额
    private String returnDay; // 返现到账周期
    /**
     * Set by the query response: "1" when reward tiers exist, "0" when none. It stays "" if no
     * response has arrived, so the click handler then skips the tier checks.
     */
    private String tradeRewardStatus = ""; // 是否设置交易返现 0.否 1是
    private String tradeRewardList = ""; //交易返现金额 空时代表没有设置交易返现
    /**
     * Stays null until the query response supplies it. While null, checkQualified refuses the
     * input with a "limit not fetched" toast instead of parsing it.
     */
    private String maxReturn;//可返金额
    private String maxDaily;//可返日结金额
    private FRQueryActiveInfo mFRQueryActiveInfo;//返现默认数据
    /**
     * Tiers as returned by the server. The returnAmount at index i is the upper bound checkList
     * applies to row i.
     */
    private List<FRQueryActiveInfo.DataBean.TradeRewardListBean> mRewardList = new ArrayList<>();

    /**
     * Holds one entry per tier row, in the same order as mRewardList. Each row's TextWatcher
     * writes into its own index, and checkList and packRule read these entries.
     */
    private ArrayList<TermCashAgentRuleInfo> tempRewardList = new ArrayList<>();//用于存储数据
    /**
     * Scratch list that packRule clears and refills on each submit.
     */
    private ArrayList<TermCashRuleInfo> termCashRuleList = new ArrayList<>();//用于json转对象


    @OnClick(R.id.loginp_next)
    void toAgentHistory() {//修改返现规则
        // The formatted amount is stripped of decimal point, separators and currency sign. This
        // leaves a digit string that can be compared as a number against maxReturn from the
        // server.
        returnAmt = MoneyEncoder.EncodeFormat(et_cash.getText().toString()).replace(".", "").replace(",", "").replace("￥", "");
        dailyAmt = MoneyEncoder.EncodeFormat(et_daily.getText().toString()).replace(".", "").replace(",", "").replace("￥", "");

        // The checks short-circuit, so only the first failure shows a toast. Both fields are
        // format-checked first, then each is compared to its server limit. Last, the daily amount
        // must not exceed the activation amount: with an activation amount of 50 and a daily
        // amount of 60, and both within their limits, the final check rejects.
        if (checkInput(et_cash.getText().toString(), "激活返现") && checkInput(et_daily.getText().toString(), "日结返现") && checkQualified(returnAmt, maxReturn, "激活返现") &&
                checkQualified(dailyAmt, maxDaily, "日结返现") && checkQualified(dailyAmt, returnAmt, "日结返现")) {
            //检验交易返现输入是否合法 走最后的弹框以及接口请求
            if ("1".equals(tradeRewardStatus)) {
                if (checkList()) {
                    // packRule replaces tradeRewardList with the JSON of the validated rows only
                    // after every row passes checkList.
                    tradeRewardList = packRule();
                    showInfoDialog(true, "确定配置？", "", "一个机构返现政策暂时只能配置一个，设置后不能修改，确认后立即生效", "取消",
                            "确定", false, true, true);
                }
            } else {
                // With no tiers, tradeRewardList keeps the "" set by the query response.
                showInfoDialog(true, "确定配置？", "", "一个机构返现政策暂时只能配置一个，设置后不能修改，确认后立即生效", "取消",
                        "确定", false, true, true);
            }
        }
    }

    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();
    }

    @Override
    public void onInfoDialogRightButtonClicked() {
        super.onInfoDialogRightButtonClicked();
        // Submits for the agency passed in as agentbranchid. The query in initdata instead uses
        // the logged-in branch id.
        setAgentRule(agentbranchid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_cash_set);
        // Binding must come before initView and initdata, because initdata writes to the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initdata();

    }

    private void initdata() {
        agentname = IntentDataUtils.getStringData(this.getIntent(), "agentname");
        agentbranchid = IntentDataUtils.getStringData(this.getIntent(), "agentbranchid");
        ruletype = IntentDataUtils.getStringData(this.getIntent(), "agentruleType");

        setTitleName(agentname);
        if ("1".equals(ruletype)) {
            iv_if_deposit.setText("是");
            lin_deposit.setVisibility(View.VISIBLE);
        } else {
            iv_if_deposit.setText("否");
            lin_deposit.setVisibility(View.GONE);
        }
        // The query is keyed by the logged-in branch and the rule type, not by the target agency.
        getAgentRule(QtpayAppData.getInstance(this).getBranchId(), ruletype);
    }

    private void initView() {
        setTitleLeftBack();
        setRightName("");
    }

    private void setAgentRule(String branchid) {    //修改返现规则
        promptJson(RequestJsonUtils.getInstance(this).frTerminalActiveRule(branchid, terminalType, ruletype, terminalAmount, returnAmt, dailyAmt, returnDay, tradeRewardStatus, tradeRewardList), FRTerminalActiveRule.class);
    }

    private void getAgentRule(String branchid, String ruleType) {    //机构返现规则
        promptJson(RequestJsonUtils.getInstance(this).doFRQueryActiveInfo(branchid, ruleType), FRQueryActiveInfo.class);
    }

    @Override
    protected void doAfterRequestJsonSuccess(String application, NetData netData) {
        super.doAfterRequestJsonSuccess(application, netData);
        // Both requests return here, and the two cases are told apart by the response name.
        if ("FRTerminalActiveRule.Rsp".equals(application)) {
            LogUtils.showToast(this, "返现规则设置成功");
            Bundle mBundle = new Bundle();
            mBundle.putString("agentname", agentname);
            mBundle.putString("agentbranchid", agentbranchid);
            mBundle.putString("agentruleType", ruletype);
            // The next screen gets the same three extras this screen received. Result 8888 is set
            // before finish so the caller can see that a rule was saved.
            startBaseActivity(ManagementAgentCash.class, mBundle);
            setResult(8888);
            finish();
        } else if ("FRQueryActiveInfo.Rsp".equals(application)) {
            mFRQueryActiveInfo = (FRQueryActiveInfo) netData;
            if (mFRQueryActiveInfo != null) {
                FRQueryActiveInfo.DataBean data = mFRQueryActiveInfo.getData();
                if (data != null) {
                    // Limits and display values are filled only when the result bean is present.
                    // Otherwise maxReturn and maxDaily stay null and submitting is refused.
                    if (mFRQueryActiveInfo.getData().getResultBean() != null) {
                        terminalType = data.getResultBean().getTerminalType();
                        terminalAmount = data.getResultBean().getTerminalAmount();
                        maxReturn = data.getResultBean().getActiveReturnAmount(); //可返金额
                        maxDaily = data.getResultBean().getDailySettleAmount();//可返日结金额
                        returnDay = data.getResultBean().getReturnDay();
                        iv_type.setText(terminalType);
                        // terminalAmount is decoded for display with the currency sign removed.
                        // The raw value is what gets submitted.
                        iv_despoit.setText(MoneyEncoder.decodeFormat(terminalAmount).replace("￥", ""));
                        iv_term.setText(returnDay + "天");
                    }
                    // A non-empty tier list switches on trade rewards and builds one row per tier.
                    // An empty or missing list hides the section.
                    if (mFRQueryActiveInfo.getData().getTradeRewardList() != null && mFRQueryActiveInfo.getData().getTradeRewardList().size() > 0) {
                        tradeRewardStatus = "1";
                        mRewardList = mFRQueryActiveInfo.getData().getTradeRewardList();
                        // Entries are created before the rows so each row's watcher has an
                        // existing index to write to.
                        for (int i = 0; i < mRewardList.size(); i++) {
                            TermCashAgentRuleInfo mAgentRule = new TermCashAgentRuleInfo();
                            mAgentRule.setRewardText(mRewardList.get(i).getRewardText());
                            mAgentRule.setRewardDay(mRewardList.get(i).getRewardDay());
                            mAgentRule.setTradeAmount(mRewardList.get(i).getTradeAmount());
                            tempRewardList.add(mAgentRule);
                        }
                        lin_trade_cash.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mFRQueryActiveInfo.getData().getTradeRewardList().size(); i++) {
                            // The loop index is copied to a final local so the watcher can use it
                            // to address its own entry in tempRewardList.
                            final int cout = i;
                            //动态引入item
                            View view = LayoutInflater.from(TerminalCashSet.this).inflate(R.layout.layout_terminal_cash_set, null);
                            //获取view
                            TextView tv_cash_item = (TextView) view.findViewById(R.id.tv_cash_item);
                            tv_cash_item.setText(mFRQueryActiveInfo.getData().getTradeRewardList().get(i).getRewardText());
                            EditText editText = (EditText) view.findViewById(R.id.et_cash_item);
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (StringUtils.isNotEmptyOrNull(s.toString())) {
                                        // Stores the raw text for checkInput and the stripped
                                        // digit string for checkQualified and packRule. Clearing
                                        // the field empties both values.
                                        tempRewardList.get(cout).setReturnValue(s.toString());
                                        tempRewardList.get(cout).setReturnAmount(MoneyEncoder.EncodeFormat(s.toString()).replace("￥", "").replace(",", "").replace(".", ""));
                                    } else {
                                        tempRewardList.get(cout).setReturnValue("");
                                        tempRewardList.get(cout).setReturnAmount("");
                                    }
                                }
                            });

                            // A tier whose server limit is "0" is preset to 0 and locked. The
                            // watcher is already attached, so this setText also fills that tier's
                            // entry in tempRewardList.
                            if ("0".equals(mFRQueryActiveInfo.getData().getTradeRewardList().get(i).getReturnAmount())) {
                                editText.setText("0");
                                editText.setEnabled(false);
                            }
                            //把view添加到父视图里面
                            lin_parent.addView(view);
                        }
                    } else {
                        // With no tiers, the status is "0" and an empty tier string is sent on
                        // submit.
                        lin_trade_cash.setVisibility(View.GONE);
                        tradeRewardStatus = "0";
                        tradeRewardList = "";
                    }
                }
            }
        }


    }

    /**
     * 检验输入合法性
     */
    public boolean checkInput(String money, String desc) {
        // Returns true only when the text is non-empty, has at most two decimal places and is at
        // most nine characters once formatted. Each failure shows a toast prefixed with desc.
        boolean result = false;
        String money2 = MoneyEncoder.EncodeFormat(money).replace("￥", "").replace(",", "");
        if (money.length() == 0) {
            LogUtils.showToast(this, desc + getResources().getString(R.string.money_can_not_empty));
        } else if (money2.replace(",", "").replace("￥", "").length() - money2.replace(",", "").replace("￥", "").indexOf(".") > 3) {
            LogUtils.showToast(this, desc + getResources().getString(R.string.money_unit_is_too_low));
        } else if (money2.replace(",", "").replace("￥", "").length() > 9) {
            LogUtils.showToast(this, desc + getResources().getString(R.string.money_is_over_limit));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 检验金额是否合法
     */
    public boolean checkQualified(String money, String max, String desc) {
        // Guards against the query response not having supplied a limit yet.
        if (!StringUtils.isNotEmptyOrNull(max)) {
            LogUtils.showToast(this, desc + "上限未获取，请稍后重试");
            return false;
        }
        // BigDecimal compares the digit strings numerically, so "0990" and "990" are equal. An
        // amount equal to the limit is accepted.
        BigDecimal maxlimit = new BigDecimal(max);
        BigDecimal inputvalue = new BigDecimal(money);
        if (inputvalue.compareTo(maxlimit) > 0) {
            LogUtils.showToast(this, desc + getResources().getString(R.string.money_is_over_limit));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检验列表是否合法
     */
    public boolean checkList() {
        // Stops at the first row that fails, so one toast names that tier. Row i is limited by
        // mRewardList's returnAmount at the same index.
        for (int i = 0; i < tempRewardList.size(); i++) {
            if (!checkInput(tempRewardList.get(i).getReturnValue(), tempRewardList.get(i).getRewardText())) {
                return false;
            }
            if (!checkQualified(tempRewardList.get(i).getReturnAmount(), mRewardList.get(i).getReturnAmount(), tempRewardList.get(i).getRewardText())) {
                return false;
            }
        }
        return true;
    }

    public String packRule() {
        // Clearing stops repeated submits from adding the same rows twice.
        termCashRuleList.clear();
        for (int i = 0; i < tempRewardList.size(); i++) {
            TermCashRuleInfo mAgentBean = new TermCashRuleInfo();
            mAgentBean.setReturnAmount(tempRewardList.get(i).getReturnAmount());
            mAgentBean.setRewardDay(tempRewardList.get(i).getRewardDay());
            mAgentBean.setTradeAmount(tempRewardList.get(i).getTradeAmount());
            termCashRuleList.add(mAgentBean);
        }
        String strJson;
        Gson gson = new Gson();
        // Produces a JSON array with returnAmount, rewardDay and tradeAmount for each tier, in row
        // order. The display text and raw input are left out.
        strJson = gson.toJson(termCashRuleList);
        return strJson;
    }

}

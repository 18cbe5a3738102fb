/*
 * Shows the terminal cash-back template for the current branch and lets the user switch between
 * the deposit and no-deposit variants. Each tab click stores ruletype as "1" or "0", resets
 * currpage to 1, requests the template for that branch id and restyles both tabs. The reply
 * arrives in doAfterRequestJsonSuccess, which fills the detail views and builds the rule and
 * description text from the trade reward list. ruletype is shared between the click handlers and
 * the reply handler, which reads it again to set the deposit row.
 */
package com.symevan.benefitcode.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.FRActiveDetailQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.utils.MoneyEncoder;

/**
 * 终端返现
 */
public abstract class TermCashPresenter extends BaseUIActivity {

    public String agentbranchid;
    public String agentname;

    // 状态
    public String ruletype = "1";//1:有押金返现，0：无押金返现
    /**
     * Holds the last parsed reply and is overwritten by every FRActiveDetailQuery.Rsp reply, even
     * a null one.
     */
    public FRActiveDetailQuery mFRActiveDetailQuery;
    // 当前 page
    public int currpage = 1;

    @BindView(R.id.tv_has_deposit)
    public TextView tv_has_deposit;//有押金
    @BindView(R.id.tv_no_deposit)
    public TextView tv_no_deposit;//无押金
    @BindView(R.id.iv_type)
    TextView iv_type;//机具类型
    @BindView(R.id.iv_if_deposit)
    TextView iv_if_deposit;//是否有押金 新增
    @BindView(R.id.lin_deposit)
    LinearLayout lin_deposit;//收代理押金 显示隐藏的控件
    @BindView(R.id.iv_despoit)
    TextView iv_despoit;//押金
    @BindView(R.id.lin_user_cash)
    LinearLayout lin_user_cash;//用户激活返现 显示隐藏的控件
    @BindView(R.id.tv_vlaue)
    TextView tv_vlaue;//面值
    @BindView(R.id.tv_count)
    TextView tv_count;//数量
    @BindView(R.id.tv_date)
    TextView tv_date;//有效期
    @BindView(R.id.lin_agent_cash)
    LinearLayout lin_agent_cash;//代理返现
    @BindView(R.id.iv_cash)
    TextView iv_cash;//返现
    @BindView(R.id.iv_daily)
    TextView iv_daily;//日组
    @BindView(R.id.iv_term)
    TextView iv_term;//期限
    @BindView(R.id.lin_agent_rule)
    LinearLayout lin_agent_rule;//代理交易规则
    @BindView(R.id.tv_rule)
    TextView tv_rule;//规则
    @BindView(R.id.tv_desc)
    TextView tv_desc;//描述
    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;
    @BindView(R.id.lin_cash_top)
    public LinearLayout lin_cash_top;
    @BindView(R.id.lin_cash_content)
    public LinearLayout lin_cash_content;

    /**
     * Deposit tab: shows the deposit row at once, before any reply arrives, and restarts from page
     * 1 so the request always starts at the first page.
     */
    @OnClick(R.id.tv_has_deposit)
    void toHasdeposit() {
        ruletype = "1";
        lin_deposit.setVisibility(View.VISIBLE);
        currpage = 1;
        // currpage + "" turns the page number into the string the request takes, so 1 becomes "1".
        getTermCashTemplate(QtpayAppData.getInstance(this).getBranchId(), currpage + "", ruletype);
        // The clicked tab goes first, because initTextView styles its first argument as selected
        // and its second as unselected.
        initTextView(tv_has_deposit, tv_no_deposit);
    }

    /**
     * Same steps as the deposit tab, but with ruletype "0" and the deposit row hidden.
     */
    @OnClick(R.id.tv_no_deposit)
    void toNodeposit() {
        ruletype = "0";
        lin_deposit.setVisibility(View.GONE);
        currpage = 1;
        getTermCashTemplate(QtpayAppData.getInstance(this).getBranchId(), currpage + "", ruletype);
        initTextView(tv_no_deposit, tv_has_deposit);
    }

    //选择显示 signtabs
    private void initTextView(TextView tv_select, TextView tv_unselect) {
        // The selected tab gets the blue shape with white text and the other gets the gray shape
        // with gray text, so only one tab looks active.
        tv_select.setBackgroundResource(R.drawable.shape_btn_blue);
        tv_select.setTextColor(getResources().getColor(R.color.white));
        tv_unselect.setBackgroundResource(R.drawable.shape_btn_gray);
        tv_unselect.setTextColor(getResources().getColor(R.color.app_tv_gray));
    }

    /**
     * 获取终端返现模版接口
     */
    public void getTermCashTemplate(String userBranchId,String currpage, String ruletype) {
        // Builds the request body from the branch id, page and rule type and names
        // FRActiveDetailQuery as the reply type; the handler below acts only on replies whose
        // application is FRActiveDetailQuery.Rsp.
        promptJson(RequestJsonUtils.getInstance(this).frActiveDetailQuery(userBranchId,currpage,ruletype), FRActiveDetailQuery.class);
    }


    @Override
    protected void doAfterRequestJsonSuccess(String application,
                                             NetData result) {
        // The base handling runs first; any other application name gets nothing more from this
        // method.
        super.doAfterRequestJsonSuccess(application, result);
        if ("FRActiveDetailQuery.Rsp".equals(application)) {//终端返现
            mFRActiveDetailQuery = (FRActiveDetailQuery) result;
            if (mFRActiveDetailQuery != null) {
                FRActiveDetailQuery.DataBean datas = mFRActiveDetailQuery.getData();
                if (datas != null) {
                    // The template views are filled only when a result bean exists, but the trade
                    // reward list below is still handled when it is absent.
                    if (mFRActiveDetailQuery.getData().getResultBean() != null) {
                        iv_type.setText(datas.getResultBean().getTerminalType());

                        // Reads the ruletype field rather than the reply, so the deposit row
                        // follows whichever tab is selected when the reply is handled.
                        if ("1".equals(ruletype)) {//有押金
                            iv_if_deposit.setText("是");
                            lin_deposit.setVisibility(View.VISIBLE);
                        } else {//无押金
                            iv_if_deposit.setText("否");
                            lin_deposit.setVisibility(View.GONE);
                        }
                        // Money values pass through MoneyEncoder.decodeFormat with the "￥" sign
                        // removed, so if decodeFormat yields "￥20.00" the view shows "20.00".
                        iv_despoit.setText(MoneyEncoder.decodeFormat(datas.getResultBean().getTerminalAmount()).replace("￥", ""));
                        iv_cash.setText(MoneyEncoder.decodeFormat(datas.getResultBean().getActiveReturnAmount()).replace("￥", ""));
                        iv_daily.setText(MoneyEncoder.decodeFormat(datas.getResultBean().getDailySettleAmount()).replace("￥", ""));
                        // Day counts get the "天" suffix, so a return day of 30 shows "30天".
                        iv_term.setText(datas.getResultBean().getReturnDay() + "天");
                        // 用户激活返现
                        if ("1".equals(datas.getResultBean().getActiveRewardStatus())) {//活返现开关，1 打开0 关闭
                            lin_user_cash.setVisibility(View.VISIBLE);
                        } else {
                            lin_user_cash.setVisibility(View.GONE);
                        }
                        tv_vlaue.setText(MoneyEncoder.decodeFormat(datas.getResultBean().getCouponsAmount()).replace("￥", ""));
                        tv_count.setText(datas.getResultBean().getCouponsNumber());
                        tv_date.setText(datas.getResultBean().getCouponsDay() + "天");

                        //是否开启返现交易规则  cashReturnRule 0 ：关闭；1 ：打开
                        if ("1".equals(datas.getResultBean().getCashReturnRule())) {
                            // A cashReturnRule of "1" hides both no-data layouts and shows the top
                            // and content panels.
                            nodata_layout.setVisibility(View.GONE);
                            lin_nodata.setVisibility(View.GONE);
                            lin_cash_top.setVisibility(View.VISIBLE);
                            lin_cash_content.setVisibility(View.VISIBLE);
                        } else {
                            // Any other value, null included, shows both no-data layouts and the
                            // top panel but hides the content panel.
                            nodata_layout.setVisibility(View.VISIBLE);
                            lin_nodata.setVisibility(View.VISIBLE);
                            lin_cash_top.setVisibility(View.VISIBLE);
                            lin_cash_content.setVisibility(View.GONE);
                        }

                    }

                    // Runs whenever data exists. The rule and description texts are built side by
                    // side, one line per reward, so line n of tv_rule matches line n of tv_desc.
                    if (mFRActiveDetailQuery.getData().getTradeRewardList() != null && mFRActiveDetailQuery.getData().getTradeRewardList().size() > 0) {
                        // 规则 描述
                        StringBuilder mTempRule = new StringBuilder();
                        StringBuilder mTempDesc = new StringBuilder();

                        for (int i = 0; i < mFRActiveDetailQuery.getData().getTradeRewardList().size(); i++) {
                            mTempRule.append(mFRActiveDetailQuery.getData().getTradeRewardList().get(i).getRewardText());

                            // Each rule line has the form text(days天/amount元). A reward with text
                            // "A", 15 days and an amount formatted as "￥500.00" gives
                            // "A(15天/500.00元)" and then a newline.
                            mTempRule.append("(").append(mFRActiveDetailQuery.getData().getTradeRewardList().get(i).getRewardDay() + "天");

                            mTempRule.append("/").append(MoneyEncoder.decodeFormat(mFRActiveDetailQuery.getData().getTradeRewardList().get(i).getTradeAmount()).replace("￥", "") + "元");
                            mTempRule.append(")").append("\n");

                            // The description line holds only the formatted return amount, with
                            // its sign removed.
                            mTempDesc.append(MoneyEncoder.decodeFormat(mFRActiveDetailQuery.getData().getTradeRewardList().get(i).getReturnAmount()).replace("￥", "")).append("\n");
                        }
                        tv_rule.setText(mTempRule);
                        tv_desc.setText(mTempDesc);
                        lin_agent_rule.setVisibility(View.VISIBLE);
                    } else {
                        // A null or empty list shows "空" as the rule, clears the description and
                        // hides the rule section.
                        tv_rule.setText("空");
                        tv_desc.setText("");
                        lin_agent_rule.setVisibility(View.GONE);
                    }


                }
            }
        }
    }
}

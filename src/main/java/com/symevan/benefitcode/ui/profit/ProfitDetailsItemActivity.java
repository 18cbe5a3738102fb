/*
 * Detail screen for one profit-sharing record, received from the month list as a serializable
 * extra named item. onCreate inflates the layout, binds the views with ButterKnife and then fills
 * each field from the record. When no extra is present, only the title is set and every field
 * keeps the text from its layout.
 */
package com.symevan.benefitcode.ui.profit;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.ProfileDetailsDataBean;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.StringUtils;

import java.io.Serializable;

public class ProfitDetailsItemActivity extends BaseUIActivity {

    @BindView(R.id.details_date)
    TextView details_date;
    @BindView(R.id.details_fee)
    TextView details_fee;
    @BindView(R.id.details_money)
    TextView details_money;
    @BindView(R.id.details_my_profit)
    TextView details_my_profit;
    @BindView(R.id.details_sub_branch_name)
    TextView details_sub_branch_name;
    @BindView(R.id.details_sub_profit)
    TextView details_sub_profit;
    @BindView(R.id.details_terminal_number)
    TextView details_terminal_number;
    @BindView(R.id.details_item_4)
    TextView details_item_4;
    @BindView(R.id.details_terminal_type)
    TextView details_terminal_type;
    @BindView(R.id.details_time)
    TextView details_time;
    @BindView(R.id.details_total_profit)
    TextView details_total_profit;
    @BindView(R.id.details_total_profit_money)
    TextView details_total_profit_money;

    ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean monthdataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_details_item);
        // Binding must follow setContentView and come before initView, because the bound fields
        // stay null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setTitleLeftBack();
        setTitleName("分润明细");
        Serializable serializable = IntentDataUtils.getSerializableData(getIntent(), "item");

        if (serializable != null) {
            // The extra is cast straight to MonthdataBean, which matches what
            // ProfitDetailsActivity puts under the key item.
            monthdataBean = (ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean) serializable;
            details_date.setText(monthdataBean.getTradeDate());    //交易日期
            // An amount equal to zero is shown as the literal 0.00 without going through
            // transferRateFee. Any other value is passed to transferRateFee with a scale argument
            // of 2. The same rule holds for the trade amount, own profit and subordinate profit
            // below.
            if (Double.valueOf(monthdataBean.getRateAmount())!=0) {
                details_fee.setText(StringUtils.transferRateFee(monthdataBean.getRateAmount(), 2)); //总手续费
            }else {
                details_fee.setText("0.00");
            }
            if (Double.valueOf(monthdataBean.getTradeAmount())!=0) {
                details_money.setText(StringUtils.transferRateFee(monthdataBean.getTradeAmount(), 2));
            }else {
                details_money.setText("0.00");
            }
            if (Double.valueOf(monthdataBean.getProfitAmount())!=0) {
                details_my_profit.setText(StringUtils.transferRateFee(monthdataBean.getProfitAmount(), 2));
            }else {
                details_my_profit.setText("0.00");
            }
            details_sub_branch_name.setText(monthdataBean.getBranchName());
            if (Double.valueOf(monthdataBean.getSubordinateFr())!=0) {
                details_sub_profit.setText(StringUtils.transferRateFee(monthdataBean.getSubordinateFr(), 2));
            }else {
                details_sub_profit.setText("0.00");
            }
            details_terminal_number.setText(monthdataBean.getPsamId());

            String terminalType = monthdataBean.getTerminalType(); //终端类型
            // Only the terminal type 0 counts as the own branch and direct. Any other value,
            // including null, gets the subordinate-branch and non-direct labels.
            if ("0".equals(terminalType)) {
                details_item_4.setText("本级机构");
                details_terminal_type.setText("直属");
            } else {
                details_item_4.setText("下级机构");
                details_terminal_type.setText("非直属");
            }


            details_time.setText(monthdataBean.getTradeTime()); //交易时间

            // A positive total gets an added plus sign in details_total_profit, while
            // details_total_profit_money shows it without that sign. A negative total is shown as
            // formatted in both views, and zero shows +0.00 and 0.00.
            if (Double.valueOf(monthdataBean.getFrTotalAmount()) > 0) {
                details_total_profit.setText("+" + StringUtils.transferRateFee(monthdataBean.getFrTotalAmount(), 2));
                details_total_profit_money.setText(StringUtils.transferRateFee(monthdataBean.getFrTotalAmount(), 2));
            } else if (Double.valueOf(monthdataBean.getFrTotalAmount()) < 0) {
                details_total_profit.setText(StringUtils.transferRateFee(monthdataBean.getFrTotalAmount(), 2));
                details_total_profit_money.setText(StringUtils.transferRateFee(monthdataBean.getFrTotalAmount(), 2));
            } else {
                details_total_profit.setText("+0.00");
                details_total_profit_money.setText("0.00");
            }
        }
    }


}

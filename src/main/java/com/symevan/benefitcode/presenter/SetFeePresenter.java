/*
 * Backs the fee-setting screens for agent profit costs and terminal rates by requesting limits,
 * validating entries and submitting them. getCostLimit or getFeeLimit starts a request;
 * doAfterRequestSuccess turns the reply into SetRateInfo rows in rateList and passes them to
 * doRefreshRateList. checkvalue and calculateRate then check or change those rows against each
 * row's limits and step. packCost or packTermCost serialize rateList for setCost or setFee, and a
 * successful submit opens a result screen through jumpToSucced. rateList and the BigDecimal
 * scratch fields are shared by all of these methods.
 */
package com.symevan.benefitcode.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.RateFixInfo;
import com.symevan.benefitcode.bean.SetRateInfo;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.bean.TermInfo;
import com.symevan.benefitcode.model.GetCostDefaultAndMax;
import com.symevan.benefitcode.model.SetProfitCost;
import com.symevan.benefitcode.model.SetTermRateFinalConfirm;
import com.symevan.benefitcode.model.SetTermRatePermCheck;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.templatemanagement.SetTemplateSuccess;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep3;
import com.symevan.benefitcode.utils.Arith;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Subclasses supply the views by overriding doRefreshRateList and doRefreshSwitch; both do nothing
 * here.
 */
public class SetFeePresenter  extends BaseUIActivity{
    /**
     * One row per business type, holding its default, max, min and step for both percent and fixed
     * values. It is rebuilt by doAfterRequestSuccess, edited in place by calculateRate and
     * changListValue, and read by the pack methods.
     */
    protected ArrayList<SetRateInfo> rateList=new ArrayList<SetRateInfo>();
    /**
     * Scratch list for packCost, cleared on each call.
     */
    protected ArrayList<RateFixInfo> rateFixList=new ArrayList<RateFixInfo>();
    /**
     * Scratch list for packTermCost, cleared on each call.
     */
    protected ArrayList<TermInfo> termList=new ArrayList<TermInfo>();
    /**
     * Both daily-settle flags are copied from the cost-limit reply and passed to doRefreshSwitch.
     */
    protected String isSetDaily;
    protected String ifSetDailySettle;
    private String islast="";
    private GetCostDefaultAndMax mCostDefaultAndMax;
    private SetProfitCost mSetProfitCost;
    private SetTermRateFinalConfirm mSetTermRateFinalConfirm;
    private SetTermRatePermCheck mSetTermRatePermCheck;
    private ArrayList<TemplateBean> templateList=new ArrayList<TemplateBean>();
    private ArrayList<AgentBean> tempAgentList=new ArrayList<AgentBean>();
    /**
     * The BigDecimal fields are scratch values that checkvalue and calculateRate overwrite on each
     * call, so they hold only the most recent call's numbers.
     */
    BigDecimal vMax;
    BigDecimal tempValue;
    BigDecimal vMin;
    BigDecimal vDefault;
    BigDecimal defaultValue;
    BigDecimal vStep;

    /**
     * GetCostDefaultAndMax.class is the type that the GetCostDefaultAndMax.Rsp branch of
     * doAfterRequestSuccess casts its data to, so the reply fills rateList with cost rows.
     */
    protected void getCostLimit(String profitModelId,  String subId) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).getCostDefaultAndMax(profitModelId, subId), GetCostDefaultAndMax.class);
    }


    /**
     * json is expected to come from packCost. The SetProfitCost.Rsp branch only opens the cost
     * success screen.
     */
    protected void setCost(String profitModelId,  String subId,String dailySettleStatus,String json) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).setProfitCost(profitModelId, subId, dailySettleStatus,json), SetProfitCost.class);
    }


    /**
     * The SetTermRatePermCheck.Rsp branch fills rateList with terminal rows, so this is the
     * terminal counterpart of getCostLimit.
     */
    protected void getFeeLimit(String branchId,  String downAgencyId) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).getTermRatePermCheck(branchId, downAgencyId), SetTermRatePermCheck.class);
    }


    /**
     * json is expected to come from packTermCost. startNum, endNum and count are passed through
     * unchanged, and the SetTermRateFinalConfirm.Rsp branch opens TerminalSetRateStep3.
     */
    protected void setFee(String branchId,  String startNum,String endNum,String count,String json) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).setTermRateFinalConfirm(branchId, startNum, endNum,count,json), SetTermRateFinalConfirm.class);
    }


    /**
     * Returns true only when valuedefault is non-empty, lies within valuemin to valuemax
     * inclusive, and either step is "0" or Arith.isdivRemainder accepts it. Any other outcome
     * shows at most one toast and returns false. type selects the wording, "COST" or "TERMFEE",
     * and feetype selects "rate" or "fix". If neither matches, the result is still false, but no
     * toast is shown.
     */
    public boolean checkvalue(String type, String feetype, String Businessname, String valuedefault, String valuemax, String valuemin, String step) {
        boolean isgood = false;
        // An empty value fails before any parsing, so valuemax and valuemin are not touched in
        // this case.
        if (TextUtils.isEmpty(valuedefault)) {
            if ("COST".equals(type)) {
                if ("rate".equals(feetype)) {
                    LogUtil.showToast(getApplicationContext(), Businessname + "的成本值不能为空");
                } else if ("fix".equals(feetype)) {
                    LogUtil.showToast(getApplicationContext(), Businessname + "的单笔值不能为空");
                }
            } else if ("TERMFEE".equals(type)) {
                if ("rate".equals(feetype)) {
                    LogUtil.showToast(getApplicationContext(), Businessname + "的费率不能为空");
                } else if ("fix".equals(feetype)) {
                    LogUtil.showToast(getApplicationContext(), Businessname + "的单笔值不能为空");
                }
            }

        } else {
            // new BigDecimal throws NumberFormatException on a non-numeric or empty limit, and
            // that exception is not caught here.
            vMax = new BigDecimal(valuemax);
            vMin = new BigDecimal(valuemin);
            vDefault = new BigDecimal(valuedefault);
            // The bounds are inclusive. With max 0.60 and min 0.50, a value of 0.60 passes this
            // check and the next one, while 0.61 fails here.
            if (vDefault.compareTo(vMax) > 0) {
                if ("COST".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(valuemax)) + "的成本值");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(valuemax)) + "的单笔值");
                    }
                } else if ("TERMFEE".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(valuemax)) + "的费率");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(valuemax)) + "的单笔值");
                    }
                }
            } else if (vDefault.compareTo(vMin) < 0) {
                if ("COST".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(valuemin)) + "的成本值");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(valuemin)) + "的单笔值");
                    }
                } else if ("TERMFEE".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(valuemin)) + "的费率");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), Businessname + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(valuemin)) + "的单笔值");
                    }
                }
            } else {
                try {
                    // A step of exactly "0" skips the step check. Because this is a string
                    // comparison, "0.00" still goes to Arith.isdivRemainder.
                    if ("0".equals(step) || Arith.isdivRemainder(valuedefault, step)) {
                        isgood = true;
                    } else {
                        if ("rate".equals(feetype)) {
                            LogUtil.showToast(getApplicationContext(), Businessname + "请以最小单位规范填写数值 百分比最小单位为" +  Arith.getPrettyNumber(StringUtils.formatRateFee(step)));
                        } else if ("fix".equals(feetype)) {
                            LogUtil.showToast(getApplicationContext(), Businessname + "请以最小单位规范填写数值 最小单位为" + Arith.getPrettyNumber(StringUtils.formatRateFix(step)));
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
        return isgood;
    }

    /**
     * Writes into the percent or fixed field according to feetype, then refreshes with
     * isChangFormat true. Any other feetype leaves the row unchanged but still refreshes. Indexes
     * outside rateList throw.
     */
    private void changList(String feetype, int i, String defaultvalue) {
        if ("rate".equals(feetype)) {
            rateList.get(i).setPercentDeafult(defaultvalue);
        } else if ("fix".equals(feetype)) {
            rateList.get(i).setFixedValueDefault(defaultvalue);
        }
        doRefreshRateList(rateList, true);
    }

    /**
     * Same update as changList, but the refresh passes isChangFormat false.
     */
    protected void changListValue(String feetype, int i, String defaultvalue) {
        if ("rate".equals(feetype)) {
            rateList.get(i).setPercentDeafult(defaultvalue);
        } else if ("fix".equals(feetype)) {
            rateList.get(i).setFixedValueDefault(defaultvalue);
        }
        doRefreshRateList(rateList, false);
    }


    /**
     * Steps row i up ("add") or down ("minus") by step, or with any other calculatetype applies
     * Currentvalue directly. A result that passes its bound check is written through changList.
     * When the bound is crossed, only a toast appears, and the toast quotes row i's stored limits,
     * not the percentMax and percentMin arguments.
     */
    public void calculateRate(String type, String feetype, String calculatetype, int i, String value, String step, String percentMax, String percentMin, String Currentvalue) {
        // An empty field counts as zero, so "add" starts from 0 plus step.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        vMax = new BigDecimal(percentMax);
        vMin = new BigDecimal(percentMin);
        vDefault = new BigDecimal(value);
        vStep = new BigDecimal(step);
        // The bound check compares what Arith.Decimaladd returns against vMax. For example, if it
        // returns 0.61 and percentMax is "0.60", compareTo is positive, so a toast appears and the
        // row keeps its old value.
        if ("add".equals(calculatetype)) {
            tempValue = Arith.Decimaladd(value, step);
            if (tempValue.compareTo(vMax) > 0) {
                if ("COST".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMax())) + "的成本值");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMax())) + "的单笔值");
                    }
                } else if ("TERMFEE".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMax())) + "的费率");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入小于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMax())) + "的单笔值");
                    }
                }
            } else {
                // The new value is stored through BigDecimal.toString, so its scale follows
                // whatever the Arith helper returned.
                defaultValue = tempValue;
                changList(feetype, i, defaultValue.toString());
            }
        } else if ("minus".equals(calculatetype)) {
            tempValue = Arith.Decimalsub(value, step);
            if (tempValue.compareTo(vMin) < 0) {
                if ("COST".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMin())) + "的成本值");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMin())) + "的单笔值");
                    }
                } else if ("TERMFEE".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMin())) + "的费率");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMin())) + "的单笔值");
                    }
                }
            } else {
                defaultValue = tempValue;
                changList(feetype, i, defaultValue.toString());
            }
        } else {
            // Direct entry parses Currentvalue, not value, so Currentvalue must be numeric or
            // BigDecimal throws.
            tempValue = new BigDecimal(Currentvalue);
            // Here the value is compared only with vMin, and the toast wording is chosen by
            // lowercase "cost" or "terminal". Any other type shows no toast, but the value below
            // vMin is still not applied.
            if (tempValue.compareTo(vMin) < 0) {
                if ("cost".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMin())) + "的成本值");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMin())) + "的单笔值");
                    }
                } else if ("terminal".equals(type)) {
                    if ("rate".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFee(rateList.get(i).getPercentMin())) + "的费率");
                    } else if ("fix".equals(feetype)) {
                        LogUtil.showToast(getApplicationContext(), rateList.get(i).getRate_hint() + "请输入大于或等于" + Arith.getPrettyNumber(StringUtils.formatRateFix(rateList.get(i).getFixedValueMin())) + "的单笔值");
                    }
                }
            } else {
                defaultValue = tempValue;
                changList(feetype, i, defaultValue.toString());
            }
        }
    }

    /**
     * Both targets get searchtype "0". A type other than "cost" or "terminal" starts nothing.
     */
    public void jumpToSucced(String type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchtype", "0");
        if ("cost".equals(type)) {
            startBaseActivity(SetTemplateSuccess.class, mBundle);
        } else if ("terminal".equals(type)) {
            startBaseActivity(TerminalSetRateStep3.class, mBundle);
        }
    }

    @Override
    protected void doAfterRequestSuccess(String apiName, Object data) {
        // The base class handles the reply first; the branches below then dispatch on the reply's
        // api name.
        super.doAfterRequestSuccess(apiName, data);
        if ("GetCostDefaultAndMax.Rsp".equals(apiName)) {
            mCostDefaultAndMax = (GetCostDefaultAndMax) data;
            if (mCostDefaultAndMax != null) {
                GetCostDefaultAndMax.DataBean bean = mCostDefaultAndMax.getData();
                if (bean != null) {
                    // The switch is refreshed only when the reply carries a result bean, so the
                    // flags keep their earlier values otherwise.
                    if (mCostDefaultAndMax.getData().getResultBean() != null) {
                        isSetDaily = mCostDefaultAndMax.getData().getResultBean().getDailySettleStatus();
                        ifSetDailySettle = mCostDefaultAndMax.getData().getResultBean().getIfSetDailySettle();
                        doRefreshSwitch(isSetDaily, ifSetDailySettle);
                    }
                    // Old rows are cleared only when the new list has entries, so an empty or null
                    // list keeps the previous rows on screen.
                    if (mCostDefaultAndMax.getData().getResultList() != null && mCostDefaultAndMax.getData().getResultList().size() > 0) {
                        rateList.clear();
                    }

                    // The null check sits in the loop condition, so a null list runs zero
                    // iterations instead of throwing.
                    for (int i = 0; mCostDefaultAndMax.getData().getResultList() != null && i < mCostDefaultAndMax.getData().getResultList().size(); i++) {
                        SetRateInfo mAgentBean = new SetRateInfo();
                        mAgentBean.setRate_hint(mCostDefaultAndMax.getData().getResultList().get(i).getBusinessName());
                        mAgentBean.setRate_hint_id(mCostDefaultAndMax.getData().getResultList().get(i).getBusinessType());
                        mAgentBean.setPercentDeafult(mCostDefaultAndMax.getData().getResultList().get(i).getDefaultCostRate());
                        mAgentBean.setPercentMax(mCostDefaultAndMax.getData().getResultList().get(i).getCostMaxRate());
                        // The minimum comes from getCostRate and the maximum from getCostMaxRate.
                        // The same pairing is used for the fixed values below.
                        mAgentBean.setPercentMin(mCostDefaultAndMax.getData().getResultList().get(i).getCostRate());
                        mAgentBean.setRateStep(mCostDefaultAndMax.getData().getResultList().get(i).getRateMinScale());
                        mAgentBean.setFixedValueDefault(mCostDefaultAndMax.getData().getResultList().get(i).getDefaultCostFix());
                        mAgentBean.setFixedValueMax(mCostDefaultAndMax.getData().getResultList().get(i).getCostMaxFix());
                        mAgentBean.setFixedValueMin(mCostDefaultAndMax.getData().getResultList().get(i).getCostFix());
                        mAgentBean.setFixStep(mCostDefaultAndMax.getData().getResultList().get(i).getFixMinScala());
                        mAgentBean.setStatus(mCostDefaultAndMax.getData().getResultList().get(i).getStatus());
                        mAgentBean.setWatchStatus(mCostDefaultAndMax.getData().getResultList().get(i).getWatchStatus());
                        mAgentBean.setWordDesc(mCostDefaultAndMax.getData().getResultList().get(i).getWordDesc());
                        mAgentBean.setButtonContorl(mCostDefaultAndMax.getData().getResultList().get(i).getButtonContorl());
                        rateList.add(mAgentBean);

                    }
                    // The refresh runs even when no rows were added, which redraws the kept rows.
                    doRefreshRateList(rateList, true);
                }
            }
        } else if ("SetTermRatePermCheck.Rsp".equals(apiName)) {
            mSetTermRatePermCheck = (SetTermRatePermCheck) data;
            if (mSetTermRatePermCheck != null) {
                SetTermRatePermCheck.DataBean bean = mSetTermRatePermCheck.getData();
                if (bean != null) {

                    // Same keep-on-empty rule as the cost branch.
                    if (mSetTermRatePermCheck.getData().getResultList() != null && mSetTermRatePermCheck.getData().getResultList().size() > 0) {
                        rateList.clear();
                    }

                    for (int i = 0; mSetTermRatePermCheck.getData().getResultList() != null && i < mSetTermRatePermCheck.getData().getResultList().size(); i++) {
                        SetRateInfo mAgentBean = new SetRateInfo();
                        mAgentBean.setRate_hint(mSetTermRatePermCheck.getData().getResultList().get(i).getBusinessName());
                        mAgentBean.setRate_hint_id(mSetTermRatePermCheck.getData().getResultList().get(i).getBusinessType());
                        mAgentBean.setPercentDeafult(mSetTermRatePermCheck.getData().getResultList().get(i).getTermRate());
                        mAgentBean.setPercentMax(mSetTermRatePermCheck.getData().getResultList().get(i).getTermMaxRate());
                        mAgentBean.setPercentMin(mSetTermRatePermCheck.getData().getResultList().get(i).getTermMinRate());
                        mAgentBean.setRateStep(mSetTermRatePermCheck.getData().getResultList().get(i).getMinRateScale());
                        mAgentBean.setFixedValueDefault(mSetTermRatePermCheck.getData().getResultList().get(i).getTermFix());
                        mAgentBean.setFixedValueMax(mSetTermRatePermCheck.getData().getResultList().get(i).getTermMaxFix());
                        mAgentBean.setFixedValueMin(mSetTermRatePermCheck.getData().getResultList().get(i).getTermMinFix());
                        mAgentBean.setFixStep(mSetTermRatePermCheck.getData().getResultList().get(i).getMinFixScale());
                        mAgentBean.setStatus(mSetTermRatePermCheck.getData().getResultList().get(i).getStatus());
                        // Terminal rows leave watchStatus, wordDesc and buttonContorl unset,
                        // unlike cost rows.
                        rateList.add(mAgentBean);

                    }
                    doRefreshRateList(rateList, true);

                }
            }
        } else if ("SetProfitCost.Rsp".equals(apiName)) {
            jumpToSucced("cost");
        } else if ("SetTermRateFinalConfirm.Rsp".equals(apiName)) {
            jumpToSucced("terminal");
        }

    }

    // Hook for subclasses to redraw the rate list.
    protected void doRefreshRateList(ArrayList<SetRateInfo> rateList, boolean isChangFormat) {
    }

    // Hook for subclasses to update the daily-settle switch.
    protected void doRefreshSwitch(String isStart, String ifSetDailySettle) {
    }

    /**
     * Builds the JSON for setCost from each row's current values: businessType, costRate and
     * costFix. The rateFixList field is emptied first, so each request holds only the current rows.
     */
    public String packCost() {
        rateFixList.clear();
        // Each entry copies the row's current percent and fixed defaults, which are the values
        // calculateRate and changListValue have written.
        for (int i = 0; i < rateList.size(); i++) {
            RateFixInfo mAgentBean = new RateFixInfo();
            mAgentBean.setBusinessType(rateList.get(i).getRate_hint_id());
            mAgentBean.setCostRate(rateList.get(i).getPercentDeafult());
            mAgentBean.setCostFix(rateList.get(i).getFixedValueDefault());
            rateFixList.add(mAgentBean);
        }

        // Gson serializes the whole list as a JSON array in rateList order, so an empty rateList
        // yields "[]".
        Gson gson = new Gson();
        return gson.toJson(rateFixList);

    }

    /**
     * Terminal counterpart of packCost, producing businessType, termRate and termFix for setFee.
     * The termList field is emptied first, so each request holds only the current rows.
     */
    public String packTermCost() {
        termList.clear();
        // Rows are read in the same order and with the same source fields as in packCost; only the
        // target type differs.
        for (int i = 0; i < rateList.size(); i++) {
            TermInfo mTermInfo = new TermInfo();
            mTermInfo.setBusinessType(rateList.get(i).getRate_hint_id());
            mTermInfo.setTermRate(rateList.get(i).getPercentDeafult());
            mTermInfo.setTermFix(rateList.get(i).getFixedValueDefault());
            termList.add(mTermInfo);
        }

        Gson gson = new Gson();
        return gson.toJson(termList);
    }

}

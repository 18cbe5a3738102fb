/*
 * Sends three queries for a branch: its fee template, the branches below it page by page, and its
 * past templates page by page. doAfterRequestSuccess first runs the base handling and then
 * dispatches on the reply name. It copies the needed fields of each row into TemplateBean,
 * AgentBean or ManagementHistoryInfo objects and passes the result to a refresh method. The paging
 * flags islast and islastOld are copied from the replies for subclasses to read, and subclasses
 * fill in doRefreshHistory to show past templates.
 */
package com.symevan.benefitcode.presenter;

import android.os.Bundle;

import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.ManagementHistoryInfo;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.model.FRTemplateQuery;
import com.symevan.benefitcode.model.GetOldFrTemplate;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.search.Search;

import java.util.ArrayList;

public abstract class TemplateManagementPresenter extends BaseUIActivity {
    private FRTemplateQuery mFRTemplateQuery;
    private FRBelowBranchQuery mFRBelowBranchQuery;
    private GetOldFrTemplate mGetOldFrTemplate;
    /**
     * Last-page flag from the latest below-branch reply, copied as-is.
     */
    protected String islast = "";
    /**
     * The same kind of flag, taken from the latest past-template reply.
     */
    protected String islastOld = "";
    private ArrayList<TemplateBean> templateList = new ArrayList<TemplateBean>();
    /**
     * Keeps every agent page received, because each reply is appended and nothing here clears it.
     */
    private ArrayList<AgentBean> agentList = new ArrayList<AgentBean>();
    private ArrayList<AgentBean> tempAgentList = new ArrayList<AgentBean>();
    /**
     * Not filled by this class; only tempHistoryList is refreshed from the replies.
     */
    protected ArrayList<ManagementHistoryInfo> historyList = new ArrayList<ManagementHistoryInfo>();
    protected ArrayList<ManagementHistoryInfo> tempHistoryList = new ArrayList<ManagementHistoryInfo>();

    /**
     * Opens Search with searchtype "0"; jumpToSearch and jumpToSetFee below build the same bundle
     * and open the same screen.
     */
    public void jumpToHistoryTemplate() {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchtype", "0");
        startBaseActivity(Search.class, mBundle);
    }

    public void jumpToSearch() {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchtype", "0");
        startBaseActivity(Search.class, mBundle);
    }

    protected void jumpToSetFee() {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchtype", "0");
        startBaseActivity(Search.class, mBundle);
    }

    protected void getTemplate(String branchid) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).frTemplateQuery(branchid),
                FRTemplateQuery.class);
    }

    protected void getAgentList(String branchId, String searchType, String page, String keyword, String month,
                                String termType) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).frBelowBranchQuery(branchId, searchType, page, keyword, month, termType), FRBelowBranchQuery.class);
    }

    /**
     * The reply is parsed as GetOldFrTemplate and handled under "GetOldFrTemplate.Rsp".
     */
    protected void getTemplateList(String branchid, String page) {
        promptJson(RequestJsonUtils.getInstance(getApplicationContext()).frTemplateListQuery(branchid, page),
                GetOldFrTemplate.class);
    }

    @Override
    protected void doAfterRequestSuccess(String application, Object resultData) {
        super.doAfterRequestSuccess(application, resultData);
        if ("FRTemplateQuery.Rsp".equals(application)) {
            mFRTemplateQuery = (FRTemplateQuery) resultData;
            if (mFRTemplateQuery != null) {
                FRTemplateQuery.DataBean data = mFRTemplateQuery.getData();
                if (data != null && mFRTemplateQuery.getData().getResultBean() != null) {
                    // A missing or empty list leaves templateList unchanged and skips the refresh,
                    // so the earlier template stays in place.
                    if (mFRTemplateQuery.getData().getResultBean().getList() != null && mFRTemplateQuery.getData().getResultBean().getList().size() > 0) {
                        // Unlike the agent list, the template list is replaced on each non-empty
                        // reply rather than extended.
                        templateList.clear();
                        for (int i = 0; i < mFRTemplateQuery.getData().getResultBean().getList().size(); i++) {
                            TemplateBean mTemplateBean = new TemplateBean();
                            mTemplateBean.setBusinessType(mFRTemplateQuery.getData().getResultBean().getList().get(i).getBusinessType());
                            mTemplateBean.setFrValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getFrValue());
                            mTemplateBean.setCostValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getCostValue());
                            templateList.add(mTemplateBean);
                        }
                        doRefreshMyTemplate(templateList);
                    }
                }
            }
        } else if ("FRBelowBranchQuery.Rsp".equals(application)) {
            mFRBelowBranchQuery = (FRBelowBranchQuery) resultData;
            if (mFRBelowBranchQuery != null) {
                FRBelowBranchQuery.DataBean data = mFRBelowBranchQuery.getData();
                if (data != null && mFRBelowBranchQuery.getData().getResultBean() != null) {

                    islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                    // Cleared even when the reply has no rows, so an empty page appends nothing
                    // but still leads to the refresh below.
                    tempAgentList.clear();
                    if (mFRBelowBranchQuery.getData().getResultBean().getList() != null) {
                    for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
                        AgentBean mAgentBean = new AgentBean();
                        mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                        mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                        mAgentBean.setStatus(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getStatus());
                        tempAgentList.add(mAgentBean);
                    }
                    }
                    agentList.addAll(tempAgentList);
                    // Called for every below-branch reply that has a result, always with all pages
                    // so far. For example, after pages of 10 and then 0 rows it receives the same
                    // 10 agents twice.
                    doRefreshMyAgent(agentList);
                }
            }
        } else if ("GetOldFrTemplate.Rsp".equals(application)) {
            mGetOldFrTemplate = (GetOldFrTemplate) resultData;
            if (mGetOldFrTemplate != null) {
                GetOldFrTemplate.DataBean data = mGetOldFrTemplate.getData();
                if (data != null) {
                    // Read from the data object itself, while the agent flag sits one level
                    // deeper, in the result bean.
                    islastOld = mGetOldFrTemplate.getData().getIsLast();
                    tempHistoryList.clear();
                    if (mGetOldFrTemplate.getData().getResultList() != null) {
                    for (int i = 0; i < mGetOldFrTemplate.getData().getResultList().size(); i++) {
                        ManagementHistoryInfo manainfo = new ManagementHistoryInfo();
                        manainfo.setStartDate(mGetOldFrTemplate.getData().getResultList().get(i).getStartDate());
                        manainfo.setEndDate(mGetOldFrTemplate.getData().getResultList().get(i).getEndDate());
                        // Each past template becomes one history entry holding its start and end
                        // dates and one name/value pair per business, with the cost value used as
                        // the value.
                        ArrayList<ManagementHistoryInfo.ContentInfo> content_list = new ArrayList<ManagementHistoryInfo.ContentInfo>();
                        for (int j = 0; j < mGetOldFrTemplate.getData().getResultList().get(i).getList().size(); j++) {
                            ManagementHistoryInfo.ContentInfo coninfo = new ManagementHistoryInfo.ContentInfo();
                            coninfo.setName(mGetOldFrTemplate.getData().getResultList().get(i).getList().get(j).getBusinessName());
                            coninfo.setValue(mGetOldFrTemplate.getData().getResultList().get(i).getList().get(j).getCostValue());
                            content_list.add(coninfo);
                        }
                        manainfo.setList(content_list);
                        tempHistoryList.add(manainfo);
                    }
                    }
                    // Only the current page is passed. For example, a second page of 5 entries
                    // replaces a first page of 8 in tempHistoryList, so earlier pages must be kept
                    // by the subclass.
                    doRefreshHistory(tempHistoryList);
                }
            }
        }
    }

    private void doRefreshMyTemplate(ArrayList<TemplateBean> list) {

    }

    private void doRefreshMyAgent(ArrayList<AgentBean> list) {

    }

    /**
     * The list passed in is the same object that the next history response clears.
     * Subclasses should copy it rather than keep the reference.
     */
    protected void doRefreshHistory(ArrayList<ManagementHistoryInfo> list) {
    }
}

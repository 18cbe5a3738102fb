/*
 * Requests pages of lower-level branches for a given branch and turns each reply into AgentBean
 * entries. getAgentList sends the query through promptJson. The base activity later calls
 * doAfterRequestSuccess with the reply name "FRBelowBranchQuery.Rsp", which appends that page's
 * rows to agentList and records the reply's last-page flag. Subclasses override doRefreshMyAgent
 * to show the collected rows.
 */
package com.symevan.benefitcode.presenter;

import android.os.Bundle;
import android.widget.ListView;

import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.search.Search;

import java.util.ArrayList;

public class AgentListPresenter extends BaseUIActivity {
    /**
     * Grows across replies: each non-empty page is appended and nothing here clears it, so it
     * holds every page received so far.
     */
    protected ArrayList<AgentBean> agentList = new ArrayList<AgentBean>();
    private FRBelowBranchQuery mFRBelowBranchQuery;
    /**
     * Scratch list for one reply, cleared before each non-empty page is copied into it.
     */
    private ArrayList<AgentBean> tempAgentList = new ArrayList<AgentBean>();
    /**
     * Last-page flag copied as-is from the latest reply; empty before any reply arrives.
     */
    protected String islast = "";
    protected PullToRefreshListView pull_refresh_list;
    protected ListView actualListView;

    public void toSearch() {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchType", "0");
        mBundle.putString("type", "select");
        startBaseActivity(Search.class, mBundle);
    }

    /**
     * The reply arrives later in doAfterRequestSuccess, parsed as an FRBelowBranchQuery.
     */
    public void getAgentList(String branchId, String searchType, String page, String keyword, String month, String termType) {
        promptJson(RequestJsonUtils.getInstance(this).frBelowBranchQuery(branchId, searchType, page, keyword, month, termType), FRBelowBranchQuery.class);
    }

    @Override
    protected void doAfterRequestSuccess(String application, Object resultData) {
        super.doAfterRequestSuccess(application, resultData);
        if ("FRBelowBranchQuery.Rsp".equals(application)) {
            mFRBelowBranchQuery = (FRBelowBranchQuery) resultData;
            if (mFRBelowBranchQuery != null) {
                FRBelowBranchQuery.DataBean data = mFRBelowBranchQuery.getData();
                if (data != null && mFRBelowBranchQuery.getData().getResultBean() != null) {
                    // Updated whenever the result exists, even when that page has no rows.
                    islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                    // A missing or empty row list leaves agentList unchanged.
                    if (mFRBelowBranchQuery.getData().getResultBean().getList() != null && mFRBelowBranchQuery.getData().getResultBean().getList().size() > 0) {
                        tempAgentList.clear();
                        for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
                            AgentBean mAgentBean = new AgentBean();
                            mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                            mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                            mAgentBean.setIsdown(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getIsdown());
                            mAgentBean.setCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getCashReturnRule());
                            mAgentBean.setNewCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getNewCashReturnRule());
                            mAgentBean.setSuperCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getSuperCashReturnRule());
                            mAgentBean.setNewsuperCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getNewSuperCashReturnRule());
                            tempAgentList.add(mAgentBean);
                        }
                        agentList.addAll(tempAgentList);
                    }
                    // The refresh is skipped only while nothing has been collected; after one
                    // page, a later empty page still triggers a refresh with the earlier rows.
                    if (agentList != null && agentList.size() > 0) {
                        doRefreshMyAgent(agentList);
                    }
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the shared agentList itself, which the next non-empty
     * reply extends.
     */
    protected void doRefreshMyAgent(ArrayList<AgentBean> list) {

    }
}

/*
 * Shows the current agency's downline agents as a paged list and returns the tapped agent to the
 * caller. toAgentList resets to page 1 and fetches, pulling up from the bottom fetches the next
 * page until islast is "1", and a pull-down on ptrFrame clears the list and reloads page 1.
 * Fetched pages arrive in doRefreshMyAgent, which fills the adapter. A tap either finishes with
 * result 250 carrying the agent's name and branch id, or opens a dialog that can lead to cost-rate
 * or cash setup for that agent; mBundle and dialogType carry the tapped agent from the click to
 * the dialog button.
 */
package com.symevan.benefitcode.ui.terminaldown;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.CompanyNameWithSettingAdapter;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.presenter.AgentListPresenter;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.terminalcash.CashManagement;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class DownAgentList extends AgentListPresenter {
    private int currentpage = 1;
    @BindView(R.id.lin_noresult)
    LinearLayout lin_noresult;
    private CompanyNameWithSettingAdapter companyAdapter;
    private String searchType = "";

    private Bundle mBundle;

    private String dialogType = "";


    /**
     * Restarts paging from page 1 with an emptied list, and re-enables pull-up loading because
     * onPullUpToRefresh disables it once the last page is reached.
     */
    private void toAgentList() {
        islast = "";
        currentpage = 1;
        if (agentList != null && agentList.size() > 0) {
            agentList.clear();
        }
        pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getAgentList(QtpayAppData.getInstance(this).getBranchId(), "0", currentpage + "", "", "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_agent_list);
        ButterKnife.bind(this);
        initView();
        initdata();
    }

    private void initdata() {
        searchType = IntentDataUtils.getStringData(getIntent(), "searchType");
        toAgentList();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBundle = new Bundle();
                // The list is indexed at position - 1, so the row at click position 1 is agentList
                // item 0.
                mBundle.putString("agentname", agentList.get(position - 1).getBranchName());
                mBundle.putString("agentbranchid", agentList.get(position - 1).getBranchId());
                mBundle.putString("settype", "COST");

                // An agent whose isdown is "0" is sent to cost-rate setup first. One with both
                // cash return rules "0" is sent to cash setup. Any other agent is returned to the
                // caller right away.
                if ("0".equals(agentList.get(position - 1).getIsdown())) {
                    dialogType = "costset";
                    showInfoDialog(true, getResourceString("down_hint_dialog_title"), null, getResourceString("down_hint_dialog_content"), getResourceString("down_hint_dialog_left"), getResourceString("down_hint_dialog_right"), false, true, true);
                } else if ("0".equals(agentList.get(position - 1).getCashReturnRule()) && "0".equals(agentList.get(position - 1).getNewCashReturnRule())) {
                    dialogType = "cashset";
                    showInfoDialog(true, getResourceString("down_hint_dialog_title"), null, getResourceString("down_hint_cash_dialog_content"), getResourceString("down_hint_dialog_left"), getResourceString("down_hint_dialog_right"), false, true, true);
                } else {
                    Intent intent = new Intent();
                    intent.putExtras(mBundle);
                    // Result code 250 is what the caller receives on a successful pick;
                    // onActivityResult forwards the same code.
                    setResult(250, intent);
                    finish();
                }

            }

        });

    }

    private void initView() {
        setRightBtn(R.mipmap.nav_search);
        setTitleLeftBack();
        setTitleName(getResourceString("managementdownhistory_title"));

        initPtrFrame();
        pull_refresh_list = (PullToRefreshListView) getViewById("pull_refresh_list");
        actualListView = pull_refresh_list.getRefreshableView();
        companyAdapter = new CompanyNameWithSettingAdapter(this, "noright");
        actualListView.setAdapter(companyAdapter);

        // Starts visible and is hidden only by doRefreshMyAgent once a non-empty page arrives.
        lin_noresult.setVisibility(View.VISIBLE);

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame may refresh only when the inner ListView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);
            }
        });

        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // While islast is not "1", each pull-up fetches the next page. Once it is "1", a
                // "no more data" toast shows, pull-up is disabled, and the loading indicator is
                // closed 100 ms later on a Handler created on this UI callback's thread.
                if (!"1".equals(islast)) {
                    currentpage++;
                    getAgentList(QtpayAppData.getInstance(DownAgentList.this).getBranchId(), "0", currentpage + "", "", "", "");
                } else {
                    LogUtil.showToast(DownAgentList.this, "没有更多数据了");
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pull_refresh_list.onRefreshComplete();
                        }
                    }, 100);
                }

            }
        });
    }

    @Override
    protected void doRefreshptr() {
        // Empties both the shared list and the adapter before toAgentList fetches page 1, so the
        // old rows are not shown during the reload.
        agentList.clear();
        companyAdapter.setAdapterList(agentList);
        toAgentList();
    }


    @Override
    protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        // Also closes the pull-up indicator, so whichever gesture started the load stops showing
        // progress.
        if (pull_refresh_list != null) {
            pull_refresh_list.onRefreshComplete();
        }
    }

    @Override
    protected void doRefreshMyAgent(ArrayList<AgentBean> list) {
        super.doRefreshMyAgent(list);
        // An empty or null page leaves the adapter and the no-result view unchanged.
        if (list != null && list.size() > 0) {
            companyAdapter.setAdapterList(list);
            lin_noresult.setVisibility(View.GONE);
        }

    }

    @Override
    public void setRightOnclick() {
        toSearch();
    }

    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();
    }

    @Override
    public void onInfoDialogRightButtonClicked() {
        super.onInfoDialogRightButtonClicked();
        // Result 8888 goes to the caller and this screen closes, while the chosen setup screen is
        // opened with the tapped agent's bundle.
        setResult(8888);
        if ("cashset".equals(dialogType)) {
            startBaseActivity(CashManagement.class, mBundle);
        } else {
            startBaseActivity(TerminalSetRateStep2.class, mBundle);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 250 result from a started screen is passed back unchanged, so the caller gets the
        // agent even when it was picked one level deeper.
        if (250 == resultCode && data != null) {
            setResult(250, data);
            finish();
        }
    }

}

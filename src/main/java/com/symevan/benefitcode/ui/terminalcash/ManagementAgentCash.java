/*
 * Shows one agent's cash-return template on a screen opened with extras that name the agent.
 * initdata copies the name, branch id and rule type from the intent into inherited fields, sets
 * the title and requests the template for that branch. The screen starts in its empty state with
 * the content views hidden. checkCanDoRefresh always returns false, so a pull-down gesture never
 * starts a refresh; doRefreshptr re-sends the same request when called.
 */
package com.symevan.benefitcode.ui.terminalcash;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.symevan.benefit.R;
import com.symevan.benefitcode.presenter.TermCashPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ManagementAgentCash extends TermCashPresenter {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_agent_terminal_cash);
        ButterKnife.bind(this);
        initView();
        initdata();
    }

    private void initdata() {
        // The extras "agentname", "agentbranchid" and "agentruleType" set inherited fields that
        // doRefreshptr reuses.
        agentname = IntentDataUtils.getStringData(getIntent(), "agentname");
        agentbranchid = IntentDataUtils.getStringData(getIntent(), "agentbranchid");
        ruletype = IntentDataUtils.getStringData(getIntent(), "agentruleType");
        setTitleName(agentname);
        // The request uses the agent's branch id from the intent, not the logged-in branch.
        getTermCashTemplate(agentbranchid, "" + currpage, ruletype);
    }

    private void initView() {
        setTitleLeftBack();
        setRightName("");
        nodata_layout = (LinearLayout) getViewById("nodata_layout");
        // Both empty-state layouts are shown and the cash content is hidden; nothing in this class
        // changes them again.
        nodata_layout.setVisibility(View.VISIBLE);
        lin_nodata.setVisibility(View.VISIBLE);
        lin_cash_top.setVisibility(View.GONE);
        lin_cash_content.setVisibility(View.GONE);
        tv_has_deposit.setVisibility(View.GONE);
        tv_no_deposit.setVisibility(View.GONE);
        initPtrFrame();
        // A handler is still installed, but its checkCanDoRefresh blocks every pull-down.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                View header) {
                return false;
            }
        });
    }

    /**
     * Reloads with the same agent branch, page value and rule type as the first request.
     */
    @Override protected void doRefreshptr() {
        //请求数据
        getTermCashTemplate(agentbranchid, "" + currpage, ruletype);
    }

    @Override protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
    }
}

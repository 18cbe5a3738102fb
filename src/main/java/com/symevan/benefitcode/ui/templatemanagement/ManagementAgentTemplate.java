/*
 * Shows one agent's cost-rate template as a list. onCreate binds the views, sets up the
 * pull-to-refresh frame, reads the agent name and branch id from the intent, and then requests
 * that branch's template. The frampage field guards the request: toMylist fires only when frampage
 * is not already "template", and doRefreshptr clears it so that a pull reloads. Replies tagged
 * "FRTemplateQuery.Rsp" are copied row by row into TemplateBean objects and handed to the adapter,
 * which hides the no-data layout. The history link and the title's right button open other screens
 * and pass along the same agent name and branch id.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.TemplateDetailAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.model.FRTemplateQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.utils.IntentDataUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Description: 模版
 */
public class ManagementAgentTemplate extends BaseUIActivity {

    @BindView(R.id.details_listview)
    ListView details_listview;

    @BindView(R.id.history_tv)
    TextView history_tv;

    private FRTemplateQuery mFRTemplateQuery;
    /**
     * Reused for every reply and cleared just before a refill, so the adapter always gets this
     * same list instance.
     */
    private ArrayList<TemplateBean> templateList = new ArrayList<>();
    /**
     * Built at field initialisation with the mode string "cost", before onCreate runs; it is
     * attached to the list only in initdata.
     */
    private TemplateDetailAdapter templateAdapter = new TemplateDetailAdapter(this,
            "cost");
    /**
     * Empty until the first load and set to "template" once a request is issued, so repeated
     * toMylist calls do nothing until doRefreshptr clears it.
     */
    private String frampage = "";
    private String agentname, agentbranchid;

    /**
     * Reached through the binding class, which wraps it in a debouncing click listener.
     */
    @OnClick(R.id.history_tv)
    void toAgentHistory() {
        Bundle mBundle = new Bundle();
        mBundle.putString("AgentType", "agent");
        mBundle.putString("agentname", agentname);
        mBundle.putString("agentbranchid", agentbranchid);
        startBaseActivity(ManagementHistory.class, mBundle);
    }

    /**
     * Example: initdata calls this with frampage "", so it sets "template" and sends one request;
     * a second call before any refresh sends nothing.
     */
    void toMylist() {
        if (!"template".equals(frampage)) {
            frampage = "template";
            history_tv.setVisibility(View.VISIBLE);
            getMyList(agentbranchid);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_agent_template);
        // Must follow setContentView so the bound ids exist, and must precede initView, which
        // dereferences history_tv.
        ButterKnife.bind(this);
        // The refresh frame and nodata_layout are set up here before initdata sends the first
        // request.
        initView();
        initdata();
        doUmeng("frb1001_002");
    }

    private void initdata() {
        details_listview.setAdapter(templateAdapter);

        agentname = IntentDataUtils.getStringData(getIntent(), "agentname");
        // Read before toMylist, because the request is built from this branch id.
        agentbranchid = IntentDataUtils.getStringData(getIntent(), "agentbranchid");
        setTitleName(agentname);
        toMylist();
    }

    private void initView() {
        setTitleLeftBack();
        setRightName(getResources().getString(
                R.string.management_modify));
        // Flag value 8 is Paint.UNDERLINE_TEXT_FLAG, so the history link is drawn underlined;
        // setFlags replaces the paint's whole flag set rather than adding one flag.
        history_tv.getPaint().setFlags(8);
        nodata_layout = (LinearLayout) getViewById("nodata_layout");
        // The no-data layout stays visible until a reply with at least one row arrives.
        nodata_layout.setVisibility(View.VISIBLE);
        initPtrFrame();
        // A pull starts only when details_listview is scrolled to its top, as checked by
        // checkContentCanBePulledDown.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        details_listview, header);
            }
        });
        history_tv.setVisibility(View.VISIBLE);
    }

    /**
     * The title's right button opens the rate-setting step with settype "COST" for this agent.
     */
    @Override
    public void setRightOnclick() {
        Bundle mBundle = new Bundle();
        mBundle.putString("agentname", agentname);
        mBundle.putString("agentbranchid", agentbranchid);
        mBundle.putString("settype", "COST");
        startBaseActivity(TerminalSetRateStep2.class, mBundle);
    }

    /**
     * This only acts after a load has set frampage; clearing it first lets toMylist pass its guard
     * and request again.
     */
    @Override
    protected void doRefreshptr() {
        if ("template".equals(frampage)) {
            frampage = "";
            toMylist();
        }
    }

    /**
     * 获取模版详情
     *
     * @param branchid
     */
    private void getMyList(String branchid) {
        // promptJson sends the request, and the reply comes back through
        // doAfterRequestJsonSuccess, which matches it by its application tag.
        promptJson(RequestJsonUtils.getInstance(this).frTemplateQuery(branchid), FRTemplateQuery.class);
    }

    @Override
    protected void doAfterRequestJsonSuccess(String application,
                                             NetData netData) {
        super.doAfterRequestJsonSuccess(application, netData);
        // Replies with any other tag are ignored here.
        if ("FRTemplateQuery.Rsp".equals(application)) {
            mFRTemplateQuery = (FRTemplateQuery) netData;
            if (null != mFRTemplateQuery) {
                FRTemplateQuery.DataBean data = mFRTemplateQuery.getData();
                // If any level of the reply is null, the list, the adapter and the no-data layout
                // keep their earlier state.
                if (null != data && null != mFRTemplateQuery.getData().getResultBean() && null != mFRTemplateQuery.getData().getResultBean().getList()) {
                    // A zero-length list also skips the whole block, so rows from an earlier load
                    // stay on screen.
                    if (mFRTemplateQuery.getData().getResultBean().getList().size() > 0) {
                        templateList.clear();
                        // Only businessType, frValue and costValue are copied into each new bean.
                        for (int i = 0; i < mFRTemplateQuery.getData().getResultBean().getList().size(); i++) {
                            TemplateBean mTemplateBean = new TemplateBean();

                            mTemplateBean.setBusinessType(mFRTemplateQuery.getData().getResultBean().getList().get(i).getBusinessType());
                            mTemplateBean.setFrValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getFrValue());
                            mTemplateBean.setCostValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getCostValue());
                            templateList.add(mTemplateBean);
                        }
                        nodata_layout.setVisibility(View.GONE);
                        templateAdapter.setAdapterList(templateList);
                    }
                }
            }
        }
    }

}

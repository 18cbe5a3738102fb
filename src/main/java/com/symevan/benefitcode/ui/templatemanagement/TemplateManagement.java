/*
 * Runs the agent template management screen, which switches between two tabs: the current branch's
 * own templates and a paged list of the agents below it. The field frampage records the active
 * tab, and every refresh, pull check and response handler branches on it. Each query builds a JSON
 * request and hands it to promptJson. Replies come back through doAfterRequestJsonSuccess, which
 * tells them apart by application name and fills the matching adapter. Agent paging depends on
 * currentpage and islast: a pull-up asks for the next page, and a pull-down or tab switch starts
 * again from page 1.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.CompanyNameWithSettingAdapter;
import com.symevan.benefitcode.adapter.TemplateDetailAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.model.FRTemplateQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.search.Search;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * @内容:代理商套版（套版管理入口界面）
 */

public class TemplateManagement extends BaseUIActivity {
    @BindView(R.id.tv_my_template)
    TextView tv_my_template;
    @BindView(R.id.tv_agent_template)
    TextView tv_agent_template;
    @BindView(R.id.lin_noresult)
    LinearLayout lin_noresult;
    @BindView(R.id.lin_result)
    LinearLayout lin_result;
    @BindView(R.id.lin_my_template)
    LinearLayout lin_my_template;
    @BindView(R.id.details_listview)
    ListView details_listview;//我的套版模板listview
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pull_refresh_list;
    /**
     * Not bound by annotation; initView takes it from pull_refresh_list, so it is null until
     * initView has run.
     */
    ListView actualListView;
    @BindView(R.id.history_tv)
    TextView history_tv;

    /**
     * Rows for the own-template tab, rebuilt from each non-empty FRTemplateQuery reply.
     */
    private ArrayList<TemplateBean> templateList = new ArrayList<TemplateBean>();
    /**
     * All agent rows loaded so far across pages, and the list the item click handler indexes into.
     */
    private ArrayList<AgentBean> agentList = new ArrayList<AgentBean>();
    /**
     * Holds only the rows of the latest agent page before they are merged into agentList.
     */
    private ArrayList<AgentBean> tempAgentList = new ArrayList<AgentBean>();
    private TemplateDetailAdapter templateAdapter = new TemplateDetailAdapter(TemplateManagement.this, "cost");
    private CompanyNameWithSettingAdapter companyAdapter = new CompanyNameWithSettingAdapter(TemplateManagement.this, "right");
    /**
     * Set from the last agent reply; "1" means no further page exists, and pull-up then stops
     * loading.
     */
    private String islast = "";
    private String searchType = "0";
    private int currentpage = 1;
    /**
     * Active tab, either "template" or "agent"; it starts empty so the first toMylist call from
     * initdata passes its guard.
     */
    private String frampage = "";
    private FRTemplateQuery mFRTemplateQuery;
    private FRBelowBranchQuery mFRBelowBranchQuery;


    @OnClick(R.id.tv_my_template)
    void toMylist() {
        // The guard below makes clicking the tab that is already active do nothing beyond this
        // tracking call.
        doUmeng("frb0004_001");
        if (!"template".equals(frampage)) {
            frampage = "template";
            history_tv.setVisibility(View.VISIBLE);
            setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_agent_template, false, R.color.white);
            // The template list stays hidden and the no-result view shows until a non-empty reply
            // arrives.
            lin_my_template.setVisibility(View.GONE);
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            getMyList(QtpayAppData.getInstance(this).getBranchId());
        }
    }

    @OnClick(R.id.tv_agent_template)
    void toAgentList() {
        doUmeng("frb0004_002");
        if (!"agent".equals(frampage)) {
            frampage = "agent";
            // Paging starts over whenever this tab is entered, so stale rows and a last-page flag
            // from an earlier visit are dropped.
            islast = "";
            currentpage = 1;
            agentList.clear();
            //设置支持上拉加载
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            history_tv.setVisibility(View.GONE);
            setTextViewShapeStrokeColor(tv_agent_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_my_template, false, R.color.white);
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            lin_my_template.setVisibility(View.GONE);
            getAgentList(QtpayAppData.getInstance(this).getBranchId(), "0", "" + currentpage, "", "", "");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_template);
        ButterKnife.bind(this);
        // initView must run first, since it assigns actualListView, which initdata then gives an
        // adapter.
        initView();
        initdata();
    }

    private void initdata() {
        setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
        setTextViewShapeStrokeColor(tv_agent_template, false, R.color.white);
        details_listview.setAdapter(templateAdapter);
        actualListView.setAdapter(companyAdapter);
        // Opens the screen on the own-template tab and starts its first request.
        toMylist();
        //点击查看非直属、套版设置的更多信息
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle mBundle = new Bundle();
                // The code treats position 1 as the first agent row, so agentList is read at
                // position - 1; for example, position 3 reads agentList[2].
                mBundle.putString("agentname", agentList.get(position - 1).getBranchName());
                mBundle.putString("agentbranchid", agentList.get(position - 1).getBranchId());
                // A status of "1" opens the rate-setting step with settype "COST". Any other
                // status, null included, opens the agent's template list.
                if ("1".equals(agentList.get(position - 1).getStatus())) {//费率套版
                    mBundle.putString("titleName", agentList.get(position - 1).getBranchName());
                    mBundle.putString("settype", "COST");
                    startBaseActivity(TerminalSetRateStep2.class, mBundle);
                } else {
                    startBaseActivity(ManagementAgentTemplate.class, mBundle);//套版模板列表
                }

            }
        });
    }

    private void initView() {
        setRightBtn(R.mipmap.nav_search);
        setTitleLeftBack();
        setTitleName(R.string.management_template);
        initPtrFrame();
        history_tv.setText(getResources().getString(R.string.my_management_history));
        history_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        actualListView = pull_refresh_list.getRefreshableView();
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Pull-down is allowed only when the list of the active tab is scrolled to its
                // top, and never before a tab has been chosen.
                if ("agent".equals(frampage)) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);

                } else if ("template".equals(frampage)) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, details_listview, header);

                } else {
                    return false;
                }
            }
        });

        //设置上拉加载监听
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after page 2 with islast not "1", currentpage becomes 3 and page 3
                // is requested.
                if (!"1".equals(islast)) {
                    currentpage++;
                    getAgentList(QtpayAppData.getInstance(TemplateManagement.this).getBranchId(), "0", "" + currentpage, "", "", "");
                } else {
                    LogUtil.showToast(TemplateManagement.this, "没有更多数据了");
                    // No further pull-ups are possible until doRefreshptr or toAgentList sets
                    // PULL_FROM_END again.
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    //延迟100毫秒结束上拉加载状态
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            pull_refresh_list.onRefreshComplete();
                        }
                    };
                    handler.postDelayed(runnable, 100);
                }
            }
        });

        // doClick below picks out history_tv by identity.
        history_tv.setOnClickListener(this);
    }

    @Override
    protected void doRefreshptr() {
        if ("agent".equals(frampage)) {
            //下拉刷新从第一页重新加载
            currentpage = 1;
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            getAgentList(QtpayAppData.getInstance(this).getBranchId(), "0", "" + currentpage, "", "", "");
        } else if ("template".equals(frampage)) {
            templateList.clear();
            getMyList(QtpayAppData.getInstance(this).getBranchId());
        }
    }

    //我的套版模板查询
    private void getMyList(String branchid) {
        // The reply is handled under "FRTemplateQuery.Rsp" in doAfterRequestJsonSuccess.
        String listjson = RequestJsonUtils.getInstance(this).frTemplateQuery(branchid);
        promptJson(listjson, FRTemplateQuery.class);
    }


    //代理商名称、模板的查询
    private void getAgentList(String branchId, String searchType, String page, String keyword, String month, String termType) {
        // Every argument is passed as a string. The page number is the decimal form of
        // currentpage, and the reply is handled under "FRBelowBranchQuery.Rsp".
        String agentjson = RequestJsonUtils.getInstance(this).frBelowBranchQuery(branchId, searchType, page, keyword, month, termType);
        promptJson(agentjson, FRBelowBranchQuery.class);
    }


    @Override
    protected void doAfterRequestJsonSuccess(String application, NetData netData) {
        // The superclass runs first. A reply whose application matches neither name below changes
        // nothing here.
        super.doAfterRequestJsonSuccess(application, netData);
        if ("FRTemplateQuery.Rsp".equals(application)) {
            mFRTemplateQuery = (FRTemplateQuery) netData;
            if (mFRTemplateQuery != null) {
                FRTemplateQuery.DataBean data = mFRTemplateQuery.getData();
                if (data != null) {
                    // A null or empty template list skips the whole branch, so the adapter and
                    // views keep their previous state.
                    if (mFRTemplateQuery.getData() != null && mFRTemplateQuery.getData().getResultBean() != null &&
                            mFRTemplateQuery.getData().getResultBean().getList() != null && mFRTemplateQuery.getData().getResultBean().getList().size() > 0) {
                        templateList.clear();
                        for (int i = 0; i < mFRTemplateQuery.getData().getResultBean().getList().size(); i++) {
                            // Only the business type, FR value and cost value of each reply entry
                            // are copied into the row.
                            TemplateBean mTemplateBean = new TemplateBean();
                            mTemplateBean.setBusinessType(mFRTemplateQuery.getData().getResultBean().getList().get(i).getBusinessType());
                            mTemplateBean.setFrValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getFrValue());
                            mTemplateBean.setCostValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getCostValue());
                            templateList.add(mTemplateBean);
                        }
                        if (templateList != null && templateList.size() > 0) {
                            lin_my_template.setVisibility(View.VISIBLE);
                            lin_noresult.setVisibility(View.GONE);
                        } else {
                            lin_my_template.setVisibility(View.GONE);
                            lin_noresult.setVisibility(View.VISIBLE);
                        }
                        templateAdapter.setAdapterList(templateList);
                    }
                }
            }
        } else if ("FRBelowBranchQuery.Rsp".equals(application)) {
            mFRBelowBranchQuery = (FRBelowBranchQuery) netData;
            if (mFRBelowBranchQuery != null) {
                FRBelowBranchQuery.DataBean data = mFRBelowBranchQuery.getData();
                if (data != null) {
                    if (mFRBelowBranchQuery.getData() != null && mFRBelowBranchQuery.getData().getResultBean() != null) {
                        // islast is read before the rows are processed, so the next pull-up
                        // already sees whether this page was the last.
                        islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                        tempAgentList.clear();
                        if (mFRBelowBranchQuery.getData().getResultBean().getList() != null && mFRBelowBranchQuery.getData().getResultBean().getList().size() > 0) {
                            for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
                                AgentBean mAgentBean = new AgentBean();
                                mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                                mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                                mAgentBean.setStatus(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getStatus());
                                tempAgentList.add(mAgentBean);
                            }
                        }
                        // An empty page still reaches the adapter and the visibility check, so an
                        // empty first page shows the no-result view.
                        // A first-page response replaces the rows collected so far.
                        if (currentpage == 1) {
                            agentList.clear();
                        }
                        // On later pages the new rows are appended; for example, 10 rows on page 1
                        // and 10 on page 2 give 20.
                        agentList.addAll(tempAgentList);
                        if (agentList != null && agentList.size() > 0) {
                            lin_noresult.setVisibility(View.GONE);
                            lin_result.setVisibility(View.VISIBLE);
                        } else {
                            lin_noresult.setVisibility(View.VISIBLE);
                            lin_result.setVisibility(View.GONE);
                        }
                        // The adapter receives the whole accumulated list on every page, not just
                        // the new rows.
                        companyAdapter.setAdapterList(agentList);
                    }
                }
            }
        }
    }

    /**
     * 刷新结束时，代理商页面同时结束上拉加载状态
     */
    @Override
    protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        // Only the agent tab uses the pull-up list, so only its loading state needs ending here.
        if ("agent".equals(frampage) && pull_refresh_list != null) {
            pull_refresh_list.onRefreshComplete();
        }
    }

    @Override
    public void doClick(View arg0) {
        super.doClick(arg0);
        if (history_tv == arg0) {
            Bundle mBundle = new Bundle();
            // The history screen gets the logged-in branch's own name and id, not those of a
            // listed agent.
            mBundle.putString("agentname", QtpayAppData.getInstance(this).getBranchName());
            mBundle.putString("agentbranchid", QtpayAppData.getInstance(this).getBranchId());
            startBaseActivity(ManagementHistory.class, mBundle);
        }
    }

    @Override
    public void setRightOnclick() {
        super.setRightOnclick();
        Bundle mBundle = new Bundle();
        // The search button opens Search with searchType "0" and type "set", whichever tab is
        // active.
        mBundle.putString("searchType", "0");
        mBundle.putString("type", "set");
        startBaseActivity(Search.class, mBundle);
    }
}

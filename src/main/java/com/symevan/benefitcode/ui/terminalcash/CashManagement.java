/*
 * Runs a screen with two tabs: the logged-in branch's own cash-return template, and a paged list
 * of subordinate agents. Tapping a tab resets the paging state and layout visibility, then sends
 * that tab's request. Every response returns through doAfterRequestJsonSuccess, keyed by response
 * name. Agent pages are turned into AgentBean rows and appended to agentList, which the adapter
 * shows. Pull-up loads the next page until the server's isLast flag is "1", and pull-down reloads
 * page 1, but only on the agent tab. frampage, islast and currentpage are the state shared by the
 * tab handlers, both refresh paths and the response handler.
 */
package com.symevan.benefitcode.ui.terminalcash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.CompanyNameWithSettingAdapter;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.TerminalCashBean;
import com.symevan.benefitcode.model.FRActiveDetailQuery;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.presenter.TermCashPresenter;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.search.Search;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 现金管理
 */
public class CashManagement extends TermCashPresenter {

    @BindView(R.id.tv_my_template) TextView tv_my_template;//我的模板
    @BindView(R.id.tv_agent_template) TextView tv_agent_template;//我的代理商
    @BindView(R.id.lin_noresult) LinearLayout lin_noresult;//无数据
    @BindView(R.id.lin_result) LinearLayout lin_result;//有数据
    @BindView(R.id.lin_my_template) LinearLayout lin_my_template;//我的模板代理商终端差别
    @BindView(R.id.pull_refresh_list) PullToRefreshListView pull_refresh_list;
    @BindView(R.id.history_tv) TextView history_tv;
    @BindView(R.id.sv_template) ScrollView sv_template;//我的模板
    private ArrayList<TerminalCashBean> templateList = new ArrayList<>();
    /**
     * Holds every agent row loaded since the last reset, across all pages, and is the list handed
     * to companyAdapter.
     */
    private ArrayList<AgentBean> agentList = new ArrayList<>();
    /**
     * Holds only the rows converted from the most recent page before they are appended to
     * agentList.
     */
    private ArrayList<AgentBean> tempAgentList = new ArrayList<>();
    ListView actualListView;
    /**
     * The adapter is created when the field is initialised, with this activity as context, but is
     * attached to the list view only in initdata.
     */
    private CompanyNameWithSettingAdapter companyAdapter = new CompanyNameWithSettingAdapter(
            CashManagement.this, "no", "rule");
    private FRBelowBranchQuery mFRBelowBranchQuery;
    /**
     * The isLast value from the last agent page; "1" stops further pull-up loading, and empty
     * means more pages may follow.
     */
    private String islast = "";
    private String searchType = "0";
    /**
     * 1-based page number for agent requests, reset to 1 on every tab switch or refresh.
     */
    private int currentpage = 1;
    /**
     * The active tab, "template" or "agent"; it starts empty so the first toMylist call from
     * initdata passes its guard.
     */
    private String frampage = "";

    /**
     * Re-tapping the active tab does nothing; switching resets paging and shows the no-result
     * layout until a response changes it.
     */
    @OnClick(R.id.tv_my_template) void toMylist() {
        if (!"template".equals(frampage)) {
            frampage = "template";
            islast = "";
            currentpage = 1;
            templateList.clear();
            setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_agent_template, false, R.color.white);
            lin_my_template.setVisibility(View.GONE);
            sv_template.setVisibility(View.GONE);
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            //请求数据
            getTermCashTemplate(QtpayAppData.getInstance(this).getBranchId(), "" + currpage, ruletype);
        }
    }

    @OnClick(R.id.tv_agent_template) void toAgentList() {
        if (!"agent".equals(frampage)) {
            frampage = "agent";
            islast = "";
            currentpage = 1;
            agentList.clear();
            // The agent list loads more only by pulling up from the end; pull-down refresh is
            // handled by ptrFrame instead.
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            setTextViewShapeStrokeColor(tv_agent_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_my_template, false, R.color.white);
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            sv_template.setVisibility(View.GONE);
            lin_my_template.setVisibility(View.GONE);
            //请求数据
            getAgentList(QtpayAppData.getInstance(this).getBranchId(), "0", "" + currentpage, "", "",
                "");
        }
    }

    /**
     * Views must be bound before initView, which reads pull_refresh_list, and initView sets
     * actualListView before initdata attaches the adapter to it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_terminal_cash);
        ButterKnife.bind(this);
        initView();
        initdata();
    }

    private void initdata() {
        setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
        setTextViewShapeStrokeColor(tv_agent_template, false, R.color.white);
        actualListView.setAdapter(companyAdapter);
        //设置我的模板
        toMylist();
    }

    private void initView() {
        setRightBtn(R.mipmap.nav_search);
        setTitleLeftBack();
        nodata_layout = (LinearLayout) getViewById("nodata_layout");
        setTitleName(R.string.terminal_cash_title);
        initPtrFrame();
        // Flag value 8 is Paint.UNDERLINE_TEXT_FLAG, so the history text is drawn underlined;
        // setFlags replaces the paint's other flags.
        history_tv.getPaint().setFlags(8);//历史设置
        actualListView = pull_refresh_list.getRefreshableView();
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                View header) {
                // Pull-down refresh starts only on the agent tab, and only when the list is
                // scrolled to its top.
                if ("agent".equals(frampage)) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, actualListView,
                        header);
                } else {
                    return false;
                }
            }
        });
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after page 1 with isLast not "1", currentpage becomes 2 before the
                // request, so the next page is asked for.
                if (!"1".equals(islast)) {
                    currentpage++;
                    getAgentList(QtpayAppData.getInstance(CashManagement.this).getBranchId(), "0",
                        "" + currentpage, "", "", "");
                } else {
                    // Pull-up is switched off here; only toAgentList or doRefreshptr turn it back
                    // on.
                    LogUtil.showToast(CashManagement.this, "没有更多数据了");
                    // Pull-up stays off until toAgentList or doRefreshptr sets PULL_FROM_END
                    // again.
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    // No request is sent in this branch, so the pull-up indicator is closed by
                    // posting onRefreshComplete on this thread's Handler after 100 ms.
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override public void run() {
                            pull_refresh_list.onRefreshComplete();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Resets islast and currentpage so the next agent pull-up starts again after page 1.
     */
    @Override protected void doRefreshptr() {
        islast = "";
        currentpage = 1;
        if ("agent".equals(frampage)) {
            agentList.clear();
            // The emptied list is pushed to the adapter at once so old rows disappear before the
            // reload arrives.
            companyAdapter.setAdapterList(agentList);
            // Turns pull-up back on, which may have been disabled after the last page.
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            getAgentList(QtpayAppData.getInstance(this).getBranchId(), "0", "" + currentpage, "", "",
                "");
        } else if ("template".equals(frampage)) {
            templateList.clear();
            getTermCashTemplate(QtpayAppData.getInstance(this).getBranchId(), "" + currpage,
                ruletype);
        }
    }

    //请求代理商列表数据
    private void getAgentList(String branchId, String searchType, String page, String keyword,
        String month, String termType) {
        // The response class passed here determines the name, "FRBelowBranchQuery.Rsp", under
        // which doAfterRequestJsonSuccess receives the reply.
        promptJson(RequestJsonUtils.getInstance(this)
            .frBelowBranchQuery(branchId, searchType, page, keyword, month, termType),
            FRBelowBranchQuery.class);
    }

    /**
     * The superclass handles the response first, then this method branches on the response name.
     */
    @Override protected void doAfterRequestJsonSuccess(String application, NetData netData) {
        super.doAfterRequestJsonSuccess(application, netData);
        if ("FRActiveDetailQuery.Rsp".equals(application)) {
            mFRActiveDetailQuery = (FRActiveDetailQuery) netData;
            if (mFRActiveDetailQuery != null) {
                //获取到数据
                mFRActiveDetailQuery.getData();
                // A non-null template response shows the template views and hides the no-result
                // layout.
                lin_my_template.setVisibility(View.VISIBLE);
                sv_template.setVisibility(View.VISIBLE);
                lin_noresult.setVisibility(View.GONE);
            } else {
                lin_my_template.setVisibility(View.GONE);
                sv_template.setVisibility(View.GONE);
                lin_noresult.setVisibility(View.VISIBLE);
            }
        } else if ("FRBelowBranchQuery.Rsp".equals(application)) {
            mFRBelowBranchQuery = (FRBelowBranchQuery) netData;
            if (mFRBelowBranchQuery != null) {
                FRBelowBranchQuery.DataBean mDataBean = mFRBelowBranchQuery.getData();
                if (mDataBean != null && mFRBelowBranchQuery.getData() != null
                    && mFRBelowBranchQuery.getData().getResultBean() != null) {
                    // Stored on every page so the next pull-up knows whether the server has more.
                    islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                    // 只保存本页数据，避免空页时重复追加上一页
                    tempAgentList.clear();
                    if (mFRBelowBranchQuery.getData().getResultBean().getList() != null
                        && mFRBelowBranchQuery.getData().getResultBean().getList().size() > 0) {
                        // Copies each server row's branch id, name, status and four rule templates
                        // into a new AgentBean.
                        for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size();
                             i++) {
                            AgentBean mAgentBean = new AgentBean();
                            mAgentBean.setBranchId(
                                mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                            mAgentBean.setBranchName(
                                mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                            mAgentBean.setStatus(
                                mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getStatus());
                            //设置老模版
                            mAgentBean.setCashReturnRule(mFRBelowBranchQuery.getData()
                                .getResultBean()
                                .getList()
                                .get(i)
                                .getCashReturnRule());
                            //设置新模版
                            mAgentBean.setNewCashReturnRule(mFRBelowBranchQuery.getData()
                                .getResultBean()
                                .getList()
                                .get(i)
                                .getNewCashReturnRule());
                            //超级老模版
                            mAgentBean.setSuperCashReturnRule(mFRBelowBranchQuery.getData()
                                .getResultBean()
                                .getList()
                                .get(i)
                                .getSuperCashReturnRule());
                            //超级新模版
                            mAgentBean.setNewsuperCashReturnRule(mFRBelowBranchQuery.getData()
                                .getResultBean()
                                .getList()
                                .get(i)
                                .getNewSuperCashReturnRule());
                            tempAgentList.add(mAgentBean);
                        }
                    }
                    // Pages accumulate: 10 rows on page 1 plus 5 on page 2 gives 15 in agentList.
                    agentList.addAll(tempAgentList);
                    // Visibility follows the accumulated total, so an empty later page keeps
                    // earlier rows on screen.
                    if (agentList == null || agentList.size() <= 0) {
                        lin_noresult.setVisibility(View.VISIBLE);
                        lin_result.setVisibility(View.GONE);
                    } else {
                        lin_noresult.setVisibility(View.GONE);
                        lin_result.setVisibility(View.VISIBLE);
                    }
                    // The same list instance is handed to the adapter after every page.
                    companyAdapter.setAdapterList(agentList);
                }
            }
        }
    }

    @Override protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        // On the agent tab the list's own refresh is also completed, so the pull-up indicator
        // stops when a request finishes.
        if ("agent".equals(frampage)) {
            if (pull_refresh_list != null) {
                pull_refresh_list.onRefreshComplete();
            }
        }
    }

    /**
     * Opens the search screen with searchType "0" and type "setcash" in its extras.
     */
    @Override public void setRightOnclick() {
        super.setRightOnclick();
        Bundle mBundle = new Bundle();
        mBundle.putString("searchType", "0");
        mBundle.putString("type", "setcash");
        startBaseActivity(Search.class, mBundle);
    }
}

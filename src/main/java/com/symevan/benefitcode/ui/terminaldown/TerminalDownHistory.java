/*
 * Shows a paged list of terminal dispatch records under two tabs: request type "1" for the
 * tv_my_template tab and "2" for the tv_agent_template tab. Tapping a tab resets paging and calls
 * the inherited sendGetTermDownRecord. Each page arrives in doRefreshTerminalDownHistory, which
 * appends it to agentList and passes the list to the adapter. frampage records the loaded tab, so
 * tapping that tab again does nothing; pull-down refresh clears frampage and reruns the tab
 * method. Pull-up at the list end requests the next page unless the inherited islast flag is "1",
 * and tapping a row opens TerminalDownDetail for that row's batch number.
 */
package com.symevan.benefitcode.ui.terminaldown;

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
import com.symevan.benefitcode.adapter.TerminalRecordAdapter;
import com.symevan.benefitcode.bean.RecordBean;
import com.symevan.benefitcode.presenter.TerminalPresenter;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class TerminalDownHistory extends TerminalPresenter {
    ListView actualListView;
    @BindView(R.id.tv_my_template)
    TextView tv_my_template;
    @BindView(R.id.tv_agent_template)
    TextView tv_agent_template;
    @BindView(R.id.lin_noresult)
    LinearLayout lin_noresult;
    @BindView(R.id.lin_result)
    LinearLayout lin_result;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pull_refresh_list;
    private ArrayList<RecordBean> agentList = new ArrayList<>();
    private TerminalRecordAdapter companyAdapter = new TerminalRecordAdapter(this);
    /**
     * Sent as the request type, and also read by the row click handler to pick the detail screen
     * title.
     */
    private String reqType = "1";
    private int currentpage = 1;
    /**
     * Empty until a tab loads; each tab method works only when frampage differs from its own tab
     * name, so doRefreshptr blanks it to force a reload.
     */
    private String frampage = "";

    @OnClick(R.id.tv_my_template)
    void toMylist() {
        doUmeng("frb0004_001");
        if (!"mine".equals(frampage)) {
            frampage = "mine";
            // Starts the tab again from page 1 and re-enables pull-up, because reaching the last
            // page switches the list mode to DISABLED.
            islast = "";
            currentpage = 1;
            reqType = "1";
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_agent_template, false, R.color.white);
            // Shows the empty placeholder until a non-empty page arrives; the rows keep their old
            // contents until the next setAdapterList call.
            agentList.clear();
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            sendGetTermDownRecord(reqType, currentpage + "");
        }
    }

    @OnClick(R.id.tv_agent_template)
    void toAgentList() {
        doUmeng("frb0004_002");
        if (!"upgrade".equals(frampage)) {
            frampage = "upgrade";
            islast = "";
            currentpage = 1;
            reqType = "2";
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            setTextViewShapeStrokeColor(tv_agent_template, true, R.color.theme_blue);
            setTextViewShapeStrokeColor(tv_my_template, false, R.color.white);
            agentList.clear();
            lin_noresult.setVisibility(View.VISIBLE);
            lin_result.setVisibility(View.GONE);
            sendGetTermDownRecord(reqType, currentpage + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminaldown_list);
        ButterKnife.bind(this);
        // initView must run before initdata, because initView assigns actualListView and initdata
        // sets its adapter and click listener.
        initView();
        initdata();

    }


    private void initdata() {
        setTextViewShapeStrokeColor(tv_my_template, true, R.color.theme_blue);
        setTextViewShapeStrokeColor(tv_agent_template, false,R.color.white);
        actualListView.setAdapter(companyAdapter);
        // frampage starts empty, so this always loads page 1 of the first tab on creation.
        toMylist();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle mBundle = new Bundle();
                // List positions are one higher than agentList indexes: the row at position 1 maps
                // to agentList.get(0).
                mBundle.putString("batchNo", agentList.get(position-1).getBatchNo());
                if ("1".equals(reqType)) {
                    mBundle.putString("titleName", "我的下发详情");
                }else {
                    mBundle.putString("titleName", "上级下发详情");
                }
                startBaseActivity(TerminalDownDetail.class,mBundle);
            }
        });

    }

    /**
     * 初始化页面  并添加下拉刷新
     */
    private void initView() {
        setTitleLeftBack();
        setTitleName(R.string.terminaldown_recorde);
        initPtrFrame();
        actualListView = pull_refresh_list.getRefreshableView();
        lin_noresult.setVisibility(View.VISIBLE);
        lin_result.setVisibility(View.GONE);


        // Pull-down is handled by the inherited ptrFrame rather than by the list, and it is only
        // allowed when the inner ListView can be pulled down, i.e. it is scrolled to the top.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);
            }
        });


        // The pull-down callback is empty because the list runs only in PULL_FROM_END mode;
        // pull-down refresh goes through ptrFrame.
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If islast is not "1", the page number advances (page 1 becomes page 2) and that
                // page is requested for the current reqType.
                if (!"1".equals(islast)) {
                    currentpage++;
                    sendGetTermDownRecord(reqType, currentpage + "");
                } else {
                    LogUtil.showToast(TerminalDownHistory.this, "没有更多数据了");
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    // The pull-up indicator is closed 100 ms later through a Handler, not inline,
                    // after the mode has been set to DISABLED.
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
        if ("upgrade".equals(frampage)){
            frampage = "";
            agentList.clear();
            companyAdapter.setAdapterList(agentList);
            toAgentList();

        }else if ("mine".equals(frampage)){
            frampage = "";
            agentList.clear();
            companyAdapter.setAdapterList(agentList);
            toMylist();

        }
    }

    @Override
    protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        if (pull_refresh_list != null)
            pull_refresh_list.onRefreshComplete();
    }

    @Override
    public void doRefreshTerminalDownHistory(ArrayList<RecordBean> list) {
        super.doRefreshTerminalDownHistory(list);
        if (list != null && list.size() > 0) {
            lin_noresult.setVisibility(View.GONE);
            lin_result.setVisibility(View.VISIBLE);
        agentList.addAll(list);
        companyAdapter.setAdapterList(agentList);
        }

    }
}

/*
 * Shows one agent's template change history as a paged list. initModule configures the layout and
 * calls initdata, which reads the intent and loads page 1. toAgenHistory resets the page to 1,
 * clears the rows, turns load-more back on and requests again. A pull-up on the list asks for the
 * next page unless the inherited islastOld flag is "1". Each page arrives through doRefreshHistory
 * and is appended, while a pull-down on the outer frame starts over from page 1.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.symevan.benefitcode.adapter.ManagementHistoryAdapter;
import com.symevan.benefitcode.bean.ManagementHistoryInfo;
import com.symevan.benefitcode.presenter.TemplateManagementPresenter;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Description: 分润模版历史修改记录页面
 */
public class ManagementHistory extends TemplateManagementPresenter {

    protected ManagementHistoryAdapter adapter = new ManagementHistoryAdapter(
            this);
    /**
     * Collects the rows of every page loaded so far, and this same list is passed to the adapter
     * each time.
     */
    ArrayList<ManagementHistoryInfo> list_mana = new ArrayList<ManagementHistoryInfo>();
    protected LinearLayout nodata_layout;
    protected LinearLayout other_layout;
    protected LinearLayout have_list_linearlayout;
    protected PullToRefreshListView pull_refresh_list;
    protected ListView actualListView;
    private TextView no_active_hint_tv;

    /**
     * Starts at 1 and is sent to getTemplateList as a string.
     */
    private int currentpage = 1;
    private String agentname = "";
    private String agentbranchid = "";
    private String settype = "";
    private String agentType = "";

    @Override
    public void initModule() {
        super.initModule();
        config("open_no_active_layout", "");

        // initdata reaches toAgenHistory, which dereferences pull_refresh_list, so initModuleView
        // must already have assigned it.
        initdata();
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        setTitleLeftBack();
        initPtrFrame();

        no_active_hint_tv = (TextView) getViewById("no_active_hint_tv");
        nodata_layout = (LinearLayout) getViewById("nodata_layout");
        other_layout = (LinearLayout) getViewById("other_layout");
        have_list_linearlayout = (LinearLayout) getViewById("have_list_linearlayout");
        pull_refresh_list = (PullToRefreshListView) getViewById("pull_refresh_list");
        // Starts with the list shown and the no-data layout hidden.
        nodata_layout.setVisibility(View.GONE);
        have_list_linearlayout.setVisibility(View.VISIBLE);
        other_layout.setVisibility(View.VISIBLE);
        no_active_hint_tv.setText("*\u53ef\u67e5\u770b\u6700\u8fd1\u4e09\u4e2a\u6708\u7684\u5206\u6da6\u6a21\u677f\u8bb0\u5f55");
        no_active_hint_tv.setTextColor(getTextColor("line_gray"));

        // The adapter goes on the inner ListView that PullToRefreshListView wraps.
        actualListView = pull_refresh_list.getRefreshableView();
        actualListView.setAdapter(adapter);
        adapter.setAdapterListener(getAdapterListener());
        // The outer frame handles pull-down, and only when the inner list is at its top.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        pull_refresh_list.getRefreshableView(), header);
            }
        });

        pull_refresh_list
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    // Left empty because the list refreshes only from its end; pull-down belongs
                    // to ptrFrame.
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Example: after page 1 with islastOld "", a pull-up raises currentpage to
                        // 2 and requests "2".
                        if (!"1".equals(islastOld)) {
                            currentpage++;
                            getTemplateList(agentbranchid, currentpage + "");
                        } else {
                            LogUtil.showToast(
                                    ManagementHistory.this,
                                    "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            // Turns off further pull-ups until toAgenHistory sets PULL_FROM_END
                            // again.
                            pull_refresh_list
                                    .setMode(PullToRefreshBase.Mode.DISABLED);
                            // The refresh indicator is closed 100 ms later on a handler, not
                            // inside this callback.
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
        // Clears the inherited historyList; list_mana is cleared in toAgenHistory.
        historyList.clear();
        toAgenHistory();
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        agentname = IntentDataUtils.getStringData(getIntent(), "agentname");
        agentbranchid = IntentDataUtils.getStringData(getIntent(), "agentbranchid");
        settype = IntentDataUtils.getStringData(getIntent(), "settype");
        setTitleName(agentname);
        toAgenHistory();
    }

    /**
     * 获取最近分润修改记录
     */
    void toAgenHistory() {
        // Clearing islastOld lets pull-up request pages again after a reset.
        islastOld = "";
        currentpage = 1;
        list_mana.clear();
        // Turns load-more back on in case the last page had turned it off.
        pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getTemplateList(agentbranchid, currentpage + "");
    }

    @Override
    protected void doRefreshHistory(ArrayList<ManagementHistoryInfo> list) {
        super.doRefreshHistory(list);
        // A null or empty page leaves the adapter as it was. Example: a page of 10 rows followed
        // by a page of 5 rows shows 15 rows.
        if (null != list && list.size() > 0) {
            list_mana.addAll(list);
            adapter.setAdapterList(list_mana);
        }
    }

    @Override
    public void adapterLeftClick(int content) {
        super.adapterLeftClick(content);
        // Redraws the rows after the presenter has handled the click.
        adapter.notifyDataSetChanged();
    }
}

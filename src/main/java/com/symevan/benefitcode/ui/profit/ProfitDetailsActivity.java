/*
 * Paged list of profit-sharing records grouped by month and loaded from the server one page at a
 * time. onCreate builds the views and requests page 1. Each FRTradeDetailListQuery.Rsp response is
 * merged into monthsList by initListData and handed to the expandable-list adapter, with every
 * group expanded. Pulling up at the end requests the next page until the server flags a page as
 * last, while pulling down the outer ptrFrame resets paging and reloads from page 1. Tapping a
 * record opens ProfitDetailsItemActivity with that record.
 */
package com.symevan.benefitcode.ui.profit;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.MyExpandableListViewAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.ProfileDetailsDataBean;
import com.symevan.benefitcode.bean.ProfileDetailsResultListDataBean;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshExpandableListView;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.toolboxlibrary.LogUtils;
import com.symevan.toolboxlibrary.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitDetailsActivity extends BaseUIActivity {

    /**
     * Page number sent with each request. It starts at 1, grows by one on each pull-up and goes
     * back to 1 on refresh.
     */
    private int currentpage = 1;
    /**
     * Last-page flag from the latest response; the value 1 means there are no further pages.
     */
    private String islast = "";
    private PullToRefreshExpandableListView pull_refresh_expandablelist;   //自定义的ExpandableListView
    /**
     * Month groups accumulated across every loaded page. The adapter is given this list on each
     * update, so refresh clears it before reloading.
     */
    private ArrayList<ProfileDetailsResultListDataBean> monthsList = new ArrayList<ProfileDetailsResultListDataBean>();
    private ExpandableListView expandableListView;
    private MyExpandableListViewAdapter myExpandableListViewAdapter;
    private ProfileDetailsDataBean profileDetailsDataBean;
    private LinearLayout lin_noresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_details);
        initView();
        getProfitDetailList();
    }




    /**
     * 没有更多数据
     */
    public void showNoDataToast() {
        LogUtil.showToast(ProfitDetailsActivity.this, "没有更多数据了");
        // Disabling the mode stops further pull-up loads until doRefreshptr sets it back to
        // PULL_FROM_END.
        pull_refresh_expandablelist.setMode(PullToRefreshBase.Mode.DISABLED);   //保证无法继续上拉
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_refresh_expandablelist.onRefreshComplete();
            }
        }, 100);
    }


    //初始化视图
    private void initView() {
        setTitleLeftBack();
        setTitleName("分润明细");
        initPtrFrame();
        // The outer ptrFrame handles pull-down refresh. It only starts when the list can be pulled
        // down, that is when it is scrolled to its top, so normal scrolling still works.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, expandableListView, header);
            }
        });
        pull_refresh_expandablelist = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_expandablelist);
        // The inner list only loads from the end, so pull-down is left to ptrFrame.
        pull_refresh_expandablelist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        expandableListView = pull_refresh_expandablelist.getRefreshableView();
        myExpandableListViewAdapter = new MyExpandableListViewAdapter(this);
        //设置分组点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group clicks, so the groups, which are expanded on load,
                // cannot be collapsed by tapping.
                return true;
            }
        });
        //设置适配器
        expandableListView.setAdapter(myExpandableListViewAdapter);
        //设置Group的子节点点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                Bundle bundle = new Bundle();
                LogUtils.showLog("expandableListView","position = "+groupPosition+" childPosition ="+childPosition);
                // groupPosition and childPosition index monthsList and that month's record list
                // directly. This relies on the adapter showing monthsList in the same order.
                ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean monthdataBean = monthsList.get(groupPosition).monthdataBeanArrayList.get(childPosition);
                bundle.putSerializable("item", monthdataBean);
                startBaseActivity(ProfitDetailsItemActivity.class, bundle);
                return false;
            }
        });


        pull_refresh_expandablelist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ExpandableListView> refreshView) {
                /**
                 * 这是下拉刷新的情况
                 */
                pull_refresh_expandablelist.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ExpandableListView> refreshView) {
                /**
                 * 这是上拉加载
                 */
                if (!"1".equals(islast)) {
                    currentpage = currentpage + 1;
                    getProfitDetailList();
                } else {
                    showNoDataToast();
                }
            }


        });

        lin_noresult = (LinearLayout) findViewById(R.id.lin_noresult);

    }

    //获取分润详情明细列表
    private void getProfitDetailList() {

        // Sends the current page number as a string together with the branch id. The parsed
        // ProfileDetailsDataBean comes back through doAfterRequestSuccess under the name
        // FRTradeDetailListQuery.Rsp.
        String brannchID = QtpayAppData.getInstance(this).getBranchId();
        String profitDetailsRequestJson = RequestJsonUtils.getInstance(this).doProfitDatailsQuery(currentpage + "", brannchID);
        promptJson(profitDetailsRequestJson, ProfileDetailsDataBean.class);
    }

    @Override
    protected void doAfterRequestSuccess(String responseName, Object obj) {
        super.doAfterRequestSuccess(responseName, obj);

        if ("FRTradeDetailListQuery.Rsp".equals(responseName)) {  //分润明细
            profileDetailsDataBean = (ProfileDetailsDataBean) obj;

            if(profileDetailsDataBean !=null){
                if(profileDetailsDataBean.getData() !=null){
                    ProfileDetailsDataBean.DataBean dataBean = profileDetailsDataBean.getData();

                    ProfileDetailsDataBean.DataBean.ResultBeanBean resultBeanBean = dataBean.getResultBean();
                    if(resultBeanBean !=null){
                        // islast changes only when the response carries a result bean; otherwise
                        // the previous value stays.
                        islast = resultBeanBean.getIsLast();
                    }


                   List<ProfileDetailsDataBean.DataBean.ResultListBean> listBeanList = dataBean.getResultList();

                    // A non-empty page is merged into the existing groups and the whole list is
                    // handed to the adapter again. The bottom marker is shown only on the last
                    // page, and every group is then expanded, including groups from earlier pages.
                    if(listBeanList !=null && listBeanList.size() !=0){
                        initListData(listBeanList);
                        if("1".equals(islast)){
                            myExpandableListViewAdapter.setBottom(true);
                        }else {
                            myExpandableListViewAdapter.setBottom(false);
                        }
                        myExpandableListViewAdapter.setListData(monthsList);
                        for (int i = 0; i < monthsList.size(); i++) {
                            this.expandableListView.expandGroup(i);
                        }
                        lin_noresult.setVisibility(View.GONE);

                    }else {
                        // An empty page with nothing loaded shows the no-result view. An empty
                        // page after earlier data sets islast to 0 and shows the no-more-data
                        // toast, which also disables pull-up.
                        if(monthsList.size() ==0){
                            lin_noresult.setVisibility(View.VISIBLE);
                        }else {
                            lin_noresult.setVisibility(View.GONE);
                            islast = "0";
                            showNoDataToast();
                        }
                    }
                }

            }
        }
    }


    /**
     * 解析数据加载数据  按月份归类
     *
     * @param listBeanList 呈现数据
     */
    private void initListData(List<ProfileDetailsDataBean.DataBean.ResultListBean> listBeanList) {
        // Groups records by month in the order each month first appears, appending a record to its
        // month's group when one already exists. For example, records with months A, A, B, A
        // produce group A with three records and group B with one. Records whose month is null or
        // empty are skipped, and each lookup is a linear scan over monthsList.
        ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean monthdataBean;
        for (int i = 0; i < listBeanList.size(); i++) {

            monthdataBean = listBeanList.get(i).getMonthdata();
            String month = listBeanList.get(i).getMonth();
            if (StringUtils.isNotEmptyOrNull(month)) {
                if (monthsList.size() == 0) {
                    ProfileDetailsResultListDataBean profileDetailsResultListDataBean = new ProfileDetailsResultListDataBean();
                    profileDetailsResultListDataBean.month = listBeanList.get(i).getMonth();
                    profileDetailsResultListDataBean.monthdataBeanArrayList.add(monthdataBean);
                    monthsList.add(profileDetailsResultListDataBean);

                } else {
                    boolean isItemHave = false;
                    for (ProfileDetailsResultListDataBean item : monthsList) {
                        if (item.month.equals(month)) {
                            isItemHave = true;
                            item.monthdataBeanArrayList.add(monthdataBean);
                            break;
                        }
                    }

                    if (!isItemHave) {
                        ProfileDetailsResultListDataBean itemResultList = new ProfileDetailsResultListDataBean();
                        itemResultList.month = listBeanList.get(i).getMonth();
                        itemResultList.monthdataBeanArrayList.add(monthdataBean);
                        monthsList.add(itemResultList);
                    }
                }
            }
        }
    }


    @Override
    protected void doRefreshptr() {
        // Resets paging and clears accumulated groups. The adapter is updated to show the cleared
        // list until the new response arrives.
        currentpage = 1;
        monthsList.clear();
        myExpandableListViewAdapter.setListData(monthsList);
        // Re-enables pull-up, which showNoDataToast may have disabled.
        pull_refresh_expandablelist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        getProfitDetailList();
    }

    @Override
    protected void ptrFrameRefreshComplete() {
        // Also ends the bottom list's loading indicator, so both refresh views stop together. The
        // null check covers a call made before initView has found the list.
        super.ptrFrameRefreshComplete();

        if(pull_refresh_expandablelist !=null){
            pull_refresh_expandablelist.onRefreshComplete();
        }
    }
}

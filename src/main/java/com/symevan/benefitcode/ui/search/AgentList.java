/*
 * Shows a paged list of agents below the current user's branch for one month, metric (searchType
 * "1", "2" or "3") and terminal type, all taken from the launching intent. initdata reads the
 * extras, fills the header and starts the first request through toAgentList. getAgentList posts
 * the query, and doAfterRequestJsonSuccess turns each response page into AgentBean rows with a bar
 * rate and appends them to agentList, which companyAdapter displays. Pull-down refresh and a title
 * double-tap clear the list and reload page 1, while pull-up from the list end fetches the next
 * page until the server flags the last one. frampage, currentpage and islast are the state that
 * keeps these paths in step.
 */
package com.symevan.benefitcode.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.AgentAdapter;
import com.symevan.benefitcode.adapter.SearchAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.profit.MyRebateAmount;
import com.symevan.benefitcode.ui.termination.TerminationQueryDetailsActivity;
import com.symevan.benefitcode.ui.transcation.MonthlyTransactionAmountActivity;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUnit;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Desc: agent list
 **/
public class AgentList extends BaseUIActivity implements ViewTreeObserver.OnGlobalLayoutListener {


    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_self_name)
    TextView tv_self_name;
    @BindView(R.id.tv_self_value)
    TextView tv_self_value;
    @BindView(R.id.lin_self)
    LinearLayout lin_self;
    @BindView(R.id.lin_result)
    LinearLayout lin_result;
    @BindView(R.id.lin_noresult)
    LinearLayout lin_noresult;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pull_refresh_list;
    /**
     * Rows shown by companyAdapter; pages are appended here, and a refresh clears it before
     * reloading page 1.
     */
    private ArrayList<AgentBean> agentList = new ArrayList<>();
    /**
     * Holds one response page while it is converted, then is appended to agentList in one step.
     */
    private ArrayList<AgentBean> tempAgentList = new ArrayList<>();
    private ArrayList<AgentBean> histroyList = new ArrayList<>();

    private AgentAdapter companyAdapter = new AgentAdapter(AgentList.this);
    private SearchAdapter searchAdapter = new SearchAdapter(AgentList.this);


    private String title;
    private String searchType;
    private String month;
    private String sumvalue = "";//Total
    /**
     * Value of the first row on page 1, used as the 100% mark for every later rate; it stays as
     * the string "0" when that value is zero, which disables the division.
     */
    private String highsum = "0";//max sum
    private String termType;//Terminal type
    /**
     * Shared between loop iterations in the response handler; it is reassigned for each row before
     * being stored.
     */
    int rate = 0;
    /**
     * Server's last-page flag from the most recent response; "1" stops further pull-up requests.
     */
    private String islast = "";
    /**
     * 1-based page number, sent as a string and incremented before each pull-up request.
     */
    private int currentpage = 1;
    /**
     * Set to "agent" once a load cycle has started; callers clear it to "" so toAgentList will
     * accept a reload.
     */
    private String frampage = "";//agentlist
    private FRBelowBranchQuery mFRBelowBranchQuery;
    ListView actualListView;

    //not get list start refresh
    void toAgentList() {
        // The guard makes repeated calls start at most one fresh load until frampage is cleared
        // again.
        if (!"agent".equals(frampage)) {
            frampage = "agent";
            islast = "";
            currentpage = 1;
            // Only pull-up from the end is enabled here, because pull-down refresh is handled by
            // ptrFrame; this also re-enables paging after the last page set the mode to DISABLED.
            pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            getAgentList(QtpayAppData.getInstance(this).getBranchId(), searchType, "" + currentpage, "", month, termType);
        }
    }

    //Search
    @OnClick(R.id.lin_title_right)
    void toSearch() {
        // Passes the current metric, month and terminal type so the search screen uses the same
        // filters.
        Bundle mBundle = new Bundle();
        mBundle.putString("searchType", searchType);
        mBundle.putString("time", month);
        mBundle.putString("terminalType", termType);
        startBaseActivity(Search.class, mBundle);
    }

    //Own terminal data
    @OnClick(R.id.lin_self)
    void toTermData() {
        doUmeng("frb0006_008");
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("agentname", QtpayAppData.getInstance(this).getRealName());
        mBundle1.putString("agentbranchid", QtpayAppData.getInstance(this).getBranchId());
        mBundle1.putString("time", month);
        mBundle1.putString("terminalType", termType);
        // Unlike the string searchType passed to Search, this key carries the int 1.
        mBundle1.putInt("searchType", 1);
        startBaseActivity(TerminationQueryDetailsActivity.class, mBundle1);
    }

    //Title double-tap timing
    long mCurTime;
    long mLastTime;

    @OnClick(R.id.layout_title)
    void titleDouble() {
        // Shifting the previous click time before reading the clock means two clicks at t and
        // t+300 ms give a gap of 300, which is under 500 and counts as a double-tap; the first
        // click after launch compares against 0 and never does.
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        if (mCurTime - mLastTime < 500) {
            actualListView.smoothScrollToPosition(0);
            if ("agent".equals(frampage)) {
                frampage = "";
                agentList.clear();
                toAgentList();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_list);
        ButterKnife.bind(this);
        // initView must run first because initdata sets the adapter on actualListView, which
        // initView assigns.
        initView();
        initdata();
    }

    private void initdata() {
        Bundle bundle = getIntent().getExtras();
        searchType = bundle.getString("searchType");
        month = bundle.getString("time");
        sumvalue = bundle.getString("sumvalue");
        termType = StringUnit.checknull(bundle.getString("terminalType"));
        // The first request starts before the header text is filled.
        toAgentList();
        //Format as year and month
        if (month.length() > 5) {
            // A value of six or more characters is split into its first four and next two
            // characters, each followed by a fixed label; anything past the sixth character is
            // dropped, and shorter values are shown as they are.
            tv_time.setText(month.substring(0, 4) + "\u5e74" + month.substring(4, 6) + "\u6708");
        } else {
            tv_time.setText(month);
        }
        //Data quantity
        if ("1".equals(searchType)) {
            lin_self.setVisibility(View.GONE);
            tv_number.setText(Html.fromHtml("\u4e0b\u53d1\u5206\u6da6 <font color=\"#ffa326\">" + sumvalue + "</font>"));
            title = "\u4e0b\u53d1\u5206\u6da6";
        } else if ("2".equals(searchType)) {
            lin_self.setVisibility(View.GONE);
            tv_number.setText(Html.fromHtml("\u4e0b\u7ea7\u4ee3\u7406 <font color=\"#ffa326\">" + sumvalue + "</font>"));
            title = "\u4e0b\u7ea7\u4ee3\u7406";
        } else if ("3".equals(searchType)) {
            lin_self.setVisibility(View.VISIBLE);
            // An empty terminal type uses the generic label, and otherwise the terminal type
            // itself becomes the label and the title.
            if ("".equals(termType)) {
                tv_number.setText(Html.fromHtml("\u6708\u6fc0\u6d3b\u603b\u6570 <font color=\"#ffa326\">" + sumvalue + "</font>\u4e2a"));
                title = "\u6708\u6fc0\u6d3b\u603b\u6570 ";
            } else {
                tv_number.setText(Html.fromHtml(termType + " <font color=\"#ffa326\">" + sumvalue + "</font>\u4e2a"));
                title = termType;
            }
        } else {
            tv_number.setText("");
            lin_self.setVisibility(View.GONE);
            title = "";
        }
        setTitleName(title);
        tv_self_name.setText("\u81ea\u8425  " + QtpayAppData.getInstance(this).getRealName());
        actualListView.setAdapter(companyAdapter);
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                Bundle mBundle = new Bundle();
                // The click position is shifted down by one to index agentList, so position 1 maps
                // to the first row.
                mBundle.putString("agentname", agentList.get(position - 1).getBranchName());
                mBundle.putString("agentbranchid", agentList.get(position - 1).getBranchId());
                mBundle.putString("time", month);
                mBundle.putString("terminalType", termType);
                if ("1".equals(searchType)) {
                    startBaseActivity(MyRebateAmount.class, mBundle);
                } else if ("2".equals(searchType)) {
                    // The monthly-amount screen is the only target that also gets the "type"
                    // extra.
                    mBundle.putInt("type",2);
                    startBaseActivity(MonthlyTransactionAmountActivity.class, mBundle);
                } else if ("3".equals(searchType)) {
                    startBaseActivity(TerminationQueryDetailsActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Screen location of the list; it stays null until the first global layout.
     */
    int[] loc;

    private void initView() {
        setRightBtn(R.mipmap.nav_search);
        setTitleLeftBack();

        // initPtrFrame runs before ptrFrame gets its handler below.
        initPtrFrame();
        //Get the listView Scroll for the list header
        actualListView = pull_refresh_list.getRefreshableView();
        ViewTreeObserver viewTreeObserver = actualListView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Whether a pull-down may start is decided from the inner ListView's scroll
                // position, not from the wrapper view.
                return checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);
            }
        });
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page counter is only incremented when a request is actually sent.
                if (!"1".equals(islast)) {
                    currentpage++;
                    getAgentList(QtpayAppData.getInstance(AgentList.this).getBranchId(), searchType, "" + currentpage, "", month, termType);
                } else {
                    LogUtil.showToast(AgentList.this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    // Once the last page is reached, paging stays disabled until toAgentList
                    // restores PULL_FROM_END.
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    // The pull-up is completed 100 ms later on this thread's looper rather than
                    // inside the callback.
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
        if ("agent".equals(frampage)) {
            frampage = "";
            agentList.clear();
            // The empty list is pushed to the adapter before reloading, so old rows disappear
            // while the new request runs.
            companyAdapter.setAdapterList(agentList);
            toAgentList();
        }
    }

    //get agentlist
    private void getAgentList(String agentBranchId, String searchType, String currPage, String searchValue, String month, String terminalType) {
        // The response arrives asynchronously in doAfterRequestJsonSuccess under the name
        // "FRBelowBranchQuery.Rsp".
        promptJson(RequestJsonUtils.getInstance(this).frBelowBranchQuery(agentBranchId, searchType, currPage, searchValue, month, terminalType), FRBelowBranchQuery.class);
    }

    @Override
    protected void doAfterRequestJsonSuccess(String application, NetData netData) {
        super.doAfterRequestJsonSuccess(application, netData);
        // Responses to other requests reach this handler as well, so only this response name is
        // processed.
        if ("FRBelowBranchQuery.Rsp".equals(application)) {
            doRefreshCompleteptr();
            mFRBelowBranchQuery = (FRBelowBranchQuery) netData;
            if (mFRBelowBranchQuery != null) {
                FRBelowBranchQuery.DataBean data = mFRBelowBranchQuery.getData();
                if (data != null && mFRBelowBranchQuery.getData().getResultBean() != null) {
                    if ("3".equals(searchType)) {//activations
                        tv_self_value.setText(mFRBelowBranchQuery.getData().getResultBean().getActivateNum());
                    }
                    // Stored before the rows are processed, so the end-marker check below uses
                    // this page's flag.
                    islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                    //packaging data
                    if (mFRBelowBranchQuery.getData().getResultBean().getList() != null && mFRBelowBranchQuery.getData().getResultBean().getList().size() > 0) {
                        tempAgentList.clear();
                        // Only page 1 sets the scale; on later pages each rate is computed against
                        // page 1's first row.
                        if (currentpage == 1) {//Total maximum
                            if ("1".equals(searchType)) {//fr
                                highsum = mFRBelowBranchQuery.getData().getResultBean().getList().get(0).getFrAmount();
                            } else if ("2".equals(searchType)) {//pay amount
                                highsum = mFRBelowBranchQuery.getData().getResultBean().getList().get(0).getPayAmount();
                            } else if ("3".equals(searchType)) {//activations
                                highsum = mFRBelowBranchQuery.getData().getResultBean().getList().get(0).getActivateNum();
                            }
                            highsum = StringUnit.checkZero(highsum);
                        }
                        for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
                            AgentBean mAgentBean = new AgentBean();
                            mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                            mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                            mAgentBean.setPayAmount(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getPayAmount());
                            mAgentBean.setFrAmount(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getFrAmount());
                            mAgentBean.setActivateNum(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getActivateNum());
                            mAgentBean.setSearchType(searchType);
                            // Example: highsum "200" and a row frAmount of "50" give 50 * 100 /
                            // 200 = 25; when highsum is "0", every rate is 0 instead of dividing
                            // by zero.
                            if ("0".equals(highsum)) {
                                rate = 0;
                            } else {
                                if ("1".equals(searchType)) {//fr
                                    rate = (int) ((Long.parseLong(StringUnit.checkZero(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getFrAmount())) * 100) / (Long.parseLong(highsum)));
                                } else if ("2".equals(searchType)) {//pay amount
                                    rate = (int) ((Long.parseLong(StringUnit.checkZero(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getPayAmount())) * 100) / (Long.parseLong(highsum)));
                                } else if ("3".equals(searchType)) {//Monthly activity quantity
                                    rate = (int) ((Long.parseLong(StringUnit.checkZero(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getActivateNum())) * 100) / (Long.parseLong(highsum)));
                                }
                            }
                            mAgentBean.setRate(rate);
                            tempAgentList.add(mAgentBean);
                        }
                        // Appending rather than replacing keeps the earlier pages in place during
                        // pull-up paging.
                        agentList.addAll(tempAgentList);
                    }
                    //Add end flag to company list
                    if ("1".equals(islast)) {
                        if (agentList.size() > 0) {
                            AgentBean mAgentLast = new AgentBean();
                            mAgentLast.setIsLast("1");
                            agentList.add(mAgentLast);
                        }
                    }
                    // The result and no-result layouts are toggled, so exactly one of them is
                    // visible after each response.
                    if (agentList.size() > 0) {
                        lin_noresult.setVisibility(View.GONE);
                        lin_result.setVisibility(View.VISIBLE);
                    } else {
                        lin_noresult.setVisibility(View.VISIBLE);
                        lin_result.setVisibility(View.GONE);
                    }
                    companyAdapter.setAdapterList(agentList);

                }
            }
        }
    }


    @Override
    protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        // The inner pull-up list is completed only while a load cycle is active.
        if ("agent".equals(frampage) && pull_refresh_list != null) {
            pull_refresh_list.onRefreshComplete();
        }
    }

    @Override
    public void onGlobalLayout() {
        // The null check means only the first layout pass records the list's screen Y for the
        // adapter, although the listener stays registered.
        if (loc == null) {
            loc = new int[2];
            actualListView.getLocationOnScreen(loc);
            companyAdapter.setStartY(loc[1]);
        }
    }
}

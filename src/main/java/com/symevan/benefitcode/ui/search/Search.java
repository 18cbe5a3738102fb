/*
 * Runs a keyword search over branches (agents) below the current user's branch, then opens a
 * follow-up screen chosen by the launching intent. onCreate binds the views and builds the search
 * box and two refresh mechanisms in initView. It then loads saved keywords in inithistroy, and
 * reads the intent extras and wires both lists in initdata. Tapping search or a saved keyword runs
 * toSearch, which clears results and asks getAgentList for page 1; doAfterRequestJsonSuccess
 * appends each returned page to agentList and records the keyword. Saved keywords live in one
 * preference string joined with semicolons, and mBundle plus dialogType carry a tapped row's data
 * into the dialog button handlers.
 */
package com.symevan.benefitcode.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.SearchKeyAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.profit.MyRebateAmount;
import com.symevan.benefitcode.ui.template.AgentTemplate;
import com.symevan.benefitcode.ui.templatemanagement.ManagementAgentTemplate;
import com.symevan.benefitcode.ui.terminalcash.CashManagement;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.ui.termination.TerminationQueryDetailsActivity;
import com.symevan.benefitcode.ui.transcation.MonthlyTransactionAmountActivity;
import com.symevan.benefitcode.utils.IntentDataUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 搜索页面
 */

public class Search extends BaseUIActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.iv_title_clear)
    ImageView iv_title_clear;
    @BindView(R.id.lin_noresult)
    LinearLayout lin_noresult;
    @BindView(R.id.lin_result)
    LinearLayout lin_result;
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    @BindView(R.id.details_listview)
    ListView details_listview;

    /**
     * Result list; initView takes its inner ListView into actualListView, and further pages are
     * loaded by pulling from the end.
     */
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pull_refresh_list;
    //pullrefresh
    ListView actualListView;


    /**
     * Extras built for the last tapped result row; onInfoDialogRightButtonClicked reuses it, so it
     * must be filled before the dialog is shown.
     */
    Bundle mBundle;
    /**
     * Every row fetched for the current keyword, accumulated across pages and emptied whenever a
     * new search starts.
     */
    private ArrayList<AgentBean> agentList = new ArrayList<>();
    /**
     * Scratch list holding only the latest page's rows before they are appended to agentList.
     */
    private ArrayList<AgentBean> tempAgentList = new ArrayList<>();
    private SearchKeyAdapter searchAdapter = new SearchKeyAdapter(Search.this);
    /**
     * Shows saved keywords; it is built without a list and given histroyList in initdata, so both
     * share one list instance that the close icons edit directly.
     */
    private HistroyAdapter companyAdapter = new HistroyAdapter(Search.this, "close");
    private ArrayList<String> histroyList = new ArrayList<String>();
    private String searchType = "";//搜索的是哪个页面需要根据不同的页面进行不同的跳转

    @OnClick(R.id.iv_title_clear)
    void toclear() {
        et_title.setText("");
    }

    /**
     * Starts a fresh search at page 1: empties the current results, switches to the result section
     * and stores the keyword from the search box before the request, because later pages reuse
     * that stored keyword.
     */
    @OnClick(R.id.lin_title_right)
    void toSearch() {
        doUmeng("frb0009_001");
        frampage = "agent";
        agentList.clear();
        searchAdapter.setAdapterList(agentList, keyword);
        currentpage = 1;
        lin_history.setVisibility(View.GONE);
        lin_noresult.setVisibility(View.GONE);
        lin_result.setVisibility(View.VISIBLE);
        keyword = et_title.getText().toString();
        // Only pull-from-end is enabled, so the list loads more pages; onPullUpToRefresh sets the
        // mode to DISABLED after the last page, and this line turns it back on for each new
        // search.
        pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Every page request passes relation type "0" and an empty direction, with the page number
        // sent as a string such as "1".
        getAgentList(QtpayAppData.getInstance(Search.this).getBranchId(), "0", currentpage + "", keyword, "");
    }

    private String time = "";//传入时间，选择某一个月的时候需要使用
    private String termType = "";//终端类型
    private String type = "";//区分采购还是设置费率
    private String islast = "";//是否最后一页:0不是最后一页1是最后一页
    /**
     * Page number of the last request; toSearch resets it to 1 and it is incremented before each
     * pull-up request.
     */
    private int currentpage = 1;
    /**
     * Set to "agent" once a search runs; the pull-down handler and ptrFrameRefreshComplete act
     * only while it holds that value.
     */
    private String frampage = "";
    private boolean havahistroy = false;
    private String strhistory = "";
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        ButterKnife.bind(this);
        // initView must run before initdata because it assigns actualListView, which initdata then
        // gives an adapter and a click listener.
        initView();
        inithistroy();
        initdata();
    }

    private String[] hisinfo;

    /**
     * Loads saved keywords into histroyList in stored order, oldest first; an empty preference
     * leaves the list empty.
     */
    private void inithistroy() {
        // The preference key is user type plus customer id plus a fixed suffix, so each user and
        // app role keeps a separate history.
        strhistory = PreferenceUtil.getInstance(Search.this).getString(getAppUserType() + QtpayAppData.getInstance(Search.this).getCustomerId() + "searhhistory", "");
        if (!"".equals(strhistory)) {
            hisinfo = strhistory.split(";");
            if (hisinfo.length > 0) {
                for (int i = 0; i < hisinfo.length; i++) {
                    histroyList.add(hisinfo[i]);
                }
            }
        }
    }

    //保存历史查询记录
    private void savehistroy() {
        // Moves the current keyword to the end of histroyList, drops the oldest entry once there
        // are more than five, and writes the list back as one semicolon-joined string. Example:
        // with [a,b,c,d,e], searching f gives [a,b,c,d,e,f], index 0 is dropped and "b;c;d;e;f" is
        // stored; searching c instead gives [a,b,d,e,c] and nothing is dropped.
        String temphis = "";
        if (!"".equals(keyword)) {
            // Removing before adding keeps a repeated keyword from appearing twice; remove(Object)
            // does nothing when the keyword is absent.
            histroyList.remove(keyword);
            histroyList.add(keyword);
        }

        // Only one entry is dropped per call, which is enough because each call adds at most one
        // keyword.
        if (histroyList.size() > 5) {
            histroyList.remove(0);
        }
        for (int i = 0; i < histroyList.size(); i++) {
            if (temphis.isEmpty()) {
                temphis += histroyList.get(i);
            } else {
                temphis += ";" + histroyList.get(i);
            }
        }

        PreferenceUtil.getInstance(Search.this).saveString(getAppUserType() + QtpayAppData.getInstance(Search.this).getCustomerId() + "searhhistory", temphis);
    }

    /**
     * Reads the launch extras and attaches adapters and item handlers to both lists; searchType
     * picks the screen a result row opens, and type refines the searchType "0" branch.
     */
    private void initdata() {
        //触发类型，根据type不同触发不同效果
        searchType = IntentDataUtils.getStringData(getIntent(), "searchType");
        time = IntentDataUtils.getStringData(getIntent(), "time");
        termType = StringUnit.checknull(IntentDataUtils.getStringData(getIntent(), "terminalType"));
        type = StringUnit.checknull(IntentDataUtils.getStringData(getIntent(), "type"));
        // With type "setcash" the result adapter gets the "rule" setting, and in the "0" branch
        // tapping a row opens nothing.
        if ("setcash".equals(type)) {
            searchAdapter.setRule("rule");
        }
        details_listview.setAdapter(companyAdapter);
        actualListView.setAdapter(searchAdapter);
        companyAdapter.setAdapterList(histroyList);
        //搜索列表
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBundle = new Bundle();
                // The row position is one above the agentList index, so tapping position 1 reads
                // agentList entry 0.
                mBundle.putString("agentname", agentList.get(position - 1).getBranchName());//用来传递二级标题
                mBundle.putString("agentbranchid", agentList.get(position - 1).getBranchId());
                mBundle.putString("time", time);
                mBundle.putString("terminalType", termType);


                if ("3".equals(searchType)) {//搜索采购详情
                    startBaseActivity(TerminationQueryDetailsActivity.class, mBundle);
                } else if ("1".equals(searchType)) {//搜索分润月度详情
                    startBaseActivity(MyRebateAmount.class, mBundle);
                } else if ("2".equals(searchType)) {//搜索交易月度详情
                    startBaseActivity(MonthlyTransactionAmountActivity.class, mBundle);
                } else if ("0".equals(searchType)) {//搜索设置费率
                    if ("set".equals(type)) {//费率设置

                        // Status "1" goes to the rate step screen with settype COST; any other
                        // status opens the template management screen.
                        if ("1".equals(agentList.get(position - 1).getStatus())) {
                            mBundle.putString("settype", "COST");
                            startBaseActivity(TerminalSetRateStep2.class, mBundle);
                        } else {
                            startBaseActivity(ManagementAgentTemplate.class, mBundle);
                        }


                    } else if ("select".equals(type)) {//费率设置下级未调配时不可选
                        // A row whose isdown is "0" asks for confirmation first, and dialogType
                        // records which screen the right dialog button will open.
                        if ("0".equals(agentList.get(position - 1).getIsdown())) {
                            dialogType = "costset";
                            mBundle.putString("settype", "COST");
                            showInfoDialog(true, getResourceString("down_hint_dialog_title"), null, getResourceString("down_hint_dialog_content"), getResourceString("down_hint_dialog_left"), getResourceString("down_hint_dialog_right"), false, true, true);
                        } else if ("0".equals(agentList.get(position - 1).getCashReturnRule()) && "0".equals(agentList.get(position - 1).getNewCashReturnRule())) {
                            //没有设置现金返利邀请用户还是去设置
                            dialogType = "cashset";
                            showInfoDialog(true, getResourceString("down_hint_dialog_title"), null, getResourceString("down_hint_cash_dialog_content"), getResourceString("down_hint_dialog_left"), getResourceString("down_hint_dialog_right"), false, true, true);
                        } else {
                            // When neither dialog applies, the chosen agent goes back to the
                            // caller with result code 250 and this screen closes.
                            Intent intent = new Intent();
                            intent.putExtras(mBundle);
                            setResult(250, intent);
                            finish();
                        }
                    } else if (!"setcash".equals(type)) {

                        // Any other type value, including empty, opens the agent template screen.
                        startBaseActivity(AgentTemplate.class, mBundle);
                    }
                }
            }
        });
        //历史记录列表
        details_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Tapping a saved keyword fills the box, puts the cursor at its end and runs the same
            // search as the search button.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_title.setText(histroyList.get(position));
                et_title.setSelection(histroyList.get(position).length());
                toSearch();
            }
        });
        searchAdapter.setType(type);
    }

    private void initView() {
        setTitleLeftBack();
        initPtrFrame();
        // The clear icon starts hidden; the text watcher below shows it when the box has text and
        // hides it when the box is empty.
        iv_title_clear.setVisibility(View.GONE);

        lin_history.setVisibility(View.VISIBLE);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    iv_title_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_title_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //pullrefresh
        actualListView = pull_refresh_list.getRefreshableView();
        // Pull-down on the outer frame reruns the search through doRefreshptr, but
        // checkCanDoRefresh allows it only after a search has set frampage to "agent" and only
        // when the list can be pulled down.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if ("agent".equals(frampage)) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);

                } else {
                    return false;
                }

            }
        });
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down on the list itself only ends its refresh indicator; fresh data
                // comes from the outer frame instead.
                pull_refresh_list.onRefreshComplete();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // islast comes from the previous response; any value other than "1" fetches the
                // next page with the stored keyword.
                if (!"1".equals(islast)) {
                    currentpage++;
                    getAgentList(QtpayAppData.getInstance(Search.this).getBranchId(), "0", currentpage + "", keyword, "");
                } else {
                    LogUtil.showToast(Search.this, "没有更多数据了");
                    pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
                    // onRefreshComplete runs 100 ms later through a Handler on the current thread,
                    // not inside this callback.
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

    /**
     * Clears frampage and the rows; toSearch then sets frampage again and requests page 1 with the
     * text now in the box.
     */
    @Override
    protected void doRefreshptr() {
        if ("agent".equals(frampage)) {
            frampage = "";
            agentList.clear();
            toSearch();
        }

    }

    private FRBelowBranchQuery mFRBelowBranchQuery;

    /**
     * 获取代理商列表
     */
    private void getAgentList(String branchId, String relationType,
                              String page, String searchkey, String direction) {
        // Builds the request body and passes it to promptJson with FRBelowBranchQuery as the
        // response type; doAfterRequestJsonSuccess handles replies whose api name is
        // "FRBelowBranchQuery.Rsp".
        String frBelowBranchQuery = RequestJsonUtils.getInstance(this).frBelowBranchQuery(
                branchId, relationType, page, searchkey, direction, "");
        promptJson(frBelowBranchQuery, FRBelowBranchQuery.class);
    }


    @Override
    protected void doAfterRequestJsonSuccess(String apiName, NetData helper) {
        super.doAfterRequestJsonSuccess(apiName, helper);
        // Only the branch query reply is handled; a null reply, null data or null result bean
        // leaves the screen unchanged.
        if ("FRBelowBranchQuery.Rsp".equals(apiName)) {
            mFRBelowBranchQuery = (FRBelowBranchQuery) helper;
            if (mFRBelowBranchQuery == null) {
                return;
            }
            FRBelowBranchQuery.DataBean data = mFRBelowBranchQuery.getData();
            if (data == null) {
                return;
            }
            if (mFRBelowBranchQuery.getData().getResultBean() != null) {
                // islast is updated before the list is checked, so even an empty page tells
                // onPullUpToRefresh whether more pages exist.
                islast = mFRBelowBranchQuery.getData().getResultBean().getIsLast();
                if (mFRBelowBranchQuery.getData().getResultBean().getList() != null && mFRBelowBranchQuery.getData().getResultBean().getList().size() > 0) {
                    //查询结果列表
                    tempAgentList.clear();
                    // Each response entry is copied field by field into a new AgentBean, which
                    // keeps the id, name, status, isdown flag and four cash return rules.
                    for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
                        AgentBean mAgentBean = new AgentBean();
                        mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
                        mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
                        mAgentBean.setStatus(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getStatus());
                        mAgentBean.setIsdown(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getIsdown());
                        mAgentBean.setCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getCashReturnRule());
                        mAgentBean.setNewCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getNewCashReturnRule());
                        mAgentBean.setSuperCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getSuperCashReturnRule());
                        mAgentBean.setNewsuperCashReturnRule(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getNewSuperCashReturnRule());
                        tempAgentList.add(mAgentBean);
                    }
                    // Rows are appended, not replaced, so successive pages build one growing list;
                    // a new search depends on toSearch having emptied it.
                    agentList.addAll(tempAgentList);
                    //保存历史查询记录
                    savehistroy();
                }
                // Visibility depends on the whole accumulated list, so an empty later page keeps
                // earlier results on screen, while an empty first page shows the no-result
                // message.
                if (agentList.size() > 0) {
                    lin_noresult.setVisibility(View.GONE);
                    lin_result.setVisibility(View.VISIBLE);
                } else {
                    lin_noresult.setVisibility(View.VISIBLE);
                    lin_result.setVisibility(View.GONE);
                    // The keyword is HTML-encoded before it goes inside the colored font tag, so
                    // characters such as < or & typed by the user show as plain text.
                    tv_result.setText(Html.fromHtml(getResources().getString(R.string.search_noresult_01) + "<font color=\"#3d4245\">"
                            + TextUtils.htmlEncode(keyword)
                            + "</font>" + getResources().getString(R.string.search_noresult_02)));
                }
                // The adapter is refreshed with the current keyword even when the page was empty.
                searchAdapter.setAdapterList(agentList, keyword);
            }


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Also ends the list's own loading indicator, but only while a search is active.
     */
    @Override
    protected void ptrFrameRefreshComplete() {
        super.ptrFrameRefreshComplete();
        if ("agent".equals(frampage)) {
            if (pull_refresh_list != null) {
                pull_refresh_list.onRefreshComplete();
            }
        }
    }

    /**
     * Either "costset" or "cashset", set in the row handler just before the dialog opens.
     */
    private String dialogType = "";

    @Override
    public void onInfoDialogLeftButtonClicked() {
        super.onInfoDialogLeftButtonClicked();
        dismisInfoDialog();
    }

    /**
     * Confirming sets result code 8888, opens the cash management screen for "cashset" or the rate
     * step screen otherwise, passing mBundle, and closes this screen.
     */
    @Override
    public void onInfoDialogRightButtonClicked() {
        super.onInfoDialogRightButtonClicked();
        setResult(8888);
        if ("cashset".equals(dialogType)) {
            startBaseActivity(CashManagement.class, mBundle);
        } else {
            startBaseActivity(TerminalSetRateStep2.class, mBundle);
        }
        finish();
    }

    /**
     * Adapter for saved keywords; each row shows a keyword and a close icon that deletes that
     * keyword from histroyList and from the preference.
     */
    class HistroyAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> agentList;
        private String image_type;

        public HistroyAdapter(Context _context, ArrayList<String> _agentList) {
            this.context = _context;
            this.agentList = _agentList;
        }

        public HistroyAdapter(Context _context, ArrayList<String> _agentList, String image_type1) {
            this.context = _context;
            this.agentList = _agentList;
            this.image_type = image_type1;
        }

        /**
         * Leaves the list null; getCount reports 0 until setAdapterList supplies one.
         */
        public HistroyAdapter(Context _context, String image_type1) {
            this.context = _context;
            this.image_type = image_type1;
        }

        protected boolean cansilding;

        public void setAdapterList(ArrayList<String> _agentList) {
            this.agentList = _agentList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return agentList != null ? agentList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return agentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through a ViewHolder kept in the view tag, so inflation and view
         * lookups happen only for new views.
         */
        @Override
        public View getView(final int position, View contentView, ViewGroup viewGroup) {
            HistroyAdapter.ViewHolder mViewHolder = null;
            if (contentView == null) {
                mViewHolder = new HistroyAdapter.ViewHolder();
                contentView = LayoutInflater.from(context).inflate(R.layout.layout_search_item, null);
                mViewHolder.iv_item_close = (ImageView) contentView.findViewById(R.id.iv_item_close);
                mViewHolder.tv_item_name = (TextView) contentView.findViewById(R.id.tv_item_name);
                contentView.setTag(mViewHolder);
            } else {
                mViewHolder = (HistroyAdapter.ViewHolder) contentView.getTag();

            }
            mViewHolder.tv_item_name.setText(agentList.get(position));
            // The close image is set only for image_type "close", but the listener below is
            // attached in every case.
            if ("close".equals(image_type)) {
                mViewHolder.iv_item_close.setImageResource(R.mipmap.close);
            }
            mViewHolder.iv_item_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound from the
                    // shared histroyList, then rewrites the preference with the remaining entries
                    // joined by semicolons.
                    histroyList.remove(position);
                    PreferenceUtil.getInstance(Search.this).saveString(getAppUserType() + QtpayAppData.getInstance(Search.this).getCustomerId() + "searhhistory", TextUtils.join(";", histroyList));
                    companyAdapter.setAdapterList(histroyList);
                    // The whole history section hides once the last keyword is removed.
                    if (histroyList.size() == 0) {
                        lin_history.setVisibility(View.GONE);
                    }
                }
            });
            return contentView;
        }

        class ViewHolder {
            ImageView iv_item_close;
            TextView tv_item_name;
        }
    }
}

/*
 * Shows two tabs. One lists the templates of the logged-in branch, whose id comes from
 * QtpayAppData. The other is a paged list of agents below that branch. frampage records which tab
 * is active ("template" or "agent") and also works as a latch, so a tab's loader runs only when
 * switching to it or after doRefreshptr clears it. Agent pages load on pull-up: currentpage goes
 * up, the reply's isLast value is saved in islast, and rows pile up in agentList. A click on a row
 * opens AgentTemplate with that agent's name and branch id. A pull-down on ptrFrame empties the
 * active list and reloads it.
 */
package com.symevan.benefitcode.ui.template;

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
import com.symevan.benefitcode.adapter.CompanyNameAdapter;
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
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class Template extends BaseUIActivity{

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
	ListView details_listview;
	@BindView(R.id.pull_refresh_list)
	PullToRefreshListView pull_refresh_list;
	/**
	 * The inner ListView of pull_refresh_list. It is set in initView and holds the agent rows.
	 */
	ListView actualListView;

	private FRTemplateQuery mFRTemplateQuery;
	private FRBelowBranchQuery mFRBelowBranchQuery;
	private ArrayList<TemplateBean> templateList = new ArrayList<TemplateBean>();
	private ArrayList<AgentBean> agentList =new ArrayList<AgentBean>();
	/**
	 * Rows from a single agent page, added to agentList after each reply.
	 */
	private ArrayList<AgentBean> tempAgentList =new ArrayList<AgentBean>();
	private TemplateDetailAdapter templateAdapter = new TemplateDetailAdapter(this);
	private CompanyNameAdapter companyAdapter = new CompanyNameAdapter(this,"right");
	/**
	 * Holds the last agent page's isLast value; "1" stops further pull-up requests.
	 */
	private String islast="";
	private String searchType="0";
	/**
	 * Page number for the agent query, starting at 1 and sent as a string.
	 */
	private int currentpage =  1;
	private String frampage="";

	@OnClick({R.id.tv_my_template})
	void toMylist() {
		doUmeng("frb0004_001");
		// The doUmeng call above runs on every click, but the view switch and request happen only
		// when the templates tab is not already active.
		if(!"template".equals(frampage)){
			frampage="template";
			setTextViewShapeStrokeColor(tv_my_template,true, R.color.theme_blue);
			setTextViewShapeStrokeColor(tv_agent_template,false,R.color.white);
			lin_my_template.setVisibility(View.VISIBLE);
			lin_noresult.setVisibility(View.GONE);
			lin_result.setVisibility(View.GONE);
			// Templates are always queried for the logged-in branch, unlike AgentTemplate, which
			// uses the branch id from its intent.
			getMyList(QtpayAppData.getInstance(this).getBranchId());
		}
	}

	@OnClick({R.id.tv_agent_template})
	void toAgentList() {
		doUmeng("frb0004_002");
		if(!"agent".equals(frampage)){
			frampage="agent";
			// islast, the page and agentList are reset so that a new pass starts at page 1 without
			// rows from an earlier pass. PULL_FROM_END turns pull-up loading back on, since it may
			// have been DISABLED after a last page.
			islast="";
			currentpage = 1;
			agentList.clear();
			pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			setTextViewShapeStrokeColor(tv_agent_template,true, R.color.theme_blue);
			setTextViewShapeStrokeColor(tv_my_template,false,R.color.white);
			lin_my_template.setVisibility(View.GONE);
			lin_noresult.setVisibility(View.GONE);
			lin_result.setVisibility(View.VISIBLE);
			// The arguments are search type "0", page 1, and empty keyword, month and term type.
			getAgentList(QtpayAppData.getInstance(this).getBranchId(),"0",""+currentpage,"","","");
		}
	}


	@OnClick({R.id.lin_title_right})
	void toSearch() {
		Bundle mBundle = new Bundle();
		mBundle.putString("searchType", "0");
		startBaseActivity(Search.class, mBundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template);
		ButterKnife.bind(this);

		initView();
		initdata();
	}

	private void initdata() {
		setTextViewShapeStrokeColor(tv_my_template,true, R.color.theme_blue);
		setTextViewShapeStrokeColor(tv_agent_template,false,R.color.white);
		details_listview.setAdapter(templateAdapter);
		// actualListView is set in initView, so initView has to run before initdata.
		actualListView.setAdapter(companyAdapter);

		// The screen opens on the templates tab.
		toMylist();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View arg1, int position,
									long arg3) {
					Bundle mBundle = new Bundle();
					// Positions are one ahead of agentList indexes: a click at position 1 reads
					// agentList index 0.
					mBundle.putString("agentname",agentList.get(position-1).getBranchName());
					mBundle.putString("agentbranchid",agentList.get(position-1).getBranchId());
					startBaseActivity(AgentTemplate.class, mBundle);
			}

		});
	}

	private void initView() {
		setRightBtn(R.mipmap.nav_search);
		setTitleLeftBack();
		setTitleName(R.string.title_template);
		initPtrFrame();
		// Needs the bound pull_refresh_list, so this comes after ButterKnife.bind in onCreate.
		actualListView = pull_refresh_list.getRefreshableView();

		ptrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				doRefreshptr();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Only the visible tab's list decides whether a pull-down may begin. While
				// frampage is empty, for example during a reset, the refresh is refused.
				if("agent".equals(frampage)) {
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, pull_refresh_list.getRefreshableView(), header);
				}else  if("template".equals(frampage)) {
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, details_listview, header);
				}
				return false;
			}
		});

		pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, after page 2 returns an isLast other than "1", a pull-up requests
				// page 3. Once isLast is "1", the screen shows a toast, disables pull-up and ends
				// the refresh after 100 ms so the indicator closes.
				if (!"1".equals(islast)) {
					currentpage+=1;
					getAgentList(QtpayAppData.getInstance(Template.this).getBranchId(),"0",""+currentpage,"","","");
				} else {
					LogUtil.showToast(Template.this, "没有更多数据了");
					pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
					new Handler().postDelayed(new Runnable() {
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
		// Clearing frampage first lets toAgentList or toMylist pass its guard. The agent adapter
		// is emptied right away, so old rows do not stay visible until the reload arrives.
		if("agent".equals(frampage)) {
			frampage="";
			agentList.clear();
			companyAdapter.setAdapterList(agentList);
			toAgentList();
		}else if("template".equals(frampage)) {
			frampage="";
			templateList.clear();
			toMylist();
		}
	}

	private void getMyList(String branchid) {
		promptJson(RequestJsonUtils.getInstance(this).frTemplateQuery(branchid), FRTemplateQuery.class);
	}

	private void getAgentList(String branchId, String searchType,String page,String keyword,String month,String termType) {
		promptJson(RequestJsonUtils.getInstance(this).frBelowBranchQuery(branchId, searchType, page, keyword, month, termType), FRBelowBranchQuery.class);
	}

	@Override
	protected void doAfterRequestJsonSuccess(String application, NetData netData) {
		super.doAfterRequestJsonSuccess(application, netData);

		if ("FRTemplateQuery.Rsp".equals(application)) {
			mFRTemplateQuery = (FRTemplateQuery) netData;
			if (mFRTemplateQuery != null) {
				FRTemplateQuery.DataBean memberListRsp = mFRTemplateQuery.getData();
				if (memberListRsp != null) {
					if (mFRTemplateQuery.getData().getResultBean() != null) {
						// A missing or empty template list leaves the earlier templates in place.
						if (mFRTemplateQuery.getData().getResultBean().getList() != null&&mFRTemplateQuery.getData().getResultBean().getList().size() > 0) {
							templateList.clear();
							for (int i = 0; i < mFRTemplateQuery.getData().getResultBean().getList().size(); i++) {

								TemplateBean mTemplateBean=new TemplateBean();
								mTemplateBean.setBusinessType(mFRTemplateQuery.getData().getResultBean().getList().get(i).getBusinessType());
								mTemplateBean.setFrValue(mFRTemplateQuery.getData().getResultBean().getList().get(i).getFrValue());
								templateList.add(mTemplateBean);
							}

							templateAdapter.setAdapterList(templateList);
						}
					}

				}
			}
		}else if("FRBelowBranchQuery.Rsp".equals(application)){
			mFRBelowBranchQuery = (FRBelowBranchQuery) netData;
			if(mFRBelowBranchQuery!=null){
				FRBelowBranchQuery.DataBean memberListRsp = mFRBelowBranchQuery.getData();
				if(memberListRsp!=null){
					if(mFRBelowBranchQuery.getData().getResultBean()!=null) {
						// Updated on every page, so the pull-up handler always checks the latest
						// page.
						islast=mFRBelowBranchQuery.getData().getResultBean().getIsLast();
						// Each page is first gathered in tempAgentList and then appended to
						// agentList, so pages add up: two pages of 10 rows give 20.
						tempAgentList.clear();
						if (mFRBelowBranchQuery.getData().getResultBean().getList() != null) {
							for (int i = 0; i < mFRBelowBranchQuery.getData().getResultBean().getList().size(); i++) {
								AgentBean mAgentBean=new AgentBean();
								mAgentBean.setBranchId(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchId());
								mAgentBean.setBranchName(mFRBelowBranchQuery.getData().getResultBean().getList().get(i).getBranchName());
								tempAgentList.add(mAgentBean);
							}
						}
						agentList.addAll(tempAgentList);

						// The no-result panel shows only when the combined list is still empty,
						// for example when page 1 returns nothing.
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
	}

	@Override
	protected void ptrFrameRefreshComplete() {
		super.ptrFrameRefreshComplete();
		// On the agent tab the pull-up indicator of pull_refresh_list is ended along with the
		// pull-down frame.
		if("agent".equals(frampage)) {
			if (pull_refresh_list != null) {
				pull_refresh_list.onRefreshComplete();
			}
		}
	}
}

/*
 * Shows the template entries of one agent. onCreate binds the views, sets up the pull-down frame,
 * reads the agent name and branch id from the launching intent, and requests the template query
 * for that branch. The reply arrives in doAfterRequestJsonSuccess, which copies each item's
 * business type and value into templateList and passes that list to the adapter. frampage works as
 * a latch: toMylist sends a request only when frampage is not already "template", and doRefreshptr
 * clears it first so that a pull-down can request again.
 */
package com.symevan.benefitcode.ui.template;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.TemplateDetailAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.model.FRTemplateQuery;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class AgentTemplate extends BaseUIActivity{


	@BindView(R.id.details_listview)
	ListView details_listview;

	/**
	 * Last template reply, kept after it is handled.
	 */
	private FRTemplateQuery mFRTemplateQuery;

	private ArrayList<TemplateBean> templateList = new ArrayList<TemplateBean>();
	private TemplateDetailAdapter templateAdapter = new TemplateDetailAdapter(this);
	private String agentbranchid;
	private String agentname;

	/**
	 * Empty until the first request, then "template" for the rest of the screen's life, apart from
	 * the brief reset in doRefreshptr.
	 */
	private String frampage="";

	/**
	 * Calls made while frampage is already "template" do nothing, so only one request goes out per
	 * reset of the latch.
	 */
	void toMylist() {
		if(!"template".equals(frampage)){
			frampage="template";
			getMyList(agentbranchid);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agent_template);
		ButterKnife.bind(this);
		initView();
		initdata();
		doUmeng("frb1001_002");
	}


	private void initdata() {
		details_listview.setAdapter(templateAdapter);
		// The launching intent must carry extras with "agentname" and "agentbranchid"; the title
		// and the query both come from them.
		Bundle bundle =getIntent().getExtras();
		agentname=bundle.getString("agentname");
		agentbranchid=bundle.getString("agentbranchid");
		setTitleName(agentname);
		// agentbranchid has to be read before this call, because toMylist passes it on to
		// getMyList.
		toMylist();

	}

	private void initView() {

		setTitleLeftBack();
		initPtrFrame();

		ptrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				doRefreshptr();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull-down starts only when details_listview cannot scroll further up, so
				// scrolling the list back to the top is not taken for a refresh.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, details_listview, header);
			}
		});
	}

	@Override
	protected void doRefreshptr() {
		// Acts only after a request has been sent. It clears the latch so that the toMylist guard
		// lets the new request through.
		if("template".equals(frampage)) {
			frampage="";
			toMylist();
		}
	}

	private void getMyList(String branchid) {
		promptJson(RequestJsonUtils.getInstance(this).frTemplateQuery(branchid), FRTemplateQuery.class);
	}

	@Override
	protected void doAfterRequestJsonSuccess(String application, NetData netData) {
		super.doAfterRequestJsonSuccess(application, netData);

		// Replies of any other type get only the base class handling.
		if ("FRTemplateQuery.Rsp".equals(application)) {
			mFRTemplateQuery = (FRTemplateQuery) netData;
			if (mFRTemplateQuery != null) {
				FRTemplateQuery.DataBean memberListRsp = mFRTemplateQuery.getData();
				if (memberListRsp != null) {
					if (mFRTemplateQuery.getData().getResultBean() != null) {
						// A missing or empty list leaves templateList and the adapter as they
						// were. Only a non-empty reply replaces the rows, so an earlier result
						// stays on screen.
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
		}

	}
}

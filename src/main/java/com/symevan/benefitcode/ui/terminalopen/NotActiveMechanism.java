/*
 * Shows a paged list of agencies that are not yet activated and loads it one page at a time
 * through the inherited doGetOpenUnUserAgencyList. Two widgets share the refresh work. The outer
 * ptrFrame handles pull-down, which goes through doRefreshptr and reloads from page 1. The inner
 * PullToRefreshListView handles only pull-up, which asks for the next page.
 * ptrFrameRefreshComplete stops both spinners, and noDataToShow switches between the list and the
 * empty-state layout.
 */
package com.symevan.benefitcode.ui.terminalopen;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.symevan.benefitcode.adapter.NoActiveAdapter;
import com.symevan.benefitcode.presenter.TerminalOpenPresent;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshBase;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 未激活机构列表
 */
public class NotActiveMechanism extends TerminalOpenPresent implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/**
	 * Page counter starting at 1. Each full refresh sets it back to 1, and each pull-up adds 1
	 * before its request, so the first pull-up asks for page 2.
	 */
	private int listPage=1;

	@Override
	public void initModule() {
		super.initModule();
		config("open_no_active_layout", "no_active",true);
	}

	@Override
	public void initModuleView() {
		super.initModuleView();
		
		this.setTitleLeftBack();
		this.initPtrFrame();
		nodata_layout = (LinearLayout) this.getViewById("nodata_layout");
		have_list_linearlayout = (LinearLayout) this.getViewById("have_list_linearlayout");
		pull_refresh_list = (PullToRefreshListView) this.getViewById("pull_refresh_list");
		// Starts with the empty-state layout shown and the list hidden until noDataToShow(true) is
		// called.
		this.noDataToShow(false);
		
		noActiveAdapter = new NoActiveAdapter(this);
		actualListView = pull_refresh_list.getRefreshableView();
		actualListView.setAdapter(noActiveAdapter);
		noActiveAdapter.setInfoDialogListener(this.getAdapterListener());
		// Pull-down is handled by the outer PtrFrameLayout; the list's own pull-down callback
		// below is left empty.
		ptrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				doRefreshptr();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {

				// Checks the inner ListView rather than the frame's content view, so a refresh
				// only starts when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						pull_refresh_list.getRefreshableView(), header);

			}
		});

		pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// When islast is "1" the last page has been loaded. Pull-up is then disabled until
				// a pull-down refresh turns it back on.
				if (!"1".equals(islast)) {
					listPage++;
					doGetOpenUnUserAgencyList(listPage+"");
				} else {
					LogUtil.showToast(NotActiveMechanism.this, "没有更多数据了");
					// With the mode disabled, no further pull-up is possible until doRefreshptr
					// sets PULL_FROM_END again.
					pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
					// Ends the pull-up state a moment later rather than inside this callback, so
					// the footer spinner is hidden after the gesture finishes.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							pull_refresh_list.onRefreshComplete();
						}
					}, 100);
				}
			}
		});
		// Loads page 1 as soon as the screen is built.
		doRefreshptr();
	}

	@Override
	public void onGlobalLayout() {
		
	}
	
	@Override
	protected void doRefreshptr() {
		super.doRefreshptr();
		// Empties the inherited list and gives it to the adapter so old rows vanish before page 1
		// comes back. The adapter is skipped when there is nothing to clear.
		if(list!=null&&list.size()>0){
			list.clear();
			noActiveAdapter.setList(list);
		}
		listPage=1;
		// Turns pull-up back on in case an earlier last-page response disabled it.
		pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		doGetOpenUnUserAgencyList("1");
	}

	@Override
	protected void ptrFrameRefreshComplete() {
		super.ptrFrameRefreshComplete();
		// Guards against this being called before pull_refresh_list has been looked up.
		if (pull_refresh_list != null) {
			pull_refresh_list.onRefreshComplete();
		}
	}
	
	@Override
	public void noDataToShow(boolean isHas) {
		super.noDataToShow(isHas);
		if(isHas){
			have_list_linearlayout.setVisibility(View.VISIBLE);
			nodata_layout.setVisibility(View.GONE);
		}else{
			have_list_linearlayout.setVisibility(View.GONE);
			nodata_layout.setVisibility(View.VISIBLE);
		}
	}

}

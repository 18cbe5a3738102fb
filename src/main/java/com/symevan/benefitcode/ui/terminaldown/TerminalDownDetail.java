/*
 * Lists the terminal rows of one issuing batch, identified by the batchNo extra, under a title
 * passed in the titleName extra. initModule reads both extras, configures the screen and requests
 * the rows. initModuleView sets up the list and a pull-down that requests the same batch again.
 * Results arrive in doRefreshTerminalDownDetail, which fills the adapter and hides the empty view
 * only when rows exist.
 */
package com.symevan.benefitcode.ui.terminaldown;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.symevan.benefitcode.adapter.TerminalDownDetailAdapter;
import com.symevan.benefitcode.bean.CommonBean;
import com.symevan.benefitcode.presenter.TerminalPresenter;
import com.symevan.benefitcode.utils.IntentDataUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class TerminalDownDetail extends TerminalPresenter {


    private TerminalDownDetailAdapter templateAdapter;

    private ListView details_listview;
    private String batchNo;
    private String titleName;

    public TerminalDownDetail() {
        // The adapter is created at construction, so it exists before initModuleView attaches it
        // or any result is delivered.
        templateAdapter = new TerminalDownDetailAdapter(this);
    }


    @Override
    public void initModule() {
        super.initModule();
        initdata();
    }

    private void initdata() {
        batchNo = IntentDataUtils.getStringData(getIntent(), "batchNo");
        titleName = IntentDataUtils.getStringData(getIntent(), "titleName");
        config("terminaldown_detail", titleName);
        getDeatilList(batchNo);
    }

    @Override
    public void initModuleView() {
        super.initModuleView();
        setTitleLeftBack();
        initPtrFrame();
        details_listview = (ListView) getViewById("details_listview");
        nodata_layout = (LinearLayout) getViewById("nodata_layout");
        // Starts visible and is hidden only when a non-empty result arrives.
        nodata_layout.setVisibility(View.VISIBLE);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshptr();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, details_listview, header);

            }
        });
        details_listview.setAdapter(templateAdapter);
    }

    @Override
    protected void doRefreshptr() {
        // Refresh fetches the same batch again, using the batchNo read in initdata.
        getDeatilList(batchNo);
    }

    @Override
    public void doRefreshTerminalDownDetail(ArrayList<CommonBean> commonBeanList) {
        super.doRefreshTerminalDownDetail(commonBeanList);
        // An empty or null result leaves the previous rows and the empty view as they were.
        if (commonBeanList != null && commonBeanList.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            templateAdapter.setAdapterList(commonBeanList);
        }
    }
}

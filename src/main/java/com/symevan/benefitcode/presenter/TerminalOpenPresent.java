/*
 * Opens a subordinate agency, lists agencies page by page and shares their registration links.
 * doOpenDownAgency and doGetOpenUnUserAgencyList send their requests through exec, and the replies
 * come back to doAfterRequestSuccess. That method either starts the success screen with the new
 * agency's link or turns a page of results into NoActiveInfo rows. Share callbacks and list
 * updates reach the views through myHandler messages. BUTTONFLAG and SHAREFALG record whether the
 * last share succeeded and whether it came from a list row.
 */
package com.symevan.benefitcode.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.symevan.benefitcode.adapter.NoActiveAdapter;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.NoActiveInfo;
import com.symevan.benefitcode.model.GetOpenUnUserAgencyListInfo;
import com.symevan.benefitcode.model.OpenDownAgencyInfo;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;
import com.symevan.benefitcode.ui.dialog.ShareDialog;
import com.symevan.benefitcode.ui.terminalopen.OpenNextMechanismSuccess;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TerminalOpenPresent extends BaseUIActivity{

    /**
     * Request names are passed to exec; the reply handler matches the same names with ".Rsp"
     * added.
     */
    private static final String OpenDownAgencyREQ = "OpenDownAgency";
    private static final String OpenDownAgencyRSP = "OpenDownAgency.Rsp";
    private static final String GetOpenUnUserAgencyListREQ = "GetOpenUnUserAgencyList";
    private static final String GetOpenUnUserAgencyListRSp = "GetOpenUnUserAgencyList.Rsp";
    /**
     * Taken from each list reply's isLast when it is present; it stays "0" until a reply sets it.
     */
    protected String islast = "0";
    protected PullToRefreshListView pull_refresh_list;
    protected ListView actualListView;
    protected LinearLayout nodata_layout;
    protected LinearLayout have_list_linearlayout;
    private GetOpenUnUserAgencyListInfo getOpenUnUserAgencyListInfo;
    protected Button activity_next_bt;
    protected TextView terminal_down_success_next_tv;
    private OpenDownAgencyInfo openDownAgencyInfo;
    protected String registerUrl;
    protected String createDate;
    protected String createTime;
    /**
     * list holds every row received so far across pages, while list_center holds only the rows of
     * the latest page.
     */
    protected ArrayList<NoActiveInfo> list = new ArrayList<>();
    protected ArrayList<NoActiveInfo> list_center = new ArrayList<>();
    /**
     * The adapter is created with the activity, and rows reach it only through handler message 4.
     */
    protected NoActiveAdapter noActiveAdapter = new NoActiveAdapter(this);
    /**
     * Set to 1 by a successful share and back to 0 by a failed or cancelled one, but only while
     * SHAREFALG is 0.
     */
    protected int BUTTONFLAG = 0;
    /**
     * Stays 0 until a list row is shared; once it is 1, share callbacks no longer change the
     * buttons.
     */
    protected int SHAREFALG = 0;
    public void  doOpenDownAgency(String agencyName) {
        Class<OpenDownAgencyInfo> oClass = OpenDownAgencyInfo.class;
        // The current branch id, after checknull, is sent as agencyId together with the given
        // name.
        String agencyId = StringUnit.checknull(QtpayAppData.getInstance(this).getBranchId());
        exec(OpenDownAgencyREQ,true, oClass,new Param("agencyName", agencyName),
                new Param("agencyId", agencyId));
    }
    public void doGetOpenUnUserAgencyList(String currPage) {
        // Requests one page for the current branch; currPage is passed through as given, for
        // example "2".
        String agencyId = StringUnit.checknull(QtpayAppData.getInstance(this).getBranchId());
        StringUnit.checknull(QtpayAppData.getInstance(this).getBranchName());
        exec(GetOpenUnUserAgencyListREQ,true,
                GetOpenUnUserAgencyListInfo.class,
                new Param("agencyId", agencyId),
                new Param("currPage",currPage));
    }

    @Override
    protected void doAfterRequestSuccess(String application, Object result) {
        super.doAfterRequestSuccess(application, result);
        // A successful open stores the link and creation date and time, then starts
        // OpenNextMechanismSuccess with the link and the new agency's id and name. Each level is
        // null-checked, so a reply missing any part does nothing.
        if (OpenDownAgencyRSP.equals(application)) {
            openDownAgencyInfo = (OpenDownAgencyInfo) result;
            if (openDownAgencyInfo != null && openDownAgencyInfo.getData() != null) {
                OpenDownAgencyInfo.DataBean data = openDownAgencyInfo.getData();
                if (data != null && data.getResultBean() != null) {
                    OpenDownAgencyInfo.DataBean.ResultBeanBean resultBean = data.getResultBean();
                    if (resultBean != null) {
                        registerUrl = resultBean.getRegisterUrl();
                        createDate = resultBean.getCreateDate();
                        createTime = resultBean.getCreateTime();
                        Bundle bundle = new Bundle();
                        bundle.putString("registerUrl", registerUrl);
                        bundle.putString("agentbranchid", resultBean.getAgencyId());
                        bundle.putString("agentname", resultBean.getAgencyName());
                        startBaseActivity(OpenNextMechanismSuccess.class, bundle);
                    }
                }
            }
        } else if (GetOpenUnUserAgencyListRSp.equals(application)) {
            getOpenUnUserAgencyListInfo = (GetOpenUnUserAgencyListInfo) result;
            if (getOpenUnUserAgencyListInfo != null && getOpenUnUserAgencyListInfo.getData() != null) {
                GetOpenUnUserAgencyListInfo.DataBean data = getOpenUnUserAgencyListInfo.getData();
                if (data != null) {
                    // Cleared on each reply so it holds only this reply's rows, while list keeps
                    // the earlier ones.
                    list_center.clear();
                    List<GetOpenUnUserAgencyListInfo.DataBean.ResultListBean> resultListBeen = data.getResultList();
                    if (resultListBeen != null && resultListBeen.size() > 0) {
                        for (int i = 0; i < resultListBeen.size(); i++) {
                            NoActiveInfo noActiveInfo = new NoActiveInfo();
                            noActiveInfo.setAgencyId(resultListBeen.get(i).getAgencyId());
                            noActiveInfo.setAgencyName(resultListBeen.get(i).getAgencyName());
                            noActiveInfo.setCreateDate(resultListBeen.get(i).getCreateDate());
                            noActiveInfo.setCreateTime(resultListBeen.get(i).getCreateTime());
                            noActiveInfo.setRegisterUrl(resultListBeen.get(i).getRegisterUrl());
                            list_center.add(noActiveInfo);
                        }
                        // A non-empty page reports data to noDataToShow, appends to list and asks
                        // the handler to refresh the adapter with message 4.
                        noDataToShow(true);
                        list.addAll(list_center);
                        myHandler.sendEmptyMessage(4);
                    } else {
                        // An empty or missing page reports no data and leaves list as it was.
                        noDataToShow(false);
                    }
                    // A null isLast keeps the previous value.
                    if (data.getIsLast() != null) {
                        islast = data.getIsLast();
                    }
                }
            }
        }
    }

    public  void  noDataToShow(boolean flag) {

    }

    /**
     * Passed to openAddressBook on each left click and then increased, so the first click passes 1
     * and the second passes 2.
     */
    public int sendFlag = 1;
    @Override
    public void adapterLeftClick(int position) {
        super.adapterLeftClick(position);
        openAddressBook(sendFlag);
        sendFlag++;
    }

    protected ShareDialog shareDialog;
    /**
     * Share results map to handler messages: 0 for complete, 1 for error, 2 for cancel.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {
            myHandler.sendEmptyMessage(0);
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            myHandler.sendEmptyMessage(1);
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            myHandler.sendEmptyMessage(2);
        }
    };
    /**
     * Posting through the handler runs the view updates on the thread that created it, which is
     * the thread that built the activity.
     */
    private Handler myHandler = new Handler() {//分享页面的回调的处理

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0://分享成功
                    // A share from a list row (SHAREFALG 1) leaves the buttons alone; otherwise
                    // success switches the next button to its second-step label and shows the
                    // follow-up text.
                    if (SHAREFALG == 0) {
                        BUTTONFLAG = 1;
                        activity_next_bt.setText(getResourceString("set_step2"));
                        terminal_down_success_next_tv.setVisibility(View.VISIBLE);
                        terminal_down_success_next_tv.setText(getResourceString("open_next_bt"));
                    }
                    break;
                // Error and cancel share this branch, which restores the first-step label and
                // hides the follow-up text.
                case 1:
                case 2:
                    if (SHAREFALG == 0) {
                        BUTTONFLAG = 0;
                        activity_next_bt.setText(getResourceString("open_next_bt"));
                        terminal_down_success_next_tv.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Hands the whole accumulated list, not just the latest page, to the adapter.
                    noActiveAdapter.setList(list);
            }
        }
    };

    @Override
    public void adapterRightClick(int position) {
        super.adapterRightClick(position);
        // Set before sharing so the callbacks for this row skip the button changes.
        SHAREFALG = 1;
        // position must be a valid index into list; that row's registration link is what gets
        // shared.
        doShare(list.get(position).getRegisterUrl(),"");
    }


    public void doShare(String urlClick, String mResultText) {
        // Rejects null, an empty string and the literal text "null" as links; in those cases a
        // toast is shown instead of the dialog.
        if (urlClick != null && !"".equals(urlClick) && !"null".equals(urlClick)) {
            String f_title = "机构已开设成功，点此激活你的机构！";
            String q_title = "机构已开设成功，点此激活你的机构！";
            String f_content = "分润移动端，分润数据一目了然！开机构，设分润，发终端一步到位！";

            // Each share builds its dialog with that share's own link.
            shareDialog = new ShareDialog(this, f_title, f_content, q_title, urlClick,
                    "http://www.share-host.example/test/download/img/share_icon.png");
            shareDialog.setPlatformActionListener(platformActionListener);
            shareDialog.show();
        } else {
            LogUtil.showToast(this, "数据格式错误，请稍后重试！");
        }
    }


}

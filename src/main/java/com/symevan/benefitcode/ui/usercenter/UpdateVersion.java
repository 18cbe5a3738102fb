/*
 * Shows the app's current version and, on request, asks the server whether an update exists,
 * offering a download when one does. Tapping check sends a ClientUpdate request through
 * promptJson. The success callback inspects the response and either opens a two-button dialog or
 * shows a toast. The dialog's right button leads to the download page.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.interfaces.InfoDialogListener;
import com.symevan.benefitcode.model.ClientUpdate;
import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.dialog.InfoDialog;
import com.symevan.benefitcode.utils.LogUtil;

public class UpdateVersion extends BaseUIActivity {

    private ClientUpdate mClientUpdate;
    /**
     * Created once in init and reused for every check; the listener below dismisses it.
     */
    private InfoDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update);
        init();
    }

    private void init() {
        TextView tv = (TextView) findViewById(R.id.curr_version_tv);
        tv.setText(getVersion(this));
        findViewById(R.id.check_version_tv).setOnClickListener(this);

        setTitleName(getString(R.string.version_info_str));
        setTitleLeftBack();

        // infoDialogListener is assigned by a field initializer, so it already holds its listener
        // when init runs from onCreate.
        infoDialog = new InfoDialog(this, R.style.mydialog, infoDialogListener);
    }

    @Override
    protected void doAfterRequestJsonSuccess(String application, NetData data) {
        // Responses with any other application name are ignored here.
        if ("ClientUpdate.Rsp".equals(application)) {
            mClientUpdate = (ClientUpdate) data;
            if (mClientUpdate != null) {
                getUpdateInfo();
            } else {
                // A null response body is treated the same as having no new version.
                showNewVersionToast();
            }
        }
    }

    private void checkUpdate() {
        promptJson(RequestJsonUtils.getInstance(this).clientUpdate(), ClientUpdate.class);
    }

    /**
     * 检查更新
     */
    private void getUpdateInfo() {
        ClientUpdate.DataBean dataBean = mClientUpdate.getData();
        if (dataBean != null) {
            String type = dataBean.getResultCode();
            // Only the result code "0000" leads to the update dialog; any other code, or a missing
            // data part, shows the toast.
            if (type != null && "0000".equals(type)) {
                handleUpdateVersion();
            } else {
                showNewVersionToast();
            }
        } else {
            showNewVersionToast();
        }
    }

    private void showNewVersionToast() {
        LogUtil.showToast(this, getString(R.string.new_update_str));
    }

    /**
     * 检查更新提示框
     */
    private void handleUpdateVersion() {
        String updateInfo = getString(R.string.find_new_version_str);
        String undoUpdateStr = getString(R.string.undo_update_str);
        String doUpdateStr = getString(R.string.do_update_str);
        // The dialog is shown first, and setParams then fills in the title, message and both
        // button labels.
        infoDialog.show();
        infoDialog.setParams("发现新版本", "", updateInfo, undoUpdateStr, doUpdateStr, false, true, true);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.check_version_tv:
                checkUpdate();
                break;
            default:
                break;
        }
    }

    InfoDialogListener infoDialogListener = new InfoDialogListener() {
        @Override
        public void onTitleRightClicked() {
        }

        @Override
        public void onLeftButtonClicked() {
            infoDialog.dismiss();
        }

        @Override
        public void onRightButtonClicked() {
            // Dismisses the dialog first, then opens the download website with this activity as
            // the context.
            infoDialog.dismiss();
            enterRuiFansDownloadWebsite(UpdateVersion.this);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}

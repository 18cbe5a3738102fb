package com.symevan.benefitcode.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Bottom sheet that shares a link to WeChat friends, WeChat moments or QQ. The chosen platform
 * reports completion, error or cancel to the PlatformActionListener set here; closing the sheet
 * with cancel reports onCancel.
 */
public class ShareDialog extends BaseDialog {

    private static final String WECHAT = "Wechat";
    private static final String WECHAT_MOMENTS = "WechatMoments";
    private static final String QQ = "QQ";

    /**
     * f_title and f_content go to friends and QQ; q_title is the moments line, which shows a title
     * only. url is the shared link, imageUrl its icon.
     */
    private final String f_title;
    private final String f_content;
    private final String q_title;
    private final String url;
    private final String imageUrl;
    private PlatformActionListener platformActionListener;

    public ShareDialog(Context context, String f_title, String f_content, String q_title, String url, String imageUrl) {
        super(context);
        this.f_title = f_title;
        this.f_content = f_content;
        this.q_title = q_title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setDialogView("dialog_share");
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        initWidget("share_wechat_tv").setOnClickListener(clickListener);
        initWidget("share_moments_tv").setOnClickListener(clickListener);
        initWidget("share_qq_tv").setOnClickListener(clickListener);
        initWidget("share_cancel_tv").setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            if (view.getId() == getWidgetId("share_wechat_tv")) {
                share(WECHAT, f_title, f_content);
            } else if (view.getId() == getWidgetId("share_moments_tv")) {
                share(WECHAT_MOMENTS, q_title, q_title);
            } else if (view.getId() == getWidgetId("share_qq_tv")) {
                share(QQ, f_title, f_content);
            } else if (view.getId() == getWidgetId("share_cancel_tv")) {
                platform(WECHAT).cancel();
            }
        }
    };

    private Platform platform(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(platformActionListener);
        return platform;
    }

    private void share(String name, String title, String text) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setTitleUrl(url);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        platform(name).share(params);
    }
}

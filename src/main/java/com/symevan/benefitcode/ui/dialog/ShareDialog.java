/*
 * Shows a full-width sheet at the bottom of the screen with three share targets and a cancel
 * entry, all wired to one click listener. Each click dismisses the sheet first. A share target
 * then fills a ShareSDK web page share with that target's title and text, plus the same link and
 * icon, and hands it to the platform named by a constant. Before every share or cancel, platform()
 * sets the current PlatformActionListener on the platform object, so a listener set after onCreate
 * is still used.
 */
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
     * friendTitle and friendContent go to friends and QQ; momentsTitle is the moments line, which
     * shows a title only. url is the shared link, imageUrl its icon.
     */
    private final String friendTitle;
    private final String friendContent;
    private final String momentsTitle;
    private final String url;
    private final String imageUrl;
    private PlatformActionListener platformActionListener;

    public ShareDialog(Context context, String friendTitle, String friendContent, String momentsTitle, String url, String imageUrl) {
        super(context);
        this.friendTitle = friendTitle;
        this.friendContent = friendContent;
        this.momentsTitle = momentsTitle;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before the content is set, so it comes ahead of
        // setDialogView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setDialogView("dialog_share");
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Only the width is stretched to the screen; the height stays as the window's attributes
        // had it.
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
                share(WECHAT, friendTitle, friendContent);
            } else if (view.getId() == getWidgetId("share_moments_tv")) {
                // Moments gets momentsTitle as both title and text, since that target shows only a
                // title.
                share(WECHAT_MOMENTS, momentsTitle, momentsTitle);
            } else if (view.getId() == getWidgetId("share_qq_tv")) {
                share(QQ, friendTitle, friendContent);
            } else if (view.getId() == getWidgetId("share_cancel_tv")) {
                // Cancel reports through the WeChat platform object: cancel() on it sends onCancel
                // to the listener, whichever target the user had in mind.
                platform(WECHAT).cancel();
            }
        }
    };

    private Platform platform(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is set again on every use, and it is null if setPlatformActionListener was
        // never called.
        platform.setPlatformActionListener(platformActionListener);
        return platform;
    }

    private void share(String name, String title, String text) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        // The link goes both to the title link and to the page URL, so a target that reads either
        // field opens the same page.
        params.setTitleUrl(url);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        platform(name).share(params);
    }
}

/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the social sharing SDK is not served by
 * any registry). A platform is a named share target (got from ShareSDK.getPlatform(name)); a share
 * dialog fills a Platform.ShareParams, sets its PlatformActionListener and calls share(params).
 * There is no social service here: share(...) records the share (readable with
 * ShareSDK.getShares()) and reports onComplete(platform, ACTION_SHARE, {"url": ...}) to the
 * listener, or onError(platform, ACTION_SHARE, IllegalArgumentException) when the params carry
 * neither a text, a title nor a URL. A dialog closed without a choice reports onCancel itself,
 * through cancel(), which tells the listener onCancel(platform, ACTION_SHARE).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    /** Action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;
    /** Share type (ShareParams.setShareType) of a link to a web page. */
    public static final int SHARE_WEBPAGE = 4;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Hands a share to this platform and reports its outcome to the listener. */
    public void share(ShareParams params) {
        if (params == null || (isEmpty(params.getText()) && isEmpty(params.getTitle())
                && isEmpty(params.getUrl()))) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE,
                        new IllegalArgumentException("nothing to share"));
            }
            return;
        }
        ShareSDK.record(params);
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<String, Object>();
            res.put("url", params.getUrl());
            listener.onComplete(this, ACTION_SHARE, res);
        }
    }

    /** The user gave up the share before choosing; the listener hears onCancel. */
    public void cancel() {
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** What is shared: title, text, link, image link and type. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType = SHARE_WEBPAGE;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}

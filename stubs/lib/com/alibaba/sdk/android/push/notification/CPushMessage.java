/*
 * Stand-in for the Alibaba cloud push SDK's
 * com.alibaba.sdk.android.push.notification.CPushMessage (not served by any registry): a pushed
 * message (not a notification) with its title and content.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

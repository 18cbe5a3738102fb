package com.symevan.benefitcode.view.autoscrollview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager with an auto-scroll interval. The guide sets the interval and then stops auto
 * scrolling, so its pages turn only by hand.
 */
public class AutoScrollViewPager extends ViewPager {

    /** 自动切换间隔（毫秒） */
    private long interval = 1500;
    private boolean isAutoScroll = false;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
    }
}

/*
 * Shows a three-image guide in a pager that the user swipes through by hand, and lets them close
 * it from the last page. onCreate builds the image list, the adapter and the close button, writes
 * the "isFirstStartApp" preference as false, and registers the page listener. Each time a page is
 * selected, the listener reads the shared image list and close button to decide whether the button
 * shows.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.view.autoscrollview.AutoScrollViewPager;
import com.symevan.benefitcode.view.autoscrollview.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserGuide extends BaseUIActivity {

    private AutoScrollViewPager viewPager;
    private ImageView btn_close;

    private List<Integer> imageIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userguide);
        viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        btn_close = (ImageView) findViewById(R.id.btn_close);
        imageIdList=new ArrayList<>();
        imageIdList.add(R.mipmap.guide01);
        imageIdList.add(R.mipmap.guide02);
        imageIdList.add(R.mipmap.guide03);
        viewPager.setAdapter(new ImagePagerAdapter(this,imageIdList));
        // The interval is set, but auto scrolling is stopped at once, so pages change only by
        // swiping.
        viewPager.setInterval(5000);
        viewPager.stopAutoScroll();
        viewPager.setCurrentItem(0);
        // Hidden at start because page 0 is not the last page; the listener shows it when the last
        // page is reached.
        btn_close.setVisibility(View.GONE);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Written on every creation of this screen, not only the first one.
        PreferenceUtil.getInstance(this).saveBoolean("isFirstStartApp",false);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // With three images the button shows only at position 2; swiping back to an earlier
            // page hides it again.
            if (position == imageIdList.size()-1) {
                btn_close.setVisibility(View.VISIBLE);
            } else {
                btn_close.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back finishes the guide and returns false; every other key goes to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


}

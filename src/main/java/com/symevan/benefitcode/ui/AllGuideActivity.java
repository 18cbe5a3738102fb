/*
 * Shows a sequence of full-screen guide images chosen by the intent's "type" extra, moving to the
 * next image on each tap and finishing after the last one. initView fills imageid for the three
 * known types, finishes at once for any other type, and shows index 0. doIvclick then advances
 * flag.
 */
package com.symevan.benefitcode.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.utils.IntentDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * descript:全局显示图片，
 */
public class AllGuideActivity extends BaseUIActivity {

    /**
     * Index of the image on screen; it starts at 0 and only grows.
     */
    private int flag=0;
    private List<Integer> imageid = new ArrayList<>();
    private ImageView guide_iv;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allguide_layout);

        initView();
    }

    private void initView() {
        // A missing or unrecognised type adds no images, which leads to the early finish below.
        type= IntentDataUtils.getStringData(getIntent(),"type");

        if ("TransactionQuery".equals(type)){
            imageid.add(R.mipmap.transaction_query1);
            imageid.add(R.mipmap.transaction_query2);
        }else if ("Terminal".equals(type)){
            imageid.add(R.mipmap.terminal);
        }else if ("Monthfit".equals(type)){
            imageid.add(R.mipmap.month_fit_1);
            imageid.add(R.mipmap.month_fit_2);
        }

        guide_iv= (ImageView) findViewById(R.id.all_guide_iv);

        // 未知类型没有图片可显示
        if (imageid.isEmpty()){
            // Returning right after finish keeps the code from reading index 0 of an empty list.
            finish();
            return;
        }

        guide_iv.setImageResource(imageid.get(flag));

        guide_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIvclick();
            }
        });
    }

    //换图片或结束页面
    private void doIvclick() {
        // Example: TransactionQuery has two images. The first tap makes flag 1 and shows the
        // second image; the next tap makes flag 2, which equals the size, so the activity
        // finishes.
        flag++;
        if (imageid!=null&&imageid.size()>0){
            if (flag<imageid.size()){
                guide_iv.setImageResource(imageid.get(flag));
            }else {
                finish();
            }
        }

    }
}

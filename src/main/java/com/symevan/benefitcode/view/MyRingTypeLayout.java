/*
 * Compound view, inflated from R.layout.mytype_layout, that shows a percentage text, a name or
 * description text and a hint image. It has setters for their content, text colors and text sizes.
 * Text setters ignore null and keep the current text. Only the AttributeSet constructor inflates
 * and binds the children; with the one-argument constructor the view fields stay null.
 */
package com.symevan.benefitcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;

public class MyRingTypeLayout extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 百分比文字
     */
    private TextView mytypelayout_percent_tv;
    /**
     * 名字文字
     */
    private TextView mytypelayout_name_tv;
    /**
     * 提示图片
     */
    private ImageView mytypelayout_hint_iv;

    public MyRingTypeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MyRingTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mytype_layout, this);
        // initView runs after inflate so that findViewById can find the inflated children.
        initView();
    }

    private void initView() {
        mytypelayout_percent_tv = (TextView) findViewById(R.id.mytypelayout_percent_tv);
        mytypelayout_name_tv = (TextView) findViewById(R.id.mytypelayout_name_tv);
        mytypelayout_hint_iv = (ImageView) findViewById(R.id.mytypelayout_hint_iv);

    }

    /**
     * 设置自定义布局项目上面的数据
     *
     * @param percent百分之
     * @param name名字
     * @param imageid提示图片
     */
    public void setDataAndImage(String percent, String name, int imageid) {
        if (percent != null) {
            mytypelayout_percent_tv.setText(percent);
        }
        if (name != null) {
            mytypelayout_name_tv.setText(name);
        }
        // Unlike the text arguments, imageid is applied without any check, so it must be a
        // drawable resource id.
        mytypelayout_hint_iv.setImageResource(imageid);
    }

    /**
     * 设置百分比和名字的数据
     *
     * @param percent百分比
     * @param name名字
     */
    public void setData(String percent, String name) {
        if (percent != null) {
            mytypelayout_percent_tv.setText(percent);
        }
        if (name != null) {
            mytypelayout_name_tv.setText(name);
        }
    }

    /**
     * 设置百分比里面的值
     *
     * @param percent
     */
    public void setPercentData(String percent) {
        if (percent != null) {
            mytypelayout_percent_tv.setText(percent);
        }
    }

    /**
     * 设置名字或说明文字的值
     *
     * @param percent
     */
    public void setHintData(String percent) {
        // The value goes to the name text, not the percentage text, whatever the parameter is
        // called.
        if (percent != null) {
            mytypelayout_name_tv.setText(percent);
        }
    }

    /**
     * 设置百分比字体颜色
     *
     * @param percentid
     */
    public void setPercentColor(int percentid) {
            // percentid is a color resource id that is resolved here to a color value; a raw ARGB
            // value will not work.
            mytypelayout_percent_tv.setTextColor(getResources().getColor(percentid));
    }

    /**
     * 设置2个字体大小
     *
     * @param percentsize
     * @param namesize
     */
    public void setDataTextSize(float percentsize, float namesize) {
            // Both sizes are applied as given, in sp, with no fallback for zero or negative
            // values, unlike setAllTextSize in MyFitHintLayout.
            mytypelayout_percent_tv.setTextSize(percentsize);
            mytypelayout_name_tv.setTextSize(namesize);

    }

    /**
     * 设置名字或说明字体颜色
     *
     * @param hintColor
     */
    public void setHintColor(int hintColor) {
        // Like setPercentColor, this takes a color resource id and resolves it through
        // getResources().
        mytypelayout_name_tv.setTextColor(getResources().getColor(hintColor));
    }
}

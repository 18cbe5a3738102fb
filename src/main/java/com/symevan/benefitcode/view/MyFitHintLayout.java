/*
 * Compound view, inflated from R.layout.my_moneyhint_layout, with setters for a time text, an
 * amount text, a hint text, an image, a daily/monthly description row and spacer layouts. Each
 * setter changes one child view. Text setters ignore null, so the text already in the view stays.
 * Visibility setters switch between VISIBLE and GONE, so a hidden view takes no space. Only the
 * AttributeSet constructor inflates and binds the children; the one-argument constructor leaves
 * every view field null.
 */
package com.symevan.benefitcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;

public class MyFitHintLayout extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 显示时间的文字
     */
    private TextView moneyhint_time_tv;
    /**
     * 收益多少的文字
     */
    private TextView moneyhint_amount_tv;
    /**
     * 转入还是转出
     */
    private TextView moneyhint_tv;
    private ImageView fit_hint_tv;
    /**
     * Spacer layouts: margintop_layout is shown and hidden with the time text, while
     * margin_top_layout and margin_botoom_layout each have their own setter.
     */
    private LinearLayout margintop_layout, margin_top_layout, margin_botoom_layout;
    /**
     * 更多收益明细使用
     */
    private TextView tv_dec_date;
    private TextView tv_dec_month;
    private LinearLayout lin_desc;

    public MyFitHintLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MyFitHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_moneyhint_layout, this);
        // initView must run after inflate, because findViewById only finds children already
        // attached to this view.
        initView();
    }

    private void initView() {
        moneyhint_time_tv = (TextView) findViewById(R.id.moneyhint_time_tv);
        moneyhint_amount_tv = (TextView) findViewById(R.id.moneyhint_amount_tv);
        moneyhint_tv = (TextView) findViewById(R.id.moneyhint_tv);
        fit_hint_tv = (ImageView) findViewById(R.id.fit_hint_tv);
        margintop_layout = (LinearLayout) findViewById(R.id.margintop_layout);
        margin_top_layout = (LinearLayout) findViewById(R.id.margin_top_layout);
        margin_botoom_layout = (LinearLayout) findViewById(R.id.margin_botoom_layout);
        tv_dec_date = (TextView) findViewById(R.id.tv_dec_date);
        tv_dec_month = (TextView) findViewById(R.id.tv_dec_month);
        lin_desc = (LinearLayout) findViewById(R.id.lin_desc);

    }

    /**
     * 设置时间的值
     *
     * @param time
     */
    public void setTimeData(String time) {
        if (time != null) {
            moneyhint_time_tv.setText(time);
        }
    }

    /**
     * 设置显示收益多少的值
     *
     * @param amount
     */
    public void setAmountData(String amount) {
        if (amount != null) {
            moneyhint_amount_tv.setText(amount);
        }
    }

    /**
     * 设置日收益月收益
     *
     * @param daily
     * @param monthly
     */
    public void setDailyMonthlyDesc(String daily, String monthly) {
        // Both strings are required; if either is null nothing changes. No method here hides
        // lin_desc again once it has been shown.
        if (daily != null && monthly != null) {
            lin_desc.setVisibility(VISIBLE);
            tv_dec_date.setText(daily);
            tv_dec_month.setText(monthly);
        }
    }

    /**
     * 设置显示提醒的值
     *
     * @param hint
     */
    public void setHnitData(String hint) {
        if (hint != null) {
            moneyhint_tv.setText(hint);
        }
    }

    /**
     * 设置图片
     *
     * @param imageid
     */
    public void setImage(int imageid) {
        // Zero and negative values are ignored and the current image stays; 0 is not a valid
        // resource id.
        if (imageid > 0) {
            fit_hint_tv.setImageResource(imageid);
        }
    }

    /**
     * 设置字体大小
     *
     * @param timesize
     * @param amountsize
     * @param hitsize
     */
    public void setAllTextSize(float timesize, float amountsize, float hitsize) {
        // Sizes are in sp, the unit that setTextSize(float) uses. Any value at or below 0 falls
        // back to 12 sp, so (14, 0, -1) sets 14, 12 and 12.
        if (timesize > 0) {
            moneyhint_time_tv.setTextSize(timesize);
        } else {
            moneyhint_time_tv.setTextSize(12);
        }
        if (amountsize > 0) {
            moneyhint_amount_tv.setTextSize(amountsize);
        } else {
            moneyhint_amount_tv.setTextSize(12);
        }
        if (hitsize > 0) {
            moneyhint_tv.setTextSize(hitsize);
        } else {
            moneyhint_tv.setTextSize(12);
        }
    }

    /**
     * 设置日期显示
     *
     * @param isshow
     */
    public void setTimeshow(boolean isshow) {
        // The margintop_layout spacer is shown or hidden together with the time text, so hiding
        // the time also removes that spacer.
        if (isshow) {
            margintop_layout.setVisibility(VISIBLE);
            moneyhint_time_tv.setVisibility(VISIBLE);
        } else {
            margintop_layout.setVisibility(GONE);
            moneyhint_time_tv.setVisibility(GONE);
        }
    }

    public void setAmountIsshow(boolean isshow) {
        if (isshow) {
            moneyhint_amount_tv.setVisibility(VISIBLE);
        } else {
            moneyhint_amount_tv.setVisibility(GONE);
        }
    }

    public void setHintIsshow(boolean isshow) {
        if (isshow) {
            moneyhint_tv.setVisibility(VISIBLE);
        } else {
            moneyhint_tv.setVisibility(GONE);
        }
    }

    /**
     * 设置下面的转入转出是否显示
     *
     * @param isshow
     */
    public void setFithintTextIsShow(boolean isshow) {
        // fit_hint_tv is the ImageView that setImage fills, not a TextView.
        if (isshow) {
            fit_hint_tv.setVisibility(VISIBLE);
        } else {
            fit_hint_tv.setVisibility(GONE);
        }
    }

    public void setTopMargin(boolean isshow) {
        if (isshow) {
            margin_top_layout.setVisibility(VISIBLE);
        } else {
            margin_top_layout.setVisibility(GONE);
        }
    }

    /**
     * Toggles the bottom spacer the same way setTopMargin toggles margin_top_layout.
     */
    public void seyBottomMargin(boolean isshow) {
        if (isshow) {
            margin_botoom_layout.setVisibility(VISIBLE);
        } else {
            margin_botoom_layout.setVisibility(GONE);
        }
    }
}

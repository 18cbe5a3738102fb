/*
 * Shows a row of chart legend items, each a text label with a colored dot, inflated from
 * R.layout.chart_labels; the first child of that layout holds the items. The set methods fill the
 * first N items, give each an equal share of the screen width, rebind its click listener and hide
 * the items after N. The all-labels variant takes N from the list size, the highlight variants
 * take it from labelsCount, and the single variant uses only item 0. Only the two-argument
 * constructor inflates the layout, and the set methods depend on it. Clicks reach
 * OnChartLayoutClickListener only after setClickEnabled(true).
 */
package com.symevan.benefitcode.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.PhoneinfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChartLabelsView extends LinearLayout {

    private Context context;

    /**
     * Holds what inflate returns with this as root, which is this view itself; its child 0 is the
     * container of label items.
     */
    private LinearLayout chart_labels_lv;

    private OnChartLayoutClickListener onChartLayoutClickListener;

    /**
     * Number of items the highlight methods show and size; it must not exceed the container's
     * child count.
     */
    private int labelsCount = 3;//默认显示3个

    /**
     * Defaults to false, so clicks do nothing until setClickEnabled(true) is called.
     */
    private boolean isClickEnabled = false;

    public static final int CHART_LABEL_COLOR_EMPTY = -1;
    /**
     * A color of 0 makes the dot use R.color.third_info_color instead of a literal color.
     */
    public static final int CHART_LABEL_COLOR_DEFAULT = 0;

    public interface OnChartLayoutClickListener {
        void OnChartLayoutClick(View layout, int item);
    }

    public ChartLabelsView(Context context) {
        super(context, null);
        this.context = context;
    }

    public ChartLabelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        chart_labels_lv = (LinearLayout) inflater.inflate(R.layout.chart_labels, this);
    }

    private void doUmeng(String umengId) {
        MobclickAgent.onEvent(context, umengId);
    }

    private void setOnClickListener(final View layout, final int item) {
        // The event id appends item + 2, so item 0 gives "frb0008_002" and item 1 gives
        // "frb0008_003". The event is recorded when the listener is bound, which happens for every
        // shown item on every set call.
        doUmeng("frb0008_00" + (item + 2));
        // Rebinding on every set call keeps one listener per item; the final parameters let the
        // anonymous class report the same view and index it was bound with.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does anything only when a listener is registered and isClickEnabled is
                // true; otherwise it is ignored.
                if (null != onChartLayoutClickListener && isClickEnabled) {
                    onChartLayoutClickListener.OnChartLayoutClick(layout, item);
                }
            }
        });
    }

    /**
     * 设置对齐Compose的线条子项的可点击性（按默认顺序来，第1条为0，从左往右）
     *
     * @param item
     * @param isClickEnabled
     */
    public void setSpecialLayoutClickable(int item, boolean isClickEnabled) {
        // item must be from 0 to the item count minus 1, since getChildAt returns null outside
        // that range.
        final LinearLayout layout = (LinearLayout) chart_labels_lv
                .getChildAt(0);
        final View child_layout = layout.getChildAt(item);
        child_layout.setClickable(isClickEnabled);
    }

    /**
     * @param labels 必须
     * @param colors 可为空
     */
    public void setAllLabelsAndColors(List<String> labels, List<Integer> colors) {
        LinearLayout layout = (LinearLayout) chart_labels_lv.getChildAt(0);
        int count = layout.getChildCount();
        // A null or empty list leaves every item unchanged, including its visibility.
        int size = labels == null ? 0 : labels.size();
        if (labels != null && size > 0) {
            // context must be an Activity for this cast. Each item gets screen_width / size
            // pixels, for example 1080 / 3 = 360. Integer division drops the remainder, so 1080 /
            // 7 = 154 with 2 px unused. labels.size() must not exceed count.
            int screen_width = PhoneinfoUtils.getWindowsWidth((Activity) context);
            int child_width = screen_width / size;

            for (int i = 0; i < size; i++) {
                View child_layout = layout.getChildAt(i);
                android.view.ViewGroup.LayoutParams params = child_layout.getLayoutParams();
                params.width = child_width;
                child_layout.setVisibility(View.VISIBLE);
                child_layout.setLayoutParams(params);

                //文字
                setOnClickListener(child_layout, i);
                TextView tv1 = (TextView) child_layout.findViewById(R.id.labels_tv);
                // A null entry keeps the text the item already had.
                if (labels.get(i) != null) {
                    tv1.setText(labels.get(i));
                }
                //圆点
                ImageView iv1 = (ImageView) child_layout.findViewById(R.id.lables_iv);
                // 存在一种对齐不带颜色
                if (colors != null && colors.size() > i) {
                    // Any nonzero value is used as the color itself; 0 uses third_info_color.
                    // A dot hidden by an earlier call without colors is shown again.
                    iv1.setVisibility(VISIBLE);
                    if (Math.abs(colors.get(i)) > 0) {
                        iv1.setBackgroundColor(colors.get(i));
                    } else if (colors.get(i) == CHART_LABEL_COLOR_DEFAULT) {
                        iv1.setBackgroundColor(context.getResources().getColor(R.color.third_info_color));
                    } else if (colors.get(i) == CHART_LABEL_COLOR_EMPTY) {
                        // 设置不显示圆点
                        iv1.setVisibility(GONE);
                    }

                } else {
                    // When colors is null or shorter than labels, the items without a color show
                    // no dot.
                    iv1.setVisibility(GONE);
                }
            }
            // 暂时先隐藏其他所有的子项
            for (int k = size; k < count; k++) {
                View gone_layout = layout.getChildAt(k);
                gone_layout.setVisibility(View.GONE);
            }
        }
    }

    public void setHighlightLabelAndColor(String label, int color, int highlight) {
        LinearLayout layout = (LinearLayout) chart_labels_lv.getChildAt(0);
        int count = layout.getChildCount();
        // Only the highlight index is checked against the child count; labelsCount is used without
        // a check, so it must be at most count.
        if (highlight < 0 || highlight >= count) { // 防止越界
            return;
        }
        int screen_width = PhoneinfoUtils.getWindowsWidth((Activity) context);
        int child_width = screen_width / labelsCount;
        // Every shown item is resized and rebound, but only the highlight index gets new text and
        // color; the other items keep what earlier calls set.
        for (int i = 0; i < labelsCount; i++) {
            View child_layout = layout.getChildAt(i);
            android.view.ViewGroup.LayoutParams params = child_layout.getLayoutParams();
            params.width = child_width;
            child_layout.setVisibility(View.VISIBLE);
            child_layout.setLayoutParams(params);

            setOnClickListener(child_layout, i);
            if (i == highlight) {
                //文字
                TextView tv1 = (TextView) child_layout.findViewById(R.id.labels_tv);
                tv1.setText(label);
                //圆点
                ImageView iv1 = (ImageView) child_layout.findViewById(R.id.lables_iv);
                // Unlike setAllLabelsAndColors, this does not make the dot visible again, so a dot
                // hidden by an earlier call stays hidden.
                if (Math.abs(color) > 0){
                    iv1.setBackgroundColor(color);
                } else if (color == CHART_LABEL_COLOR_DEFAULT) {
                    iv1.setBackgroundColor(context.getResources().getColor(R.color.third_info_color));
                } else if (color == CHART_LABEL_COLOR_EMPTY) {
                    // 设置不显示圆点
                    iv1.setVisibility(GONE);
                }

            }
        }
        // 暂时先隐藏其他所有的子项
        for (int j = labelsCount; j < count; j++) {
            View gone_layout = layout.getChildAt(j);
            gone_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same steps as setHighlightLabelAndColor, with unhighlight as the single item
     * whose text and color are updated.
     */
    public void setUnHighlightLabelAndColor(String label, int color, int unhighlight) {
        LinearLayout layout = (LinearLayout) chart_labels_lv.getChildAt(0);
        int count = layout.getChildCount();
        if (unhighlight < 0 || unhighlight >= count) {
            return;
        }
        int screen_width = PhoneinfoUtils.getWindowsWidth((Activity) context);
        int child_width = screen_width / labelsCount;
        for (int i = 0; i < labelsCount; i++) {
            View child_layout = layout.getChildAt(i);
            android.view.ViewGroup.LayoutParams params = child_layout.getLayoutParams();
            params.width = child_width;
            child_layout.setVisibility(View.VISIBLE);
            child_layout.setLayoutParams(params);

            setOnClickListener(child_layout, i);
            if (i == unhighlight) {
                //文字
                TextView tv1 = (TextView) child_layout.findViewById(R.id.labels_tv);
                tv1.setText(label);
                //圆点
                ImageView iv1 = (ImageView) child_layout.findViewById(R.id.lables_iv);
                if (Math.abs(color)>0) {
                    iv1.setBackgroundColor(color);
                }else if (color == CHART_LABEL_COLOR_DEFAULT) {
                    iv1.setBackgroundColor(context.getResources().getColor(R.color.third_info_color));
                } else if (color == CHART_LABEL_COLOR_EMPTY) {
                    // 设置不显示圆点
                    iv1.setVisibility(GONE);
                }

            }
        }
        // 暂时先隐藏其他所有的子项
        for (int j = labelsCount; j < count; j++) {
            View gone_layout = layout.getChildAt(j);
            gone_layout.setVisibility(View.GONE);
        }
    }

    public void setSingleLabelAndColor(String label, int color) {
        // Item 0 gets the label and color but keeps its current width; all other items are hidden,
        // so one label remains.
        LinearLayout layout = (LinearLayout) chart_labels_lv.getChildAt(0);
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child_layout = layout.getChildAt(i);
            if (i == 0) {
                setOnClickListener(child_layout, 0);
                child_layout.setVisibility(View.VISIBLE);

                //文字
                TextView tv1 = (TextView) child_layout.findViewById(R.id.labels_tv);
                tv1.setText(label);
                //圆点
                ImageView iv1 = (ImageView) child_layout.findViewById(R.id.lables_iv);
                if (Math.abs(color)>0) {
                    iv1.setBackgroundColor(color);
                }else if (color == CHART_LABEL_COLOR_DEFAULT) {
                    iv1.setBackgroundColor(context.getResources().getColor(R.color.third_info_color));
                } else if (color == CHART_LABEL_COLOR_EMPTY) {
                    // 设置不显示圆点
                    iv1.setVisibility(GONE);
                }

            } else {
                child_layout.setVisibility(View.GONE);
            }
        }
    }

    public void setOnChartLayoutClickListener(OnChartLayoutClickListener onChartLayoutClickListener) {
        this.onChartLayoutClickListener = onChartLayoutClickListener;
    }

    public OnChartLayoutClickListener getOnChartLayoutClickListener() {
        return onChartLayoutClickListener;
    }

    /**
     * The new count applies from the next highlight or unhighlight call; items already shown are
     * not resized.
     */
    public void setLabelsCount(int labelsCount) {
        this.labelsCount = labelsCount;
    }

    public void setClickEnabled(boolean clickEnabled) {
        isClickEnabled = clickEnabled;
    }
}

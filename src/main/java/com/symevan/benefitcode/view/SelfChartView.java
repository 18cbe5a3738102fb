/*
 * Hosts one MPAndroidChart line or bar chart and draws its own highlight overlays on top of it: a
 * horizontal line, one or two indicator images and a floating text view. The chart's touches are
 * routed into performTouch, which stores the finger positions and switches between single-finger
 * and two-finger modes. handleTouchEvent then resolves those positions to chart entries, moves the
 * overlays to the entries' pixel positions and reports the entries to an
 * OnSelfChartValueSelectedListener. setChartType, or one of the setDefault…ChartParams methods,
 * must run before any touch or highlight call, because until then both chart fields are null. The
 * shared fields x_start and x_end carry pixel positions from setViewParams to setTextViewContent.
 */
package com.symevan.benefitcode.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.symevan.benefit.MyLayout.MyBarGraphAxisValueFormatter;
import com.symevan.benefit.R;
import com.symevan.benefitcode.interfaces.OnSelfChartValueSelectedListener;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PhoneinfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @description 系统图表View
 */

public class SelfChartView extends LinearLayout {
    //图表中点击时距离上方的偏移量
    private static final int CHART_OFFSET_VALUE = 50;
    //多点触控点的个数
    private static final int DOUBLE_TOUCH_POINT_COUNT = 2;
    //当前图表类型
    private int chartType;
    //折线图类型
    public static final int LINE_CHART_TYPE = 1;
    //柱状图类型
    public static final int BAR_CHART_TYPE = 16;
    //折线图
    private LineChart mLineChart;
    //柱状图
    private BarChart mBarChart;
    //图表有数据的开始点
    private int entry_start = 1;
    //图表有数据的结束点
    private int entry_end;
    //图表是否高亮
    private boolean isHighlighted = false;
    //是否双击
    private boolean isDoubleClick = false;
    //是否需要双击
    private boolean isNeedDoubleClick = false;
    //是否触摸
    private boolean isTouchEnabled = false;
    //触摸事件是否结束
    private boolean isTouchProcessOver = true;
    //点的值是否需要变化
    private boolean isRefreshing = true;
    //覆盖于图表之上的视图
    private ImageView horizontal_line_iv, indicator_view, indicator2_view, iv1Image, iv2Image;
    //帧布局
    private FrameLayout fm2;
    //显示文本的视图
    private MyTextView tv1Content;
    //指示器的容器
    private RelativeLayout indicatorRelative, indicator2Relative, YRelative;
    //设备屏幕的宽度
    private int screen_width;
    //高亮触发的开始和结束x坐标
    private float x_start, x_end;
    //格式化double显示的样式工具
    private DecimalFormat format;
    //触摸事件的监听事件
    private View.OnTouchListener onTouchListener;
    //图表值选中的监听事件器
    private OnChartValueSelectedListener onChartValueSelectedListener;
    //图表监听事件的接口
    private OnSelfChartValueSelectedListener onSelfChartValueSelectedListener;
    //传入的context
    private Context context;
    //用户第一根点下的手指是的x、y坐标
    float point_x = 0, point_y = 0;
    //用户第二根点下的手指是的x、y坐标
    float point_x2 = 0, point_y2 = 0;
    //图表数据的动画时间
    private static final int ANIMATION_DURATION = 1400;

    /**
     * Stores only the context; the layout and its child views are set up by the two-argument
     * constructor, which is the one that calls initSelfView.
     */
    public SelfChartView(Context context) {
        super(context,null);
        this.context = context;
    }

    /**
     * Inflates the layout into this view and then binds the overlay views, so initSelfView must
     * run after the inflate call.
     */
    public SelfChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.self_chart_view,this);
        initSelfView();
    }
    /**
     * @description 初始化自定义视图,设置自定义视图
     */
    private void initSelfView(){
        format = new DecimalFormat("###.00");
        horizontal_line_iv = findViewById(R.id.horizontal_line_iv);
        indicator_view = findViewById(R.id.indicator_view);
        indicator2_view = findViewById(R.id.indicator2_view);
        iv1Image = findViewById(R.id.chart1_iv);
        iv2Image = findViewById(R.id.chart2_iv);
        tv1Content = findViewById(R.id.chart_tv);
        // The listener re-runs handleTouchEvent with the last stored finger positions on the first
        // measure (old width 0) and whenever the text's width changes, so the overlays and the
        // listener callback catch up with the new text size.
        tv1Content.setSizeChangeListener(new MyTextView.sizeChangeListener() {
            @Override
            public void sizeChanged(int w, int h, int oldw, int oldh) {
                if (oldw == 0 || w != oldw) {
                    handleTouchEvent(point_x,point_y,point_x2,point_y2);
                }
            }
        });
        fm2 = findViewById(R.id.indicator2_fv);
        YRelative = findViewById(R.id.y_relative);
        indicator2Relative = findViewById(R.id.indicator2_relative);
        indicatorRelative = findViewById(R.id.indicator_relative);
        //设置触摸事件监听接口
        onTouchListener = new OnTouchListener() {
            // Returns true for every event, even when touch is disabled, so the listener consumes
            // the chart's touches and the framework does not pass them on to the chart's own
            // onTouchEvent.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isTouchEnabled() && event != null) {
                    performTouch(event);
                }
                return true;
            }
        };
        //设置图表数据被选中的监听接口
        onChartValueSelectedListener = new OnChartValueSelectedListener() {
            // Forwards only non-null entries to the outer listener; a null entry is dropped
            // silently.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    sendDataToActivityByListener(e, h);
                }
            }
            // Shows a toast rather than clearing any overlay when the chart reports that nothing
            // is selected.
            @Override
            public void onNothingSelected() {
                LogUtil.showToast(context,"lineChart onNothingSelected");
            }
        };
        //设置屏幕宽度
        setScreenWidth();
    }
    /**
     * @description 根据自定义Image设置其对应的属性
     * @param imageView 需要设置的ImageView
     */
    private void setImageMargin(ImageView imageView) {
        // A 0.5 dp height truncates to 0 px at densities below 2 (for example, 1.5 gives 0.75,
        // which becomes 0), so the next line forces at least 1 px; at density 3 it becomes 1 px.
        int height = (int) Utils.convertDpToPixel(0.5f);
        height = height > 0 ? height : 1;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // The line spans the parent width minus 20 dp on the left and 15 dp on the right.
        int left = (int) Utils.convertDpToPixel(20f);
        int right = (int) Utils.convertDpToPixel(15f);
        lp.setMargins(left, 0, right, 0);
        imageView.setLayoutParams(lp);
    }
    /**
     * @description 处理图表中没有数据的情况，避免高亮指示器被带出图表之外
     * @param highlight 图表的Highlight数据包
     */
    public void processChartWithoutData(Highlight[] highlight) {
        // Only the first Highlight in the array is used; a null or empty array just logs.
        if (highlight != null && highlight.length > 0) {
            // Acts only once per setHighlightEnabled call, and only when the highlight already has
            // positive draw coordinates; clearing isHighlighted means a later call does nothing
            // until the flag is set again.
            if (highlight[0].getDrawX() > 0 && highlight[0].getDrawY() > 0 && isHighlighted) {
                isHighlighted = false;
                Entry entry;
                if (chartType == LINE_CHART_TYPE) {
                    entry = mLineChart.getLineData().getEntryForHighlight(highlight[0]);
                    setHighlightDefaultValue(entry,highlight[0]);
                } else if (chartType == BAR_CHART_TYPE) {
                    entry = mBarChart.getBarData().getEntryForHighlight(highlight[0]);
                    setHighlightDefaultValue(entry,highlight[0]);
                }
            }
        } else {
            LogUtil.printInfo("processChartWithoutData highlight is null");
        }
    }
    /**
     * @description 通过监听接口将需要的数据传递给碎片
     * @param e1 ,h1,e2,h2
     *           具有双击模式的图表，将此类事件的相关视图状态通过e,h参数回调给调用方Activity
     */
    public void sendDataToActivityByListener(Entry e1, Highlight h1) {
        // Each overload is a no-op when no outer listener is registered; this one reports
        // single-finger selections.
        if (onSelfChartValueSelectedListener != null) {
            onSelfChartValueSelectedListener.onValueSelected(e1, h1);
        }
    }
    /**
     * Reports both fingers' entries and highlights in two-finger mode.
     */
    public void sendDataToActivityByListener(Entry e1, Highlight h1, Entry e2, Highlight h2) {
        if (onSelfChartValueSelectedListener != null) {
            onSelfChartValueSelectedListener.onValueSelected(e1, h1,e2,h2);
        }
    }

    /**
     * @description set方法
     * @param type 图表类型
     */
    public void setChartType(int type) {
        // Only the chart matching the type is looked up, wired and made visible; the other chart
        // field stays null. Calling this twice with different types leaves both charts visible.
        this.chartType = type;
        if (chartType == LINE_CHART_TYPE) {
            mLineChart = findViewById(R.id.lineChart);
            mLineChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
            mLineChart.setOnTouchListener(onTouchListener);
            mLineChart.setVisibility(VISIBLE);
        } else if (chartType == BAR_CHART_TYPE) {
            mBarChart = findViewById(R.id.barChart);
            mBarChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
            mBarChart.setOnTouchListener(onTouchListener);
            mBarChart.setVisibility(VISIBLE);
        } else {
            // Any type other than the two constants disables touch, so handleTouchEvent then does
            // nothing.
            setTouchEnabled(false);
        }
    }
    /**
     * @description 表格高亮
     */
    public void setHighlightEnabled() {
        // Arms processChartWithoutData for one run.
        isHighlighted = true;
    }
    /**
     * @description get方法
     * @return 图表是否需要双线
     */
    public boolean isNeedDoubleClick() {
        return isNeedDoubleClick;
    }
    /**
     * @description set方法
     * @param isNeedDoubleClick 图表是否需要双线
     */
    public void setNeedDoubleClick(boolean isNeedDoubleClick) {
        this.isNeedDoubleClick = isNeedDoubleClick;
    }
    /**
     * @description get方法
     * @return 图表是否可以触摸
     */
    public boolean isTouchEnabled() {
        return isTouchEnabled;
    }
    /**
     * @description set方法
     * @param isTouchEnabled 图表是否可以触摸
     */
    public void setTouchEnabled(boolean isTouchEnabled) {
        this.isTouchEnabled = isTouchEnabled;
    }
    /**
     * @description set方法
     * @param isRefreshing 点的值是否需要更新
     */
    public void setRefreshing(boolean isRefreshing) {
        // The outer listener receives true when a touch starts and false when it ends.
        this.isRefreshing = isRefreshing;
        if (onSelfChartValueSelectedListener != null) {
            onSelfChartValueSelectedListener.onTouchChanged(isRefreshing);
        }
    }
    /**
     * @description set方法
     */
    public void setSelfChartValueSelectedListener(OnSelfChartValueSelectedListener onSelfChartValueSelectedListener) {
        this.onSelfChartValueSelectedListener = onSelfChartValueSelectedListener;
    }
    /**
     * @description get方法
     * @return 折线图表
     */
    public LineChart getLineChart() {
        return mLineChart;
    }
    /**
     * @description get方法
     * @return 柱状图
     */
    public BarChart getBarChart() {
        return mBarChart;
    }

    /**
     * @description 设置屏幕宽度
     */
    private void setScreenWidth() {
        // The context must be an Activity, or the cast throws ClassCastException; the width is the
        // window width, not this view's width.
        screen_width = PhoneinfoUtils.getWindowsWidth((Activity) context);
    }
    /**
     * @description 友盟统计事件上报
     */
    private void doUmeng() {
        // Sends an analytics event for the current chart type; an unknown type sends nothing.
        if (chartType == LINE_CHART_TYPE) {
            MobclickAgent.onEvent(context, "frb0008_005");
        } else if (chartType == BAR_CHART_TYPE) {
            MobclickAgent.onEvent(context, "frb0008_001");
        }
    }
    /**
     * @description 具体的触发处理方法
     * @param event 触发事件
     */
    @SuppressLint("NewApi")
    public void performTouch(MotionEvent event) {
        // The pointer count includes the finger that is going down or up in this event.
        int pointCount = event.getPointerCount();
        // ACTION_MASK strips the pointer index bits, so each case compares only the bare action
        // code.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                doUmeng();
                point_x = event.getX();
                point_y = event.getY();
                //触摸点在有效范围内
                if (isTouchPointInBound(point_x, point_y) && pointCount < DOUBLE_TOUCH_POINT_COUNT) {
                    // Marks a touch as in progress, which setTextViewContent requires before it
                    // will update the text.
                    isTouchProcessOver = false;
                    setRefreshing(true);
                    tv1Content.setVisibility(VISIBLE);
                    // The first indicator image is enlarged by 20% while a finger is down; the up
                    // case restores it to 1.
                    iv1Image.setScaleX(1.2f);
                    iv1Image.setScaleY(1.2f);
                    setIndicatorViewImgResource(point_x, point_y, 0, 0, true);
                    horizontal_line_iv.setBackgroundColor(getResources().getColor(R.color.chart_horizontal_highlight_color));
                    // Passes zeros for the second finger because isDoubleClick is false in
                    // single-finger mode and those values are ignored.
                    handleTouchEvent(point_x, point_y,0,0);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Runs only while two-finger mode is allowed; getActionIndex tells which finger
                // lifted.
                if (pointCount >= DOUBLE_TOUCH_POINT_COUNT && isNeedDoubleClick()) {
                    // Leaves two-finger mode and moves the single highlight to the remaining
                    // finger's last stored position.
                    if (event.getActionIndex() == 0) {
                        // If the first finger lifted, the second finger stays down, so its stored
                        // position becomes the single highlight.
                        handlePointUp(point_x2, point_y2);
                    } else {
                        handlePointUp(point_x, point_y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                doUmeng();
                // Pointers 0 and 1 are read by index, so with a third finger only the first two
                // are tracked.
                if (pointCount >= DOUBLE_TOUCH_POINT_COUNT && isNeedDoubleClick()) {
                    point_x = event.getX(0);
                    point_y = event.getY(0);
                    point_x2 = event.getX(1);
                    point_y2 = event.getY(1);
                    // Two-finger mode starts only when both points lie inside the chart bounds;
                    // otherwise the stored points are updated but nothing changes on screen.
                    if (isTouchPointInBound(point_x, point_y) && isTouchPointInBound(point_x2, point_y2)) {
                        isTouchProcessOver = false;
                        setRefreshing(true);
                        tv1Content.setVisibility(VISIBLE);
                        isDoubleClick = true;
                        // Scrolling is disabled while the overlays follow the fingers, and it is
                        // re-enabled only on the final up or cancel.
                        setScroll(false);
                        fm2.setVisibility(VISIBLE);
                        iv2Image.setScaleX(1.2f);
                        iv2Image.setScaleY(1.2f);
                        setIndicatorViewImgResource(point_x, point_y, point_x2, point_y2, true);
                        handleTouchEvent(point_x, point_y, point_x2, point_y2);
                        LogUtil.printInfo("ACTION_POINTER_DOWN:event.getX()=" + event.getX() + "event.getX(0)="
                                + event.getX(0) + "event.getX(1)=" + event.getX(1));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                if (pointCount >= DOUBLE_TOUCH_POINT_COUNT && isNeedDoubleClick()) {
                    handlePointUp(point_x, point_y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Pointer 0 is always taken as the first finger, whatever order the fingers went
                // down in.
                point_x = event.getX(0);
                point_y = event.getY(0);
                // Moves outside the bounds are ignored, leaving the overlays at their last
                // position.
                if (isTouchPointInBound(point_x, point_y)) {
                    setScroll(false);
                    isTouchProcessOver = false;
                    tv1Content.setVisibility(VISIBLE);
                    horizontal_line_iv.setBackgroundColor(getResources().getColor(R.color.chart_horizontal_highlight_color));
                    // With one pointer, the single indicator follows it; with two or more, the
                    // second pointer is read and two-finger mode is entered only if that point is
                    // in bounds and allowed.
                    if (pointCount < DOUBLE_TOUCH_POINT_COUNT) {
                        tv1Content.setVisibility(VISIBLE);
                        LogUtil.printInfo("ACTION_MOVE:event.getY()=" + event.getY() + "event.getY(0)="
                                + event.getY(0));
                        LogUtil.printInfo("ACTION_MOVE:event.getX()=" + event.getX() + "event.getX(0)="
                                + event.getX(0));
                        setIndicatorViewImgResource(point_x, point_y, 0, 0, true);
                        handleTouchEvent(point_x, point_y,0,0);
                    } else {
                        point_x2 = event.getX(1);
                        point_y2 = event.getY(1);
                        if (isTouchPointInBound(point_x2, point_y2) && isNeedDoubleClick()) {
                            isDoubleClick = true;
                            setIndicatorViewImgResource(point_x, point_y, point_x2, point_y2, true);
                            handleTouchEvent(point_x, point_y, point_x2, point_y2);
                            LogUtil.printInfo("ACTION_MOVE:event.getY()=" + event.getY() + "event.getY(0)="
                                    + event.getY(0) + "event.getY(1)=" + event.getY(1));
                            LogUtil.printInfo("ACTION_MOVE:event.getX()=" + event.getX() + "event.getX(0)="
                                    + event.getX(0) + "event.getX(1)=" + event.getX(1));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Uses the last stored in-bound position, because the up event's own coordinates
                // are not read.
                if (isTouchPointInBound(point_x, point_y)) {
                    isDoubleClick = false;
                    fm2.setVisibility(GONE);
                    LogUtil.printInfo("ACTION_UP 1:");
                }
                // The lines from here run on every up, cancel or outside event: they gray the
                // indicator and line, hide the text, restore scale and scrolling, and tell the
                // listener the touch ended.
                isTouchProcessOver = true;
                setIndicatorViewImgResource(point_x,point_y, 0, 0, false);
                horizontal_line_iv.setBackgroundColor(getResources().getColor(R.color.chart_horizontal_gray_color));
                handleTouchEvent(point_x, point_y,0, 0);
                tv1Content.setVisibility(GONE);
                iv1Image.setScaleX(1f);
                iv1Image.setScaleY(1f);
                setScroll(true);
                setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * @description 判断触摸点是否在有效的范围内
     * @param x y坐标
     * @return 该点的位置是否在有效范围内
     */
    private boolean isTouchPointInBound(float x, float y) {
        // An unknown chart type leaves the height at 0, so no point counts as in bounds.
        int height = 0;
        if (chartType == SelfChartView.LINE_CHART_TYPE) {
            height = mLineChart.getMeasuredHeight();
        } else if (chartType == SelfChartView.BAR_CHART_TYPE) {
            height = mBarChart.getMeasuredHeight();
        }
        // The width comes from the screen rather than the view, so the bounds match only when the
        // view spans the window width.
        return isTouchPointInBound(x, y, height, screen_width);
    }

    private boolean isTouchPointInBound(float x, float y, int height, int width) {
        // For example, at density 3 the offset is 45 px; with a width of 1080 the valid x range is
        // 45 to 1035 exclusive, and y must lie strictly between 0 and the chart's measured height.
        float offset = Utils.convertDpToPixel(15);
        if (y > 0 && y < height && x > offset && x < width - offset) {
            return true;
        }
        return false;
    }
    /**
     * @description 结束双点和多点操作后的处理
     * @param x y坐标
     */
    private void handlePointUp(float x, float y) {
        // Leaves two-finger mode and hides the second indicator's container; scrolling stays
        // disabled because one finger is still down.
        isDoubleClick = false;
        setScroll(false);
        fm2.setVisibility(GONE);
        // The remaining finger's highlight is redrawn only if its stored position is in bounds.
        if (isTouchPointInBound(x, y)) {
            handleTouchEvent(x, y, 0, 0);
        }
        LogUtil.printInfo("ACTION_POINTER_UP:point_x = " + x + " point_y= " + y);
    }

    /**
     * @description 根点据坐标找到对应的Entry点
     * @param x y坐标
     * @return Entry实例
     */
    private Entry getEntryValueXY(float x, float y) {
        // Maps the touch point to the chart's nearest Highlight and then to its Entry; the result
        // is null when no highlight is found or the type is unknown.
        Entry e = null;
        Highlight high;
        if (chartType == LINE_CHART_TYPE) {
            high = mLineChart.getHighlightByTouchPoint(x, y);
            if (high != null) {
                e = mLineChart.getLineData().getEntryForHighlight(high);
            }
        } else if (chartType == BAR_CHART_TYPE) {
            high = mBarChart.getHighlightByTouchPoint(x, y);
            if (high != null) {
                e = mBarChart.getBarData().getEntryForHighlight(high);
            }
        }
        return e;
    }
    /**
     * @description 点据坐标到对应的Highlight对象
     * @param x y坐标
     * @return highlight对象
     */
    private Highlight getHighlightXY(float x, float y) {
        // Repeats the same touch-to-highlight lookup as getEntryValueXY, so handleTouchEvent
        // resolves each point twice.
        Highlight high = null;
        if (chartType == LINE_CHART_TYPE) {
            high = mLineChart.getHighlightByTouchPoint(x, y);
        } else if (chartType == BAR_CHART_TYPE) {
            high = mBarChart.getHighlightByTouchPoint(x, y);
        }
        return high;
    }

    /**
     * @description 根据图表中的Entry点设置对应的ImageView的属性
     * @param e ImageView        isHighlighted Entry点，ImageView视图、图表是否需要高亮
     */
    private void changeIndicatorViewImgResource(Entry e, ImageView imageView, boolean isHighlighted) {
        // A null entry leaves the image unchanged.
        if (e != null) {
            if (chartType == LINE_CHART_TYPE) {
                // Edge detection assumes x values run from entry_start (1) to the data's entry
                // count. For example, with 7 entries at x = 1 to 7, x = 1 picks the left-edge
                // image, x = 7 the right-edge image, and any other x the middle image. Every type
                // other than line reads the bar data.
                entry_end = mLineChart.getLineData().getEntryCount();
            } else {
                entry_end = mBarChart.getBarData().getEntryCount();
            }
            //如果是最左侧或最右侧点需要特殊处理
            if (e.getX() == entry_start) {
                if (isHighlighted) {
                    imageView.setBackgroundResource(R.mipmap.line_highlight_left);
                } else {
                    imageView.setBackgroundResource(R.mipmap.line_gray_left);
                }
            } else if (e.getX() == entry_end) {
                if (isHighlighted) {
                    imageView.setBackgroundResource(R.mipmap.line_highlight_right);
                } else {
                    imageView.setBackgroundResource(R.mipmap.line_gray_right);
                }
            } else {
                if (isHighlighted) {
                    imageView.setBackgroundResource(R.mipmap.line_highlight);
                } else {
                    imageView.setBackgroundResource(R.mipmap.line_gray);
                }
            }
        }
    }

    /**
     * @description 改变指示器视图的资源文件
     * @param isHighlighted 图表是否高亮
     */
    private void setIndicatorViewImgResource(float x, float y, float x2, float y2, boolean isHighlighted) {
        // The second indicator is updated only in two-finger mode; otherwise x2 and y2 are
        // ignored.
        Entry e = getEntryValueXY(x, y);
        if (isDoubleClick) {
            Entry e2 = getEntryValueXY(x2, y2);
            changeIndicatorViewImgResource(e2, indicator2_view, isHighlighted);
            changeIndicatorViewImgResource(e, indicator_view, isHighlighted);
        } else {
            changeIndicatorViewImgResource(e, indicator_view, isHighlighted);
        }
    }

    /**
     * @description 处理触发
     * @param x y坐标
     */
    @SuppressLint("NewApi")
    private void handleTouchEvent(float x,float y, float x2, float y2) {
        // Nothing is moved or reported while touch is disabled.
        if (isTouchEnabled()) {
            // The vertical offset is half the first image's height plus 50 dp. For example, a 30
            // px image at density 2 gives 15 + 100 = 115, and imageWidth is 15. Both indicators
            // use the first image's size.
            int imageHeight = iv1Image.getMeasuredHeight() / 2 + (int) Utils.convertDpToPixel(CHART_OFFSET_VALUE);
            int imageWidth = iv1Image.getMeasuredWidth() / 2;
            // Each finger is resolved separately, so both fingers may land on the same entry.
            Entry e = getEntryValueXY(x, y);
            Highlight h= getHighlightXY(x,y);
            if (isDoubleClick) {
                Entry e2 = getEntryValueXY(x2, y2);
                Highlight h2 = getHighlightXY(x2, y2);
                setViewParams(e, h, x, iv1Image, indicatorRelative, imageHeight, imageWidth, true);
                setViewParams(e2, h2, x2, iv2Image, indicator2Relative, imageHeight, imageWidth, false);
                // Overlays are positioned before the listener runs, so x_start and x_end already
                // hold the new pixel positions if the listener calls setTextViewContent.
                sendDataToActivityByListener(e,h,e2,h2);
                fm2.setVisibility(VISIBLE);
            } else {
                setViewParams(e, h, x, iv1Image, indicatorRelative, imageHeight, imageWidth,true);
                sendDataToActivityByListener(e,h);
                // Hides the second indicator's container on every single-finger update, so it
                // cannot linger after two-finger mode ends.
                fm2.setVisibility(GONE);
            }
        }
    }
    /**
     * Converts chart value coordinates to screen pixels using the transformer of the axis that the
     * highlighted data set depends on. For a known chart type, h must be non-null; for an unknown
     * type, the values are returned unchanged as a point.
     */
    private MPPointD getMPPointD(float x, float y, Highlight h) {
        MPPointD pix = null;
        if (chartType == LINE_CHART_TYPE) {
            ILineDataSet set = (ILineDataSet) mLineChart.getData().getDataSetByIndex(h.getDataSetIndex());
            pix = mLineChart.getTransformer(set.getAxisDependency()).getPixelForValues(x, y);
        } else if (chartType == BAR_CHART_TYPE) {
            IBarDataSet set = (IBarDataSet) mBarChart.getData().getDataSetByIndex(h.getDataSetIndex());
            pix = mBarChart.getTransformer(set.getAxisDependency()).getPixelForValues(x, y);
        } else {
            pix = MPPointD.getInstance(x, y);
        }
        return pix;
    }
    /**
     * @description 根据指示器相关的布局要求设置其坐标、大小等信息
     * @param x y坐标
     */
    @SuppressLint("NewApi")
    private void setViewParams(Entry e,Highlight h, float x, ImageView imageView, RelativeLayout relative, int imageHeight, int imageWidth, boolean isFirst) {
        // A null entry moves nothing, and x_start or x_end keeps its previous value.
        if (e != null) {
            // Uses the entry's own x and y, so the indicator snaps to the data point rather than
            // to the finger.
            MPPointD pix = getMPPointD(e.getX(),e.getY(),h);
            // isFirst picks which shared field receives the pixel x: x_start for the first finger,
            // x_end for the second.
            if (isFirst) {
                x_start = (float) pix.x;
            } else {
                x_end = (float) pix.x;
            }
            // Places the image below the point's pixel y by the offset computed in
            // handleTouchEvent.
            imageView.setY((int) pix.y + imageHeight);
            LogUtil.printInfo("pix.x = " + pix.x + "pix.y = " + pix.y + ",x=" + x + ",imageWidth" + imageWidth);
            // Centers the container on the point. For example, with pix.x = 300, density 2 and
            // imageWidth 15, the result is 300 − 8 − 15 = 277. The x parameter is only logged.
            relative.setX((int) pix.x - Utils.convertDpToPixel(4) - imageWidth);
        }
    }

    /**
     * @description 设置指示器默认值
     * @param h 图表Highlight数据，Entry对象
     */
    @SuppressLint("NewApi")
    public void setHighlightDefaultValue(Entry e,Highlight h) {
        // Uses the same placement as setViewParams but takes the position from the highlight's
        // draw coordinates; it does not update x_start, and it always draws the gray indicator.
        int imageHeight = iv1Image.getMeasuredHeight() / 2 + (int) Utils.convertDpToPixel(CHART_OFFSET_VALUE);
        int imageWidth = iv1Image.getMeasuredWidth() / 2;
        // h must be non-null, since its draw coordinates are read directly.
        iv1Image.setY((int) h.getDrawY() + imageHeight);
        int x = (int) h.getDrawX();
        indicatorRelative.setX(x - Utils.convertDpToPixel(4) - imageWidth);
        changeIndicatorViewImgResource(e, indicator_view, false);
        sendDataToActivityByListener(e,h);
    }

    /**
     * @description 设置具体视图的滚动控制
     * @param isScroll 是否滚动
     */
    private void setScroll(boolean isScroll) {
        // An unknown chart type leaves scrolling untouched.
        if (chartType == LINE_CHART_TYPE) {
            if (isScroll) {
                mLineChart.enableScroll();
            } else {
                mLineChart.disableScroll();
            }
        } else if (chartType == BAR_CHART_TYPE) {
            if (isScroll) {
                mBarChart.enableScroll();
            } else {
                mBarChart.disableScroll();
            }
        }
    }

    /**
     * @description 更改线上显示
     * @param content 更改线上内容
     */
    @SuppressLint("NewApi")
    public void setTextViewContent(String content){
        // The text changes only during a touch, so text set by the listener after release is
        // ignored.
        if (!isTouchProcessOver) {
            tv1Content.setText(content);
            // The measured width may still belong to the previous text until layout reruns; the
            // size-change listener then calls handleTouchEvent again so the text can be
            // repositioned.
            int textWidth = tv1Content.getMeasuredWidth();
            float distance = Math.abs(x_start - x_end),textX, pix_offset;
            // The edge margin used when clamping is 17 dp for the line chart and 25 dp for any
            // other type.
            if (chartType == LINE_CHART_TYPE) {
                pix_offset = 17f;
            } else {
                pix_offset = 25f;
            }
            // In two-finger mode the text is centered between the indicators. For example, with
            // x_start = 200, x_end = 600 and a text width of 100, the distance is 400 and textX =
            // 200 + (400 − 100) / 2 = 350.
            if (isDoubleClick) {
                textX = distance - textWidth;
                float x_pos = x_start < x_end ? x_start : x_end;
                textX = x_pos + textX / 2;
                // A position left of 0 is replaced by the edge margin, and one that would overflow
                // the screen is pulled back to the screen width minus the text width minus the
                // margin.
                if (textX < 0) {
                    textX = Utils.convertDpToPixel(pix_offset);
                } else if (textX + textWidth > screen_width) {
                    textX = screen_width - textWidth - Utils.convertDpToPixel(pix_offset);
                }
                tv1Content.setX(textX);
                LogUtil.printInfo("setTextViewContent:" + textX + " textWidth=" + textWidth);
            } else {
                // In single-finger mode the text is centered on x_start. For example, with x_start
                // = 30 and width 100, textX = −20, which is clamped to 17 dp (34 px at density 2)
                // on a line chart.
                textX = x_start - textWidth / 2f;
                if (textX < 0) {
                    textX = Utils.convertDpToPixel(pix_offset);
                } else if (textX + textWidth > screen_width) {
                    textX = screen_width - textWidth - Utils.convertDpToPixel(pix_offset);
                }
                tv1Content.setX(textX);
                LogUtil.printInfo("setTextViewContent:" + textX + " textWidth=" + textWidth);
            }
        }
    }
    /**
     * @description 设置图表的默认参数
     * @param onSelfChartValueSelectedListener 图表属性的接口
     */
    public void setDefaultBarChartParams(OnSelfChartValueSelectedListener onSelfChartValueSelectedListener) {
        // Sets the type first, because the axis setup below needs the bar chart field that
        // setChartType assigns.
        setChartType(SelfChartView.BAR_CHART_TYPE);
        setSelfChartValueSelectedListener(onSelfChartValueSelectedListener);
        mBarChart.animateX(ANIMATION_DURATION);
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawZeroLine(false); //不绘制0这根线
        leftAxis.setValueFormatter(new MyBarGraphAxisValueFormatter());
        // The left axis starts at 0 and is drawn inside the chart; the right axis is disabled
        // below.
        leftAxis.setAxisMinimum(0f); // 设置柱形图Y轴起始坐标
        leftAxis.setTextColor(getResources().getColor(R.color.third_info_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.them_line_gray));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART); // 将左侧坐标轴显示位置设置在图表上的内部
        mBarChart.getAxisLeft().setEnabled(true);
        mBarChart.getAxisRight().setEnabled(false);

        XAxis xLabels = mBarChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setValueFormatter(new MyBarGraphAxisValueFormatter());
        xLabels.setEnabled(true);
        xLabels.setTextColor(getResources().getColor(R.color.third_info_color));
        xLabels.setDrawGridLines(true);
        xLabels.setGridColor(getResources().getColor(R.color.them_line_gray));
        xLabels.setDrawAxisLine(false);

        Legend l = mBarChart.getLegend();  //不显示图例
        l.setEnabled(false);

        // Touch and two-finger mode are enabled only after the chart is configured.
        setTouchEnabled(true);
        setNeedDoubleClick(true);
        mBarChart.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBarChart.setDrawGridBackground(false); //网格背景
        mBarChart.setDrawBorders(true);
        mBarChart.setBorderColor(getResources().getColor(R.color.them_line_gray));
        // Only the bar setup applies the margins and the minimum 1 px height to the horizontal
        // highlight line.
        setImageMargin(horizontal_line_iv);
    }
    public void setDefaultLineChartParams(OnSelfChartValueSelectedListener onSelfChartValueSelectedListener) {
        // Must come first so that mLineChart is assigned before it is configured.
        setChartType(SelfChartView.LINE_CHART_TYPE);
        setSelfChartValueSelectedListener(onSelfChartValueSelectedListener);
        //图表动画
        mLineChart.animateX(ANIMATION_DURATION);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.third_info_color));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.them_line_gray));
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // An x-axis minimum of 1 matches entry_start, the first x value that
        // changeIndicatorViewImgResource treats as the left edge.
        xAxis.setAxisMinimum(1f);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(getResources().getColor(R.color.third_info_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.them_line_gray));
        //分段展示
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART); // 将左侧坐标轴显示位置设置在图表上的内部

        YAxis rightAxis = mLineChart.getAxisRight();
        // The right axis is hidden entirely (no grid, labels or axis line) and only has its
        // minimum set to −200.
        rightAxis.setAxisMinimum(-200);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        // 不绘制分格点的值
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);

        setTouchEnabled(true);
        setNeedDoubleClick(true);
        // setScaleEnabled is called twice; the later call with false is the one that stays in
        // effect.
        mLineChart.setScaleEnabled(true); //设置缩放功能
        mLineChart.getDescription().setEnabled(false); //不显示描述
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(true);//增加拖动
        mLineChart.setScaleEnabled(false);//禁止放大

        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mLineChart.setDrawGridBackground(false); //网格背景
        mLineChart.setDrawBorders(true);
        mLineChart.setBorderColor(getResources().getColor(R.color.them_line_gray));
        // Shows the labels view with clicks disabled and no click listener.
        setChartLabelClick(false,null);
    }
    /**
     * @description 设置图表上的标识颜色值以及标识名字
     * @param labels 要显示的标识名列表
     * @param colors 标识对应的颜色列表
     */
    public void setLabelsAndColors(List<String> labels,List<Integer> colors) {
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        // An empty label list hides the labels view; labels must not be null, since size() is
        // called on it.
        if (labels.size() > 0) {
            chartLabels.setAllLabelsAndColors(labels, colors);
            chartLabels.setVisibility(VISIBLE);
        } else {
            chartLabels.setVisibility(GONE);
        }
    }
    /**
     * @description 设置图表单个的标识颜色值以及标识名字，会高亮显示出来的标识
     * @param label 要显示的标识名
     * @param color 标识对应的颜色
     * @param highlight 标识数组中对应的位置编号
     */
    public void setHighlightLabelAndColor(String label,int color,int highlight) {
        // Makes the labels view visible, passing the label, color and position through unchanged.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setHighlightLabelAndColor(label,color,highlight);
        chartLabels.setVisibility(VISIBLE);
    }
    /**
     * @description 设置图表单个的标识颜色值以及标识名字
     * @param label 要显示的标识名
     * @param color 标识对应的颜色
     */
    public void setSingleLabelAndColor(String label, int color) {
        // Makes the labels view visible for a single label.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setSingleLabelAndColor(label,color);
        chartLabels.setVisibility(VISIBLE);
    }
    /**
     * @description 设置图表单个的标识颜色值以及标识名字，不会高亮显示出来的标识
     * @param label 要显示的标识名
     * @param color 标识对应的颜色
     * @param unhighlight 标识数组中对应的位置编号
     */
    public void setUnHighlightLabelAndColor(String label,int color,int unhighlight) {
        // Makes the labels view visible, like the highlighted variant, but passes an
        // un-highlighted position.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setUnHighlightLabelAndColor(label,color,unhighlight);
        chartLabels.setVisibility(VISIBLE);
    }
    /**
     * @description 设置图表的线段数标识
     * @param labels_count 图表有要显示的标识个数
     */
    public void setLabelsCount(int labels_count) {
        // Only sets the count and leaves visibility as it is.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setLabelsCount(labels_count);
    }
    /**
     * @description 设置特殊的布局是否可以点击，用于特定视图
     * @param position layout的位置编号
     * @param isClickEnabled layout是否可点击
     */
    public void setSpecialLayoutClickable(int position,boolean isClickEnabled) {
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setSpecialLayoutClickable(position,isClickEnabled);
        // This can only turn clicking on for the whole labels view; passing false changes just the
        // given position.
        if (isClickEnabled) {
            chartLabels.setClickEnabled(isClickEnabled);
        }
    }
    /**
     * @description 设置标识的外部布局是否可点击，以及设置点击时间需要传入的接口
     * @param isClick 外部布局是否可点击
     * @param listener 标识的点击事件接口
     */
    public void setChartLabelClick(boolean isClick,ChartLabelsView.OnChartLayoutClickListener listener) {
        // The labels view is made visible on every call, whether clicking is being enabled or
        // disabled.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        chartLabels.setVisibility(VISIBLE);
        chartLabels.setClickEnabled(isClick);
        if (isClick) {
            // A listener is installed only if none exists yet, so the first one registered stays
            // and later listeners are ignored.
            if (getChartLabelClickListener() == null) {
                chartLabels.setOnChartLayoutClickListener(listener);
            }
        }
    }
    /**
     * @description 获取标识点的点击监听事件
     * @return 标识点击事件对应的接口
     */
    public ChartLabelsView.OnChartLayoutClickListener getChartLabelClickListener() {
        // Returns whatever listener the labels view holds, which is null until setChartLabelClick
        // installs one.
        ChartLabelsView chartLabels = findViewById(R.id.chart_labels_lv);
        return chartLabels.getOnChartLayoutClickListener();
    }
}

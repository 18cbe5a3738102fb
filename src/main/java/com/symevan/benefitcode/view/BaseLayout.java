/*
 * Base LinearLayout that records the screen width, height and density when it is built. Its
 * helpers look up layout, widget, drawable and color resources by name through BaseView. They size
 * and place child views through ViewUtils using the recorded screen size.
 */
package com.symevan.benefitcode.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symevan.benefitcode.utils.ViewUtils;

public class BaseLayout extends LinearLayout {
    /**
     * X, Y and scale are static, so every instance shares the values from the most
     * recently constructed one. mContext belongs to each instance.
     */
    protected static int X;
    protected static int Y;
    protected Context mContext;
    protected DisplayMetrics dm = new DisplayMetrics();
    protected static float scale;

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This replaces the field's initial empty DisplayMetrics with the application resources'
        // metrics, which fill the shared statics below.
        dm = mContext.getApplicationContext().getResources()
                .getDisplayMetrics();
        X = dm.widthPixels;
        Y = dm.heightPixels;
        scale = dm.density;
    }

    /**
     * Inflates the named layout resource and attaches it to rootView, because inflate with a
     * non-null root adds the result as a child of that root.
     */
    public void getLayoutView(String layoutname, ViewGroup rootView) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(
                BaseView.getViewId(mContext, "layout", layoutname),
                rootView);
    }

    public View initViewWidget(String id) {
        View view;
        // The lookup searches only this view and its descendants, so the widget must already be
        // inflated into it, for example by getLayoutView with this as root.
        view = findViewById(BaseView.getWidgetId(mContext, id));
        return view;
    }


    public Drawable getWidgetDrawableId(String drawableId) {
        int id;
        id = BaseView.getViewId(mContext, "drawable", drawableId);
        return mContext.getResources().getDrawable(id);
    }

    public int getDrawableId(String drawableId) {
        int id;
        id = BaseView.getViewId(mContext, "drawable", drawableId);
        return id;
    }

    /**
     * Returns the resolved color value, not the resource id, unlike getDrawableId which returns
     * the id.
     */
    public int getWidgetColorId(String colorId) {
        int id;
        id = BaseView.getViewId(mContext, "color", colorId);
        return mContext.getResources().getColor(id);
    }

    public void setViewMargin(View view, int top, int bottom, int left,
                              int right, int layoutFlag) {
        // ViewUtils receives the screen width and height captured in the constructor as X and Y.
        ViewUtils.setViewMargin(mContext, view, top, bottom, left, right,
                layoutFlag, X, Y);

    }

    public void setViewSize(View view, int widthSize, int heigthSize,
                            int layoutFlag) {
        ViewUtils.setViewSize(mContext, view, widthSize, heigthSize,
                layoutFlag, X, Y);
    }

}

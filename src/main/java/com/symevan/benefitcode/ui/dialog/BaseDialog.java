/*
 * Base for the app's dialogs that resolves layouts, views, strings, styles, colors and drawables
 * by resource type and name through BaseView.getViewId, using the Context passed to the
 * constructor. Subclasses call setDialogView from onCreate and then look up widgets by name with
 * initWidget or getWidgetId. The InfoDialogListener is only stored and returned here; nothing in
 * this class calls it.
 */
package com.symevan.benefitcode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.symevan.benefitcode.interfaces.InfoDialogListener;
import com.symevan.benefitcode.view.BaseView;

public class BaseDialog extends Dialog {

    /**
     * Kept from the constructor because every name-based lookup below needs a Context.
     */
    protected Context mContext;
    protected InfoDialogListener infoDialogListener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Static so a subclass can resolve its theme id by name while calling the super constructor,
     * before any instance field is set.
     */
    public static int setStyles(Context context, String customAlertDialog) {
        return BaseView.getViewId(context, "style", customAlertDialog);
    }

    public void setDialogView(String resource) {
        // 布局文件名
        int id = BaseView.getViewId(mContext, "layout", resource);
        setContentView(id);
    }

    public View initWidget(String widget) {
        return this.findViewById(BaseView.getViewId(mContext, "id", widget));

    }

    public int getWidgetId(String widget) {
        return BaseView.getViewId(mContext, "id", widget);
    }

    public String getWidgetResString(String widget) {
        int id = BaseView.getViewId(mContext, "string", widget);
        return mContext.getResources().getString(id);
    }

    public int getWidgetResStyle(String widget) {
        return BaseView.getViewId(mContext, "style", widget);
    }

    /**
     * Returns the resolved color value read from Resources, not the resource id.
     */
    public int getWidgetColorId(String widget) {
        int id = BaseView.getViewId(mContext, "color", widget);
        return mContext.getResources().getColor(id);
    }

    /**
     * Returns the Drawable itself, loaded from the id that was resolved by name.
     */
    public Drawable getWidgetDrawableId(String widget) {
        int id = BaseView.getViewId(mContext, "drawable", widget);
        return mContext.getResources().getDrawable(id);
    }

    public int initLayout(String widget) {
        return BaseView.getViewId(mContext, "layout", widget);
    }

    public InfoDialogListener getInfoDialogListener() {
        return infoDialogListener;
    }

    public void setInfoDialogListener(InfoDialogListener infoDialogListener) {
        this.infoDialogListener = infoDialogListener;
    }
}

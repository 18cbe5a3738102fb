package com.symevan.benefitcode.view;

import android.content.Context;

/**
 * Finds resource ids by type and name ("layout", "id", "string", "color", "drawable", "mipmap",
 * "style") in the app's package, for the classes that look their resources up by name.
 */
public class BaseView {

    /**
     * Returns 0 when no resource of that type has that name.
     */
    public static int getViewId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getWidgetId(Context context, String name) {
        return getViewId(context, "id", name);
    }
}

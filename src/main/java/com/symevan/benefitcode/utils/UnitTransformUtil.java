package com.symevan.benefitcode.utils;

import android.content.Context;

/**
 * Screen density, the factor from dp to px.
 */
public class UnitTransformUtil {

	/**
	 * DisplayMetrics.density: 2.0 on a 320 dpi screen.
	 */
	public static float density(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The same factor read from densityDpi: 320 dpi gives 2.0.
	 */
	public static float getDmDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi / 160f;
	}
}

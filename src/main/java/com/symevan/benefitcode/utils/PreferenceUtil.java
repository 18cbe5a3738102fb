package com.symevan.benefitcode.utils;

import android.content.Context;

import com.symevan.toolboxlibrary.PreferenceUtils;

/**
 * The app's preferences: one file, PREFERENCE_NAME, kept by the library's PreferenceUtils.
 */
public class PreferenceUtil {

	public static final String PREFERENCE_NAME = "benefit";
	private static Context appContext;

	/**
	 * PreferenceUtils keeps the first context it is given; a new Application (a new process) opens
	 * the file again through its own context.
	 */
	public static PreferenceUtils getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (appContext != app) {
			appContext = app;
			PreferenceUtils.getInstance(app, PREFERENCE_NAME).destroy();
		}
		return PreferenceUtils.getInstance(app, PREFERENCE_NAME);
	}

	/**
	 * True only the first time a screen asks, then false for good.
	 */
	public static boolean checkIsFirstLogin(Context context, String activityname) {
		getInstance(context);
		return PreferenceUtils.checkIsFirstLogin(appContext, activityname, PREFERENCE_NAME);
	}
}

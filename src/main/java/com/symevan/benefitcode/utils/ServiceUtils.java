package com.symevan.benefitcode.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Service helpers.
 */
public class ServiceUtils {

	/**
	 * Whether the service with this class name is running in this app.
	 */
	public static boolean isWorked(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			if (className.equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}

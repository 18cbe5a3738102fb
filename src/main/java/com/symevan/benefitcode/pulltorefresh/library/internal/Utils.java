/*
 * Holds the shared pull-to-refresh log tag and logs a message naming a deprecated attribute and
 * the attribute that replaces it.
 */
package com.symevan.benefitcode.pulltorefresh.library.internal;

import com.symevan.benefitcode.utils.LogUtil;

public class Utils {
	static final String LOG_TAG = "PullToRefresh";

	public static void warnDeprecation(String depreacted, String replacement) {
		LogUtil.showLog(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
	}
}

package com.symevan.benefitcode.utils;

import android.content.Context;

import com.symevan.benefitcode.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The network check and the one HTTP client the services share.
 */
public class HttpsUtils {

	private static OkHttpClient client;

	/**
	 * True when a network is connected (BaseActivity.checkNet's rule).
	 */
	public static boolean checkNet(Context context) {
		return BaseActivity.checkNet(context);
	}

	/**
	 * Built once, so every Retrofit shares its connections and threads. The platform's own
	 * certificate checks stay in force.
	 */
	public static synchronized OkHttpClient getOkHttpClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(30, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.build();
		}
		return client;
	}
}

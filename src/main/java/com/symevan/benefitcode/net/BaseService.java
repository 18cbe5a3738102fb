package com.symevan.benefitcode.net;

import android.os.Handler;
import android.os.Looper;

import com.symevan.benefitcode.utils.HttpsUtils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofits on the subclass's base URL. Bodies and replies are plain strings
 * (converter-scalars: text/plain, UTF-8); JSON and XML go through the same kind of Retrofit and
 * differ in the path SymevanApi names.
 */
public abstract class BaseService {

	/**
	 * Callbacks run on the main thread, where the screens handle replies. Retrofit does this by
	 * itself only when it recognises the Dalvik VM, so it is set here for every host.
	 */
	private static final Executor MAIN_THREAD = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};

	protected abstract String getBaseUrl();

	protected Retrofit baseJsonRetrofit() {
		return baseRetrofit();
	}

	protected Retrofit baseXmlRetrofit() {
		return baseRetrofit();
	}

	private Retrofit baseRetrofit() {
		return new Retrofit.Builder()
				.baseUrl(getBaseUrl())
				.client(HttpsUtils.getOkHttpClient())
				.callbackExecutor(MAIN_THREAD)
				.addConverterFactory(ScalarsConverterFactory.create())
				.build();
	}
}

package com.symevan.benefitcode.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The user message service RebateApplication stops when it finds it running; nothing in the app
 * starts it or binds to it.
 */
public class UserMesService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

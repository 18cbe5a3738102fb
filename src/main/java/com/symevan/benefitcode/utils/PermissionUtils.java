package com.symevan.benefitcode.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks run-time permissions before a feature that needs them and tells the screen whether it
 * may go on.
 */
public class PermissionUtils {

	public static final String[] ONLY_CARMER = {Manifest.permission.CAMERA};

	private int requestCode;
	private AfterRequestPermissions afterRequestPermissions;

	public interface AfterRequestPermissions {
		/** Every permission is granted: the feature may start. */
		void OpenNeedPermission(int openRequestCode);

		/** Some permission is missing: it has been asked for, the feature does not start now. */
		void CloseNeedPermission(int openRequestCode);
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void setAfterRequestPermissions(AfterRequestPermissions afterRequestPermissions) {
		this.afterRequestPermissions = afterRequestPermissions;
	}

	/**
	 * Opens at once when all are granted; otherwise asks the system for the missing ones (with
	 * the request code) and reports closed, so the user tries again after granting.
	 */
	public void checkUsePermission(Activity activity, String[] permissions) {
		List<String> denied = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				denied.add(permission);
			}
		}
		if (denied.isEmpty()) {
			afterRequestPermissions.OpenNeedPermission(requestCode);
		} else {
			ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
			afterRequestPermissions.CloseNeedPermission(requestCode);
		}
	}
}

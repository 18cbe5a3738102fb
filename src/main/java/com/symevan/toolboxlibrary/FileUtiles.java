package com.symevan.toolboxlibrary;

import android.os.Environment;

import java.io.File;

/**
 * Where BitmapUtils caches images: on external storage when it is mounted, otherwise in the app's
 * own cache folder (java.io.tmpdir, which Android points at Context.getCacheDir()).
 */
public class FileUtiles {

	public static final String imageCachePath = Environment.getExternalStorageDirectory() + File.separator
			+ "imob" + File.separator + "image" + File.separator;

	public static final String imageCachePath_data = System.getProperty("java.io.tmpdir") + File.separator
			+ "image" + File.separator;

	public static boolean isAvaiableSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

/*
 * Loads images by URL through a disk cache, and also resizes bitmaps and converts string maps to
 * JSON. getBitmapByUrl uses the last URL path segment as the cache file name and tries
 * getBitmapFromCache first. On a miss it downloads and decodes the image, then stores it with
 * saveBitmapToCache. Both cache methods call createCacheDir on every use, so reads and writes
 * resolve the same directory. Failures are printed and turn into a null result instead of being
 * thrown.
 */
package com.symevan.benefitcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一些通用的方法
 *
 */
public class Utils {

	/**
	 * 创建缓存目录
	 *
	 * @return
	 */
	public static File createCacheDir() {
		// Every branch assigns destDir, so the result is a File path, never null: the cache
		// subfolder, or the storage root when storage is not mounted, mkdirs fails, or an
		// exception occurs.
		File destDir = null;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				destDir = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "ruifans" + File.separator + "cache");
				if (!destDir.exists()) {
					// If the subfolder cannot be created, fall back to the storage root so callers
					// still get a directory to write into.
					if (!destDir.mkdirs()) {
						destDir = new File(Environment
								.getExternalStorageDirectory() + File.separator);
					}
				}
			} else {
				destDir = new File(Environment.getExternalStorageDirectory()
						+ File.separator);
				return destDir;
			}
		}catch(Exception e){
			// 出错时退回到存储根目录
			destDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator);
		}
		return destDir;
	}

	/**
	 * 根据URL获取图片
	 *
	 * @return
	 */
	public static Bitmap getBitmapByUrl(String url) {

		Bitmap bitmap = null;
		// The file name is the cache key, so two URLs that end in the same last segment map to one
		// cache file.
		String fileName = getFileNameFromUrl(url);
		// A missing cache file makes getBitmapFromCache catch the open error and return null,
		// which leads to the download below.
		bitmap = getBitmapFromCache(fileName);
		if (bitmap != null) {
			return bitmap;
		}

		InputStream inputStream = null;
		try {
			URL url_addr = new URL(url);
			inputStream = url_addr.openStream();
			// decodeStream returns null for data it cannot decode, and saveBitmapToCache ignores
			// null, so nothing is cached then.
			bitmap = BitmapFactory.decodeStream(inputStream);
			saveBitmapToCache(bitmap, fileName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null when the download or the decode failed.
		return bitmap;
	}

	/**
	 * 从缓存中获取图片
	 *
	 * @param fileName
	 * @return
	 */
	public static Bitmap getBitmapFromCache(String fileName) {
		Bitmap bitmap = null;
		FileInputStream inputStream = null;
		try {
			File imageFile = new File(createCacheDir(), fileName);
			inputStream = new FileInputStream(imageFile);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * 将图片保存到缓存
	 *
	 * @param bitmap
	 *            待保存的图片
	 * @param fileName
	 *            文件名
	 */
	public static void saveBitmapToCache(Bitmap bitmap, String fileName) {
		if (null == bitmap) {
			return;
		}
		FileOutputStream fileOutputStream = null;
		try {
			File imageFile = new File(createCacheDir(), fileName);
			fileOutputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 90 is ignored by the compressor.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 根据URL截取获得文件的名字
	public static String getFileNameFromUrl(String url) {
		// "a/b/c.png" gives "c.png"; with no slash lastIndexOf is -1, so the whole string is
		// returned.
		int start = url.lastIndexOf("/");
		return url.substring(start + 1, url.length());
	}

	// 根据图片的展示大小改变图片的大小
	public static Bitmap changeBitmapSize(Bitmap map) {
		int width = map.getWidth();
		int height = map.getHeight();
		// Scale to a 120 px width without enlarging: width 240 gives 0.5, so the result is 120
		// wide; width 100 gives 1.2, clamped to 1, so the size is kept.
		float srate = 120 / (float) width;
		if (srate > 1) {
			srate = 1;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(srate, srate); // 长和宽放大缩小的比例
		Bitmap bitmap = Bitmap.createBitmap(map, 0, 0, width, height, matrix,
				true);
		return bitmap;
	}

	// 将HashMap数组转为Json数组
	public static JSONArray changeArrayDateToJson(
			ArrayList<HashMap<String, String>> arrayList) {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray();
			int arrayLength = arrayList.size();
			for (int i = 0; i < arrayLength; i++) {
				Set<String> keys = arrayList.get(i).keySet();
				Iterator<String> iterator = keys.iterator();
				JSONObject jsonObject = new JSONObject();
				while (iterator.hasNext()) {
					String key_string = iterator.next().toString();
					String value_string = arrayList.get(i).get(key_string);
					// Entries with a null or empty key or value are dropped, so a map holding only
					// such entries yields {}.
					if (key_string != null && !key_string.isEmpty()
							&& value_string != null && !value_string.isEmpty()) {
						jsonObject.put(key_string, value_string);
					}
				}

				jsonArray.put(jsonObject);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Null signals that the conversion failed.
			jsonArray = null;
		}

		return jsonArray;
	}

}

/*
 * Decodes, downsamples, saves and publishes bitmaps on Android. File decoders pick a sample factor
 * from the ratio of file size to a byte limit, capped by a maximum. A view can be captured through
 * its drawing cache into a timestamped JPEG on external storage and then registered with
 * MediaStore and a media-scan broadcast. Bitmaps can also be written as PNG into the FileUtiles
 * cache directories, loaded into an ImageView through Glide, or turned into JPEG, PNG or hex
 * bytes. The only shared state is the two size constants and the directory paths read from
 * FileUtiles.
 */
package com.symevan.toolboxlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 图片相关的工具类
 * 
 */
@SuppressLint("DefaultLocale")
public class BitmapUtils
{

	/**
	 * File size in bytes (100 KiB) above which file decoding starts to downsample.
	 */
	private static final int MAX_PIC_SIZE = 102400;
	/**
	 * Upper bound on the sample factor chosen from file size.
	 */
	private static final int MAX_SAMPLE_SIZE = 10;

	/**
	 * Decodes at full resolution; returns null when the bytes are not a decodable image, and a
	 * null array throws at .length.
	 */
	public static Bitmap byteArrayToImage(byte[] byteArrayIn)
	{

		// 设置inSampleSize来缩放
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		Bitmap imageOut = BitmapFactory.decodeByteArray(byteArrayIn, 0, byteArrayIn.length, options);

		// 解码图片出错时返回null
		if (imageOut == null)
		{
			return null;
		}
		return imageOut;
	}

	/**
	 * Non-positive limits fall back to the class constants. A missing file has length 0, so it
	 * decodes at sample 1 and decodeFile returns null.
	 */
	public static Bitmap getBitmapByMaxSampleAndFileLength(String url, int max_sample, long max_len)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置是否仅解码图像的尺寸
		options.inJustDecodeBounds = false;

		File file_pic = new File(url);
		long len = file_pic.length();
		LogUtils.showLog("len = " + Long.toString(len));

		if (max_sample <= 0)
		{
			max_sample = MAX_SAMPLE_SIZE;
		}

		if (max_len <= 0)
		{
			max_len = MAX_PIC_SIZE;
		}

		if (len > max_len)
		// 100K
		{
			// Integer ratio of size to limit: 350000 / 102400 gives 3, while 2000000 / 102400
			// gives 19, which is then capped to max_sample (10 by default).
			options.inSampleSize = (int) (len / max_len);
			int sample = options.inSampleSize;
			LogUtils.showLog("sample = " + Integer.toString(sample));
			if (sample > max_sample)
			{
				options.inSampleSize = max_sample;
			}

		}
		else
		{
			options.inSampleSize = 1;
		}

		LogUtils.showLog("sample=" + Integer.toString(options.inSampleSize));

		Bitmap bitmap_pic = BitmapFactory.decodeFile(url, options);

		return bitmap_pic;
	}

	/**
	 * Prepends the external storage root to imgTempName, so the name should begin with a
	 * separator; decoding uses the class constants for sampling.
	 */
	public static Bitmap showPicToWidget(String imgTempName, String localImgName, String imgCachePath)
	{
		Bitmap bitmap_pic = null;
		// 释放掉bitmap_pic所引用的实体图片所占用的内存
		if (bitmap_pic != null && !bitmap_pic.isRecycled())
		{
			bitmap_pic.recycle();
		}

		imgTempName = Environment.getExternalStorageDirectory() + imgTempName;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置是否仅解码图像的尺寸
		options.inJustDecodeBounds = false;

		File file_pic = new File(imgTempName);
		long len = file_pic.length();
		if (len > MAX_PIC_SIZE)
		// 100K
		{
			options.inSampleSize = (int) (len / MAX_PIC_SIZE);
			int sample = options.inSampleSize;
			if (sample > MAX_SAMPLE_SIZE)
			{
				options.inSampleSize = MAX_SAMPLE_SIZE;
			}

		}
		else
		{
			options.inSampleSize = 1;
		}

		bitmap_pic = BitmapFactory.decodeFile(imgTempName, options);

		String urlArray[] = imgTempName.split("/");
		String cacheName = urlArray[urlArray.length - 1];
		cacheName = localImgName + cacheName.substring(1, cacheName.length());
		imgCachePath += cacheName;

		return bitmap_pic;
	}

	/**
	 * Does nothing when the context, URI or target view is missing. Zero means "no drawable" for
	 * both error and placehold, and the four branches chain only the non-zero ones.
	 * DiskCacheStrategy.SOURCE caches the source data on disk.
	 */
	public static void loadBitmapFromUri(Context mCxt, String imgUri, ImageView targetImg, int error, int placehold)
	{
		if (mCxt != null && StringUtils.isNotEmptyOrNull(imgUri) && targetImg != null)
		{
			if (error == 0 && placehold == 0)
			{
				Glide.with(mCxt).load(imgUri).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(targetImg);
			}
			else if ((error != 0) && placehold != 0)
			{
				Glide.with(mCxt).load(imgUri).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(error).placeholder(placehold).into(targetImg);
			}
			else if ((error != 0))
			{
				Glide.with(mCxt).load(imgUri).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(error).into(targetImg);
			}
			else if ((placehold != 0))
			{
				Glide.with(mCxt).load(imgUri).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placehold).into(targetImg);
			}

		}
	}

	/**
	 * 保存截屏获取的图片到指定目录，如果不存在则创建目录
	 * 
	 * @param mCxt
	 * @param mScrollView
	 * @param path
	 * @param def_path
	 */
	public static String SaveAsFile(Context mCxt, View mScrollView, String path, String def_path)
	{
		// msg is the return value: a status text in Chinese for an unavailable card or a failed
		// mkdirs, the saved path on success, and an empty string when capture fails with a caught
		// exception.
		String msg = "";
		ByteArrayOutputStream baos = null;
		String curTime = null;
		String sign_dir = null;
		String imageFileName = null;
		File file = null;

		String fileType = ".jpg";

		try
		{
			// A non-empty path wins; otherwise def_path is used, and either one is taken relative
			// to the external storage root.
			if (StringUtils.isNotEmptyOrNull(path))
			{
				sign_dir = path;
			}
			else
			{
				sign_dir = def_path;
			}

			// 2.得当系统当前时间
			Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH is zero-based, hence the +1; formatTime pads each field to two
			// digits, giving a yyyyMMddHHmmss file name.
			int currenMonth = calendar.get(Calendar.MONTH) + 1;

			curTime = calendar.get(Calendar.YEAR) + formatTime(currenMonth) + formatTime(calendar.get(Calendar.DATE)) + formatTime(calendar.get(Calendar.HOUR_OF_DAY)) + formatTime(calendar.get(Calendar.MINUTE)) + formatTime(calendar.get(Calendar.SECOND));

			// 3.判断sd卡是可用
			if (!FileUtiles.isAvaiableSdcard())
			{
				msg = "SD卡目前不可用";
			}
			else
			{
				path = Environment.getExternalStorageDirectory() + File.separator + sign_dir;
				file = new File(path);
				if (!file.exists())
				{
					// This branch repeats the capture of the else branch, but runs it only after
					// mkdirs has created the missing directory.
					if (file.mkdirs())
					{
						imageFileName = path + File.separator + curTime + fileType;
						baos = new ByteArrayOutputStream();
						try
						{
							// The drawing cache must be enabled and built before getDrawingCache
							// returns the view's rendered bitmap.
							mScrollView.setDrawingCacheEnabled(true);
							mScrollView.buildDrawingCache();
							Bitmap bmp = mScrollView.getDrawingCache();
							byte[] byteArray = getJPEGBitmapByte(bmp);
							if (byteArray != null)
							{
								FileOutputStream fo = new FileOutputStream(new File(imageFileName));
								try
								{
									fo.write(byteArray);
								} finally
								{
									// Closes the stream in finally so the file handle is released
									// even when write throws.
									fo.close();
								}
							}

							// Registers the new file with the gallery so it shows up without a
							// rescan of the device.
							PhotoDirRefresh(mCxt, new File(imageFileName), curTime + fileType);

							msg = "图片保存到" + imageFileName;
						} catch (Exception ex)
						{
							ex.printStackTrace();
							msg = "";
						}

					}
					else
					{
						msg = "创建文件失败";
					}
				}
				else
				{
					imageFileName = path + File.separator + curTime + fileType;
					baos = new ByteArrayOutputStream();
					try
					{
						mScrollView.setDrawingCacheEnabled(true);
						mScrollView.buildDrawingCache();
						Bitmap bmp = mScrollView.getDrawingCache();
						byte[] byteArray = getJPEGBitmapByte(bmp);
						if (byteArray != null)
						{
							FileOutputStream fo = new FileOutputStream(new File(imageFileName));
							try
							{
								fo.write(byteArray);
							} finally
							{
								fo.close();
							}
						}
						// 图片Gallery图片目录刷新
						PhotoDirRefresh(mCxt, new File(imageFileName), curTime + fileType);
						msg = "图片保存到" + imageFileName;
					} catch (IOException ex)
					{
						ex.printStackTrace();
					}
				}
			}

		} finally
		{
			if (baos != null)
				try
				{
					baos.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		}

		return msg;
	}

	/**
	 * Opens uri.getPath() as a plain file path. Returns null when the file is missing, and also
	 * when decodeStream cannot decode its contents.
	 */
	public static Bitmap decodeUriAsBitmap(Uri uri)
	{
		Bitmap bitmap = null;
		try
		{
			FileInputStream fis = new FileInputStream(uri.getPath());
			try
			{
				bitmap = BitmapFactory.decodeStream(fis);
			} finally
			{
				try
				{
					fis.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();

			return null;
		}
		return bitmap;
	}

	/**
	 * JPEG Bitmap（位图）
	 */
	public static byte[] getJPEGBitmapByte(Bitmap bitmap)
	{
		byte[] byteArray = null;
		if (bitmap != null)
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
			byteArray = output.toByteArray();

		}
		return byteArray;
	}

	/**
	 * PNG Bitmap（位图）
	 */
	public static byte[] getPNGBitmapByte(Bitmap bitmap)
	{

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		try
		{
			out.flush();
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	/**
	 * Pads to two digits: 7 becomes "07", and 12 stays "12".
	 */
	private static String formatTime(int timeNumber)
	{
		if (timeNumber >= 10)
		{
			return "" + timeNumber;
		}
		else
		{
			return "0" + timeNumber;
		}
	}

	/**
	 * Samples the file like the methods above, decodes it, then caches a copy through savePic. For
	 * "/a/b/abc.png" the last segment "abc.png" loses its first character and becomes
	 * "IMOB_bc.png" under FileUtiles.imageCachePath.
	 */
	public static Bitmap FileurltoBitmap(Context mCxt, String imgTempName, String cacheImageName)
	{

		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置是否仅解码图像的尺寸
		options.inJustDecodeBounds = false;

		File file = new File(imgTempName);
		long len = file.length();
		if (len > MAX_PIC_SIZE)
		// 100K
		{
			options.inSampleSize = (int) (len / MAX_PIC_SIZE);
			int sample = options.inSampleSize;
			if (sample > MAX_SAMPLE_SIZE)
			{
				options.inSampleSize = MAX_SAMPLE_SIZE;
			}

		}
		else
		{
			options.inSampleSize = 1;
		}
		// Requests a collection just before the decode allocates the bitmap.
		System.gc();
		Bitmap bitmap_pic = BitmapFactory.decodeFile(imgTempName, options);

		String urlArray[] = imgTempName.split("/");
		String cacheImageName2 = urlArray[urlArray.length - 1];
		cacheImageName2 = "IMOB_" + cacheImageName2.substring(1, cacheImageName2.length());
		cacheImageName2 = FileUtiles.imageCachePath + cacheImageName2;

		savePic(bitmap_pic, cacheImageName2);
		return bitmap_pic;
	}

	/**
	 * A FileNotFoundException from insertImage is only logged, and the scan broadcast is still
	 * sent for the same file.
	 */
	private static void PhotoDirRefresh(Context mCxt, File file, String imgName)
	{

		try
		{
			MediaStore.Images.Media.insertImage(mCxt.getContentResolver(), file.getAbsolutePath(), imgName, null);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		mCxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
	}

	/**
	 * 保存图片至缓存文件
	 * 
	 * @param bm
	 * @param mCacheImagePlusPath
	 */
	public static void savePic(Bitmap bm, String mCacheImagePlusPath)
	{
		if (bm != null && StringUtils.isNotEmptyOrNull(mCacheImagePlusPath))
		{
			if (FileUtiles.isAvaiableSdcard())
			{
				savePicToSdcard(bm, mCacheImagePlusPath);
			}
			else
			{
				saveToDataDir(bm, mCacheImagePlusPath);
			}
		}

	}

	/**
	 * 根据图片名称来保存图片到制定目录
	 * 
	 * @param bmp
	 * @param picName
	 */
	private static void savePicToSdcard(Bitmap bmp, String picName)
	{
		String fileName = picName.substring(picName.lastIndexOf("/") + 1);
		String path = null;
		path = FileUtiles.imageCachePath;

		File file = new File(path + fileName);
		if (!file.exists())
		{
			try
			{
				File parent = file.getParentFile();
				parent.mkdirs();// 如果目标文件所在的目录不存在，则创建父目录
				file.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(file);
				bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.close();
			} catch (Exception e)
			{
				// 保存失败时忽略
			}
		}
	}

	/**
	 * 根据路径名字保存图片文件流
	 * 
	 * @param map
	 * @param path
	 */
	static void saveToDataDir(Bitmap map, String path)
	{
		String fileName = path.substring(path.lastIndexOf("/") + 1);
		String pathTemp = null;
		pathTemp = FileUtiles.imageCachePath_data;

		File file = new File(pathTemp + fileName);
		if (!file.exists())
		{
			try
			{
				File parent = file.getParentFile();
				parent.mkdirs();// 如果目标文件所在的目录不存在，则创建父目录
				file.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(file);
				map.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.close();
			} catch (Exception e)
			{
				Log.e("", e.toString());
			}
		}
	}

	/**
	 * Uses a fixed directory and a fixed file name, so each call replaces the previous file. JPEG
	 * data is written, then the file is inserted into MediaStore and announced through a
	 * media-scan broadcast.
	 */
	public static void saveImageToGallery(Context context, Bitmap bmp)
	{
		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(), "imob_temp");
		if (!appDir.exists())
		{
			// mkdir creates one level only, which is enough here because the parent is the
			// external storage root.
			appDir.mkdir();
		}
		String fileName = "investgame.png";
		File file = new File(appDir, fileName);
		try
		{
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// 其次把文件插入到系统图库
		try
		{
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// 最后通知图库更新
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		context.sendBroadcast(intent);
	}

	/**
	 * 将一个Bitmap图片转化成十六进制字符串
	 */
	public static String convertIconToString(Bitmap bitmap)
	{
		byte[] array = getJPEGBitmapByte(bitmap);

		return StringUtils.bytesToHexString(array);
	}

	/**
	 * Decodes at full size with ARGB_4444 (2 bytes per pixel instead of 4 for ARGB_8888); returns
	 * null when the file does not exist.
	 */
	public static Bitmap cropFile(File file)
	{
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		options.inPurgeable = true;
		options.inInputShareable = true;
		if (file.exists())
		{
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		}
		return bitmap;
	}

	/**
	 * Same decode options as the File overload, but with no existence check; decodeFile returns
	 * null for a missing or undecodable file.
	 */
	public static Bitmap cropFile(String fileUrl)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(fileUrl, options);
		return bitmap;
	}

}

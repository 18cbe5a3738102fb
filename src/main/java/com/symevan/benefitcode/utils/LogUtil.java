/*
 * Debug logging and toast helpers. Every log method stays silent until setLogdebug(true) is
 * called, because the flag starts false.
 */
package com.symevan.benefitcode.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class LogUtil {
	
	public static boolean logdebug=false;
	
	public static void setLogdebug(boolean logdebug) {
		LogUtil.logdebug = logdebug;
	}

	public static void printInfo(String msg){
		if(logdebug==true){
			Log.i("ruifans", msg);
		}
	}
	
	/**
	 * Despite the parameter name, the argument is logged as the message under the fixed tag.
	 */
	public static void showLog(String TAG){
		if(logdebug){
			Log.i("ruifans", TAG);
		}
	}
	
	public static void showLog(String TAG, String msg){
		if(logdebug&&msg!=null){
			Log.i(TAG, msg);
		}
	}
	
	/**
	 * The third argument is unused. This toast is short and uses the default position, while the
	 * two-argument form is long and centred.
	 */
	public static void showToast(Context mContext,String content,String up){
		if(content!=null){
			Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}
	
	public static void showToast(Context mContext,String content){
		if(content!=null){
			Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
	}
	
	public static void setTextViewContent(Activity activity,final TextView textView,final String content){
		// Posted to the UI thread so it can be called from a background thread; the null check
		// happens when the Runnable runs.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(textView!=null){
					textView.setText(content);
				}
			}
		});
	}
	
}

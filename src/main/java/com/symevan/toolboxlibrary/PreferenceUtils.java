/*
 * Keeps one named SharedPreferences file behind a lazily created shared instance, with typed save
 * and get methods. The first getInstance call opens the file and one editor. Later calls return
 * that same instance and ignore their name. Every save goes through the shared editor and commits
 * at once, unless setCommitedNow(false) is set; then commitValue flushes the staged writes.
 * destroy drops the instance, so the next getInstance opens the file again.
 */
package com.symevan.toolboxlibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	private SharedPreferences shareditorPreferences;
	private static Context mContext;
	/**
	 * Static and overwritten by every init call, so it holds the name used most recently.
	 */
	private static String prefercence_name = "modules";
	private SharedPreferences.Editor editor;
	private boolean isCommitedNow = true;
	private static PreferenceUtils preferenceUtil;

	private PreferenceUtils(Context context, String preferName) {
		init(context, preferName);
	}

	public void init(Context context, String preferName) {
		mContext = context.getApplicationContext();
		prefercence_name = preferName;
		// The file is opened only while the preferences or the editor is missing. Calling init
		// again on a live instance changes the stored name but keeps the file already open.
		if (shareditorPreferences == null || editor == null) {
			try {
				shareditorPreferences = context.getSharedPreferences(prefercence_name, Context.MODE_PRIVATE);
				editor = shareditorPreferences.edit();
			} catch (Exception e) {
				// After a failure both fields stay null, so the later save and get calls that
				// don't check for null will throw.
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first call wins: once an instance exists, its context and preferName are not used.
	 */
	public static PreferenceUtils getInstance(Context context,String preferName) {
		if (preferenceUtil == null) {
			preferenceUtil = new PreferenceUtils(context,preferName);
		}
		return preferenceUtil;
	}

	/**
	 * With false, saves only stage values in the editor until commitValue or remove commits them.
	 */
	public void setCommitedNow(boolean commitedNow) {
		isCommitedNow = commitedNow;
	}

	public void commitValue() {
		editor.commit();
	}

	public void saveBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		if (isCommitedNow) {
			editor.commit();
		}
	}

	public boolean getBoolean(String key, boolean defaultboolean) {
		return shareditorPreferences.getBoolean(key, defaultboolean);
	}

	public void saveInt(String key, int value) {
		// This is the only save method that checks for a missing editor, so after destroy it
		// silently does nothing.
		if(editor!=null){
			editor.putInt(key, value);
			if (isCommitedNow) {
				editor.commit();
			}
		}
	}

	public int getInt(String key, int defaultInt) {
		return shareditorPreferences.getInt(key, defaultInt);
	}

	public void saveLong(String key, long l) {
		editor.putLong(key, l);
		if (isCommitedNow) {
			editor.commit();
		}
	}

	public long getLong(String key, long defaultlong) {
		return shareditorPreferences.getLong(key, defaultlong);
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		// Reopens the file through the static mContext and the last name when the fields were
		// cleared, so an old reference still reads after destroy.
		if(shareditorPreferences==null||editor==null){
			shareditorPreferences = mContext.getSharedPreferences(prefercence_name, Context.MODE_PRIVATE);
			editor = shareditorPreferences.edit();
		}
		return shareditorPreferences != null ? shareditorPreferences.getString(key, defaultValue):defaultValue;
	}

	public void saveString(String key, String value) {
		editor.putString(key, value);
		if (isCommitedNow) {
			editor.commit();
		}
	}

	public void remove(String key) {
		editor.remove(key);
		// Commits whatever isCommitedNow says, which also flushes any values staged earlier.
		editor.commit();
	}

	
	public void destroy(){
		shareditorPreferences=null;
		editor = null;
		preferenceUtil = null;
	}
	
	/**
	 * If the key is absent this returns true and stores false, so every later call for the same
	 * activityname returns false. pref_name only matters when no instance exists yet.
	 */
	public static boolean checkIsFirstLogin(Context context,String activityname,String pref_name) {
		preferenceUtil = getInstance(context,pref_name);
		boolean isfirstin = preferenceUtil.getBoolean(activityname, true);
		if (isfirstin) {
			/**
			 * 使用sharepreferce保存activity首次登陆标志
			 */
			preferenceUtil.saveBoolean(activityname, false);
		}
		return isfirstin;
	}
}

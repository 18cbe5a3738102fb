/*
 * Reads typed extras from an Intent. When the Intent is null or lacks the key, each getter returns
 * a fixed fallback: an empty string, an empty byte array or list, 0, false or null. The class also
 * holds a static click-throttle check.
 */
package com.symevan.toolboxlibrary;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentDataUtils {

    /**
     * String extra, or "" if absent
     */
    public static String getStringData(Intent data, String stringType) {

        // hasExtra is checked before the Bundle is read, so a missing key gives the fallback below
        // rather than a value from the Bundle.
        if (data != null && data.hasExtra(stringType)) {
            return data.getExtras().getString(stringType);
        }
        return "";
    }

    public static byte[] getByteArrayData(Intent data, String stringType) {

        if (data != null && data.hasExtra(stringType)) {
            return data.getExtras().getByteArray(stringType);
        }
        // Returns a new zero-length array, not null.
        return "".getBytes();
    }

    public static ArrayList<String> getArrayListData(Intent data, String stringType){
        if (data != null && data.hasExtra(stringType)){
            return data.getExtras().getStringArrayList(stringType);
        }
        return new ArrayList<String>();
    }

    /**
     * int extra, or 0 if absent
     */
    public static int getIntData(Intent data, String stringType) {
        if (data != null && data.hasExtra(stringType)) {
            return data.getExtras().getInt(stringType);
        }
        return 0;
    }

    public static Serializable getSerializableData(Intent intent, String type){
        Serializable TYPE = null;
        if (intent != null && intent.hasExtra(type)) {
            Bundle bd = intent.getExtras();
            TYPE = bd.getSerializable(type);
        }
        return TYPE;
    }

    public static boolean getBooleanData(Intent intent, String type){
        boolean TYPE = false;
        if (intent != null && intent.hasExtra(type)) {
            Bundle bd = intent.getExtras();
            TYPE = bd.getBoolean(type);
        }
        return TYPE;
    }

    /**
     * One value is shared by every caller of isFastDoubleClick. It starts at 0, so the first call
     * returns false.
     */
    private static long lastClickTime;
    
    public static boolean isFastDoubleClick() {
      long time = System.currentTimeMillis();   
      long timeD = time - lastClickTime;

      // lastClickTime moves only on accepted clicks. With one accepted at 1000 ms, calls at 1400
      // and 1450 return true, and a call at 1600 returns false and becomes the new reference.
      if (timeD < 500) {   
        return true;   
      }   
      lastClickTime = time;   
      return false; 
    }
    
}

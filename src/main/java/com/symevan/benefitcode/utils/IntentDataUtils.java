/*
 * Reads one extra from an Intent by key and returns a fixed default, instead of failing, when the
 * Intent is null or lacks the key.
 */
package com.symevan.benefitcode.utils;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * 从Intent中获取有效数据的工具类
 */
public class IntentDataUtils {

    /**
     * 获取String Extras
     *
     * @param intent 意图对象
     * @param TYPE   Key
     */
    public static String getStringData(Intent intent, String TYPE) {
        // The default is "" for a null Intent or a missing key.
        String Data = "";
        if (intent != null) {
            if (intent.hasExtra(TYPE) == true) {
                Bundle bd = intent.getExtras();
                Data = bd.getString(TYPE);
            }
        }
        return Data;
    }

    /**
     * 获取Int数据
     *
     * @param intent 意图对象
     * @param TYPE   key
     */
    public static int getIntData(Intent intent, String TYPE) {
        // The default is 0, which cannot be told apart from a stored 0.
        int Data = 0;
        if (intent != null) {
            if (intent.hasExtra(TYPE) == true) {
                Bundle bd = intent.getExtras();
                Data = bd.getInt(TYPE);
            }
        }
        return Data;
    }

    /**
     * 获取Activity之间传递的序列化数据
     *
     * @param intent 意图对象
     * @param TYPE   Key
     */
    public static Serializable getSerializableData(Intent intent, String TYPE) {
        // The default is null. The result is typed only as Serializable, so it must be cast to the
        // stored type.
        Serializable Data = null;
        if (intent != null) {
            if (intent.hasExtra(TYPE) == true) {
                Bundle bd = intent.getExtras();
                Data = bd.getSerializable(TYPE);
            }
        }
        return Data;
    }

}

/*
 * Thin wrappers over android.util.Log and Toast. The log methods check the static logdebug flag
 * before writing. The toast methods ignore that flag and only skip null text, plus blank text for
 * the LENGTH_LONG and duration variants. printLargeContentLog splits long text into 2000-character
 * chunks and sends each through showLog.
 */
package com.symevan.toolboxlibrary;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {

    private static final String TAG = "modules";
    /**
     * Public and static, so one setting applies to all callers. Logging stays on until
     * setLogdebug(false) is called.
     */
    public static boolean logdebug = true;

    public static void setLogdebug(boolean logdebug) {
        LogUtils.logdebug = logdebug;
    }

    public static void printInfo(String msg) {
        if (logdebug) {
            printInfo(TAG, msg);
        }
    }

    public static void printInfo(String tag, String msg) {
        if (logdebug) {
            Log.i(tag, msg);
        }
    }

    public static void showLog(String TAG) {
        if (logdebug) {
            // The single argument serves as both tag and message.
            printInfo(TAG, TAG);
        }
    }

    public static void showLog(String TAG, String msg) {
        if (logdebug && msg != null) {
            printInfo(TAG, msg);
        }
    }

    public static void showShortToast(Context mContext, String content) {
        // Unlike showToast, whitespace-only text still produces a toast here.
        if (content != null) {
            Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showToast(Context mContext, String content) {
        if (content != null && !"".equals(content.trim())) {
            Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showToast(Context mContext, String content, int duration) {
        if (content != null && !"".equals(content.trim())) {
            // Only -1 selects a short toast. Any other value, including Toast.LENGTH_SHORT, shows
            // a long one.
            if (-1 == duration) {
                showShortToast(mContext, content);
            } else {
                Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    public static void showToast(Context mContext, String content, int duration, int gravity) {
        if (content != null && !"".equals(content.trim())) {
            Toast toast = Toast.makeText(mContext, content, duration);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    /*
    打印超出打印信息限制的数据 分段输出
    */
    public static void printLargeContentLog(String content) {
        if (StringUtils.isNotEmptyOrNull(content)) {
            int offset = 2000;
            // This is the count of full chunks: a 4500-character string gives 2, logged as
            // [0,2000) and [2000,4000), and then [4000,4500) is logged as the last piece.
            int maxPrintInt = content.length() / offset;
            String log = "";
            int begin = 0;
            for (; begin < maxPrintInt; begin++) {
                log = content.substring(begin * offset, (begin + 1) * offset);
                LogUtils.showLog("日志打印", "第" + (begin + 1) + "份日志：" + log);
            }
            // When the length is a multiple of 2000, this last chunk is empty and is not logged.
            log = content.substring(begin * offset, content.length());
            if (StringUtils.isNotEmptyOrNull(log))
                LogUtils.showLog("日志打印", "最后一份日志" + log);
        }
    }


}

/*
 * Passes messages straight through to android.util.Log. Some overloads fall back to the fixed tag
 * TAG, and prinlf uses its own hard-coded tag.
 */
package com.elvitro.common.util;

import android.util.Log;

//日志打印  原生
public class LogUtil {

    public static final boolean LOG_DEBUG = true;
    public static final String  TAG       = "TQYT";

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
    /**
     * Logs at error level under a tag separate from TAG.
     */
    public static void prinlf(String msg) {
        Log.e("kuku", msg);
    }
}

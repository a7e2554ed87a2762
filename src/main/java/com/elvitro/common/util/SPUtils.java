/*
 * Stores key-value settings in one private SharedPreferences file named "app_config". Each put
 * opens an editor, writes one key and commits synchronously, returning whether the write
 * succeeded. Each get reads the same file with either a caller default or a fixed one. The
 * two-argument getters fall back to -1 for numbers, null for strings and false for booleans, so a
 * stored -1 cannot be told apart from an absent key.
 */
package com.elvitro.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * description: SharedPreferences工具类
 */
public class SPUtils {

    /**
     * Throws on construction, even through reflection, so the class is only used through its
     * static methods.
     */
    private SPUtils() {
        throw new UnsupportedOperationException("SPUtils failed...");
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and returns false if the write did not
        // succeed.
        return getSP(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSP(context).getString(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getSP(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSP(context).getInt(key, defValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return getSP(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1l);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSP(context).getLong(key, defValue);
    }

    public static boolean putFloat(Context context, String key, float value) {
        return getSP(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1f);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getSP(context).getFloat(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getSP(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSP(context).getBoolean(key, defValue);
    }

    /**
     * 得到上下文对象的SharedPreferences
     *
     * @param context 上下文对象
     * @return SharedPreferences对象
     */
    private static SharedPreferences getSP(final Context context) {
        // Any Context of the app resolves the same file. Reading a key with a type other than the
        // one stored throws ClassCastException from SharedPreferences.
        return context.getSharedPreferences("app_config",
                Context.MODE_PRIVATE);
    }
}

package com.elvitro.adlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描    述：工具类
 */
public class SPUtils {

    private SPUtils() {
        throw new UnsupportedOperationException("SPUtils failed...");
    }

    /**
     * 存放字符串
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putString(Context context, String key, String value) {
        return getSP(context).edit().putString(key, value).commit();
    }

    /**
     * 根据key获取value
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    /**
     * 根据key获取value
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static String getString(Context context, String key, String defaultVal) {
        return getSP(context).getString(key, defaultVal);
    }

    /**
     * 保存int类型值
     * @param context
     * @param key
     * @param val
     * @return
     */
    public static boolean putInt(Context context, String key, int val) {
        return getSP(context).edit().putInt(key, val).commit();
    }

    /**
     * 获取int类型值
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    /**
     * 获取int类型值
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static int getInt(Context context, String key, int defaultVal) {
        return getSP(context).getInt(key, defaultVal);
    }

    /**
     * 保存long类型值
     * @param context
     * @param key
     * @param val
     * @return
     */
    public static boolean putLong(Context context, String key, long val) {
        return getSP(context).edit().putLong(key, val).commit();
    }

    /**
     * 获取long类型值
     * @param context
     * @param key
     * @return
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    /**
     * 获取long类型值
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static long getLong(Context context, String key, long defaultVal) {
        return getSP(context).getLong(key, defaultVal);
    }

    /**
     * 保存float类型值
     * @param context
     * @param key
     * @param val
     * @return
     */
    public static boolean putFloat(Context context, String key, float val) {
        return getSP(context).edit().putFloat(key, val).commit();
    }

    /**
     * 获取float类型值
     * @param context
     * @param key
     * @return
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    /**
     * 获取float类型值
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static float getFloat(Context context, String key, float defaultVal) {
        return getSP(context).getFloat(key, defaultVal);
    }

    /**
     * 保存boolean类型值
     * @param context
     * @param key
     * @param val
     * @return
     */
    public static boolean putBoolean(Context context, String key, boolean val) {
        return getSP(context).edit().putBoolean(key, val).commit();
    }

    /**
     * 获取boolean类型值
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * 获取boolean类型值
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static boolean getBoolean(Context context, String key, boolean defaultVal) {
        return getSP(context).getBoolean(key, defaultVal);
    }

    private static SharedPreferences getSP(Context context){
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}

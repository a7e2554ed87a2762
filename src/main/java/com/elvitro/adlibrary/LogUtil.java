/*
 * Thin wrappers over android.util.Log that write only while LOG_DEBUG is true; as a final constant
 * set to true, it makes every call log. The one-argument e uses TAG, and prinlf uses its own fixed
 * tag.
 */
package com.elvitro.adlibrary;

import android.util.Log;

public class LogUtil {
    public static final boolean LOG_DEBUG=true;
    public static final String TAG = "TQYT";

    public static void v(String tag, String msg){
        if(LOG_DEBUG)
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg){
        if(LOG_DEBUG)
            Log.d(tag, msg);
    }
    public static void i(String tag,String msg){
        if(LOG_DEBUG)
            Log.i(tag,msg);
    }
    public static void w(String tag,String msg){
        if(LOG_DEBUG)
            Log.w(tag,msg);
    }
    public static void e(String tag, String msg){
        if(LOG_DEBUG)
            Log.e(tag,  msg);
    }
    public static void e( String msg){
        if(LOG_DEBUG)
            Log.e(TAG,  msg);
    }
    public static void prinlf(String msg){
        if(LOG_DEBUG)
            Log.e("kuku",  msg);
    }
}

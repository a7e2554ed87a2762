/*
 * Returns the application's package name from the given Context.
 */
package com.elvitro.adlibrary;

import android.content.Context;

public class SystemCallUtils {

    /**
     * 应用包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

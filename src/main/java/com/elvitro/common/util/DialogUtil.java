/*
 * Sets a Dialog window's width and height, each to MATCH_PARENT or WRAP_CONTENT, and sets its
 * gravity.
 */
package com.elvitro.common.util;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    /**
     * 设置弹窗宽高：true 为 MATCH_PARENT，false 为 WRAP_CONTENT
     */
    public static void adjustDialogLayout(Dialog dialog, boolean isMatchWidth, boolean isMatchHeight) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = isMatchWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = isMatchHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the params back with setAttributes is what makes the window apply the new size;
        // both methods need the dialog to have a window.
        window.setAttributes(params);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}

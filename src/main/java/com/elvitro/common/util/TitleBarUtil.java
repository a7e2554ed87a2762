/*
 * Configures the status bar of an Activity through ImmersionBar. The ImmersionBar helpers cast the
 * given Context to Activity, choose settings by API level and apply them with init;
 * closeTransparencyStatusBar releases them with destroy. The caller's dark-font choice is honoured
 * only from API 23, and several older-version branches switch to a fixed gray color instead.
 * getStatusBarHeight reads the system dimension by reflection and falls back to 40 dp, and
 * setStatusBarViewHeight uses that value to size a placeholder view.
 */
package com.elvitro.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.elvitro.common.R;

/**
 * 状态栏透明
 */
public class TitleBarUtil {

    public static void setStatusBarViewHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The new LinearLayout.LayoutParams replace the view's existing params, so the view
            // should sit in a LinearLayout; below API 23 its height stays as laid out.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(context)));
        }
    }

    /**
     * Reflection loads com.android.internal.R$dimen, reads the static int id of status_bar_height
     * and resolves it to pixels through the app's resources.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();

            // Any reflection or resource failure returns 40 dp converted to pixels by
            // DisplayUtil.dip2px.
            return DisplayUtil.dip2px(context, 40);
        }

        if (statusBarHeight == -1) {
            return DisplayUtil.dip2px(context, 40);
        } else {
            return statusBarHeight;
        }
    }

    /**
     * 设置状态栏颜色以及文字颜色
     */
    public static void setStatusBar(Context context, boolean isBlack, int color) {
        // From API 23 the caller's color and isBlack apply; on API 19 to 22 the color is fixed
        // gray and isBlack is ignored; below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with((Activity) context)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(color)
                    .statusBarDarkFont(isBlack)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行
                    .init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar.with((Activity) context)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(R.color.colorGray333)
                    .init();
        }
    }

    /**
     * 根据背景颜色状态改变字体颜色
     */
    public static void setStatusBar(Context context, int color, boolean isBlackTextColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The 0f argument is the status-bar alpha ImmersionBar uses where dark text is
            // unsupported, so no tint is added; below API 23 this method does nothing.
            ImmersionBar.with((Activity) context)
                    .statusBarColor(color)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarDarkFont(isBlackTextColor, 0f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行
                    .init();
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBar(Context ctx, int color) {
        // Only the API 19 check applies here, so the caller's color is also used on API 19 to 22,
        // unlike the overloads above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(color)
                    .init();
        }

    }

    public static void setStatusBar(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(R.color.color_theme)
                    .init();
        }

    }

    /**
     * 设置状态栏颜色并开启软键盘适配
     */
    public static void setKeyboardEnableStatusBar(Context ctx, int color, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Keyboard adaptation is enabled on both branches with the same mode value; only API
            // 23 and later honour the caller's color and isDark.
            ImmersionBar.with((Activity) ctx)
                    .statusBarColor(color)
                    .statusBarDarkFont(isDark)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行
                    .keyboardEnable(true, 36)
                    .init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar.with((Activity) ctx)
                    .statusBarColor(R.color.colorGray333)
                    .keyboardEnable(true, 36)
                    .statusBarDarkFont(false)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行
                    .init();
        }
    }

    public static void setTransparencyStatusBar(Context ctx, View titlebar, int color, boolean isBlackTextColor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with((Activity) ctx)
                    .statusBarDarkFont(isBlackTextColor)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行
                    .statusBarColor(color)
                    .transparentStatusBar()  //设置状态和导航栏可见，状态栏透明
                    .fitsSystemWindows(false)
                    .init();

            // setTitleBar pads the given title bar by the status bar height, so its content sits
            // below the transparent bar that fitsSystemWindows(false) lets the layout draw under.
            ImmersionBar.setTitleBar((Activity) ctx, titlebar);
        } else {
            // Below API 23, including below API 19, the bar becomes opaque gray with fitted
            // windows, and titlebar is left unchanged.
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(R.color.colorGray333)
                    .init();
        }


    }

    /**
     * 透明状态栏 不变色
     */
    public static void setTransparencyStatusBar(Context ctx, boolean isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with((Activity) ctx)
                    .statusBarDarkFont(isBlack)
                    .transparentStatusBar()
                    .fitsSystemWindows(false)
                    .init();
        } else {
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(R.color.colorGray333)
                    .init();
        }
    }

    public static void setStatusTextColor(Context context, boolean darkFont) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with((Activity) context)
                    .statusBarDarkFont(darkFont)
                    .init();
        } else {
            // Below API 23, init runs without a font setting, so darkFont has no effect.
            ImmersionBar.with((Activity) context)
                    .init();
        }
    }

    public static void setTransparencyStatusBar(Context ctx, boolean isBlack, boolean isShowStatus) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isShowStatus feeds fitsSystemWindows: true keeps content below the transparent bar,
            // and false lets it extend underneath.
            ImmersionBar.with((Activity) ctx)
                    .statusBarDarkFont(isBlack)
                    .transparentStatusBar()
                    .fitsSystemWindows(isShowStatus)
                    .init();
        } else {
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题，避免被状态栏覆盖
                    .statusBarColor(R.color.colorGray333)
                    .init();
        }
    }

    public static void setTransparencyStatusBar(Context ctx, int color) {
        // Colors the bar with light text and without fitting windows; below API 23 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with((Activity) ctx)
                    .fitsSystemWindows(false)
                    .statusBarColor(color)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * 关闭透明状态栏
     */
    public static void closeTransparencyStatusBar(Context ctx) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // destroy releases the ImmersionBar state held for this Activity.
            ImmersionBar.with((Activity) ctx).destroy();

        }

    }


}

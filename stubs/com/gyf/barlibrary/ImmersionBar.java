/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry here serves: a small replacement with what
 * TitleBarUtil calls. Each activity keeps one bar; init() applies it to the activity's window, destroy() puts
 * the window's first status-bar colour back and forgets the bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private final int originalColor;
    private Integer statusBarColor;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private Integer keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        originalColor = activity.getWindow().getStatusBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        return BARS.computeIfAbsent(activity, ImmersionBar::new);
    }

    /**
     * Pads the view below the status bar.
     */
    public static void setTitleBar(Activity activity, View view) {
        Resources resources = activity.getResources();
        int height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * @param statusBarColor a colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = activity.getResources().getColor(statusBarColor, activity.getTheme());
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /**
     * The alpha is for devices whose status-bar text can't turn dark; all that this stand-in serves can.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * @param keyboardMode the window's soft-input mode while the keyboard is enabled
     */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        this.keyboardMode = enable ? keyboardMode : null;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(darkFont ? light : 0, light);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (keyboardMode != null) {
            window.setSoftInputMode(keyboardMode);
        }
    }

    public void destroy() {
        activity.getWindow().setStatusBarColor(originalColor);
        BARS.remove(activity);
    }
}

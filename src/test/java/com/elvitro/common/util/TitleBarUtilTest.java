/*
 * Robolectric checks of TitleBarUtil on a fresh activity whose content is a LinearLayout: status
 * bar colour from a colour resource, dark status text, fitsSystemWindows on the content, soft
 * input mode, a transparent bar that pads a title bar, and the status bar height from the system
 * dimen.
 */
package com.elvitro.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import com.elvitro.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarUtilTest {

    private Activity activity;
    private Window window;
    private LinearLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = activity.getWindow();
        layout = new LinearLayout(activity);
        // The layout is the content view, so its fitsSystemWindows shows what each call does to
        // the content.
        activity.setContentView(layout);
    }

    private boolean darkText() {
        // Dark text shows as APPEARANCE_LIGHT_STATUS_BARS, the flag for light bars with dark
        // icons.
        int appearance = window.getInsetsController().getSystemBarsAppearance();
        return (appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Test
    public void statusBarColourFromTheResource_darkTextAndFitsSystemWindows() {
        TitleBarUtil.setStatusBar(activity, R.color.colorGray333);
        // colorGray333 is expected to resolve to opaque 0xFF333333, and the content to fit system
        // windows.
        assertEquals(0xFF333333, window.getStatusBarColor());
        assertTrue(layout.getFitsSystemWindows());

        // The boolean overload takes a dark text flag; setStatusTextColor with false clears it
        // again.
        TitleBarUtil.setStatusBar(activity, true, R.color.color_theme);
        assertEquals(activity.getColor(R.color.color_theme), window.getStatusBarColor());
        assertTrue(darkText());
        TitleBarUtil.setStatusTextColor(activity, false);
        assertFalse(darkText());
    }

    @Test
    public void keyboardEnabledBar_setsTheSoftInputMode() {
        // The softInputMode is compared as a raw int, and the true argument is also expected to
        // turn on dark text.
        TitleBarUtil.setKeyboardEnableStatusBar(activity, R.color.colorGray333, true);
        assertEquals(36, window.getAttributes().softInputMode);
        assertTrue(darkText());
    }

    @Test
    public void transparentBar_padsTheTitleBar_andCloseEndsIt() {
        // Saved so closeTransparencyStatusBar can be checked to restore the colour held before.
        int before = window.getStatusBarColor();
        View titleBar = new View(activity);
        TitleBarUtil.setTransparencyStatusBar(activity, titleBar, R.color.colorGray333, true);

        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertFalse(layout.getFitsSystemWindows());
        // The title bar is padded at the top by the status bar height, and the content no longer
        // fits system windows, so it draws under the transparent bar.
        assertEquals(TitleBarUtil.getStatusBarHeight(activity), titleBar.getPaddingTop());

        TitleBarUtil.closeTransparencyStatusBar(activity);
        assertEquals(before, window.getStatusBarColor());
    }

    @Test
    public void statusBarHeightIsTheSystems_andSizesAView() {
        // Reads the platform status_bar_height dimen directly, the value getStatusBarHeight is
        // expected to return.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(id);
        assertTrue(height > 0);
        assertEquals(height, TitleBarUtil.getStatusBarHeight(activity));

        View view = new View(activity);
        // The view is expected to get layout params whose height is the status bar height.
        TitleBarUtil.setStatusBarViewHeight(activity, view);
        assertEquals(height, view.getLayoutParams().height);
    }
}

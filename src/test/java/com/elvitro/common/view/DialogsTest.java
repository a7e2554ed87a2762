/*
 * Robolectric tests that build each dialog on a set-up Activity, drive it with clicks and back
 * presses, and check its visibility, texts, window gravity and side effects. JUnit makes a new
 * instance for each test, so the activity and the click and cancel counters start fresh every
 * time. The customer-service test reads the system clipboard and the latest toast.
 */
package com.elvitro.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elvitro.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Built, created and resumed through setup(), so the dialogs get a live activity context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Raised by the CommonDialog listener in the first test, which expects exactly one call each.
     */
    private int clicks;
    private int cancels;

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * dialog has no view with that id.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void commonDialog_centredWithItsTexts_okAndCancelDismissAndCallBack() {
        CommonDialog dialog = new CommonDialog(activity, "标题", new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                clicks++;
            }

            @Override
            public void onCancel() {
                cancels++;
            }
        });
        // An empty cancel text is passed in, yet the assertion below expects the cancel button to
        // keep its default label.
        dialog.setDialogContentText("内容").setDialogConfirmText("好的").setDialogCancelText("").showDialog();

        assertTrue(dialog.isShowing());
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        assertEquals("标题", text(dialog, R.id.tv_title));
        assertEquals("内容", text(dialog, R.id.tv_content));
        assertEquals("好的", text(dialog, R.id.btn_ok));
        assertEquals("取消", text(dialog, R.id.btn_cancel));

        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // The OK click dismissed the dialog, so it is shown again before the cancel button is
        // tested.
        dialog.showDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // One call each shows that OK reaches only onClick and cancel reaches only onCancel.
        assertEquals(1, clicks);
        assertEquals(1, cancels);
    }

    @Test
    public void commonDialog_hidesButtons_andBecomesCancelable() {
        CommonDialog dialog = new CommonDialog(activity);
        // Checked before showing, since the buttons exist once the dialog is constructed; true
        // hides a button and false keeps it visible.
        dialog.hideCancelButton(true).hideConfirmButton(false);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_ok).getVisibility());

        dialog.showDialog();
        // A back press is ignored until the dialog is made cancelable.
        dialog.onBackPressed();
        assertTrue("not cancelable yet", dialog.isShowing());
        dialog.setDialogCancelable(true).onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customerServiceDialog_confirmCopiesTheAddress() {
        CustomerServiceDialog dialog = new CustomerServiceDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The confirm click copies the address, shows a toast and dismisses the dialog.
        assertEquals("service@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lifeIndexDialog_fillsWhatIsGiven_andItsButtonDismisses() {
        LifeIndexDialog dialog = new LifeIndexDialog(activity);
        dialog.setData("穿衣指数", "舒适", "宜穿薄外套", "杭州");
        // Null arguments keep the earlier values, so only the state text changes.
        dialog.setData(null, "较冷", null, null);
        dialog.show();

        assertEquals("穿衣指数", text(dialog, R.id.tv_lifeindex));
        assertEquals("较冷", text(dialog, R.id.tv_lifeindex_state));
        assertEquals("宜穿薄外套", text(dialog, R.id.tv_lifeindex_content));
        assertEquals("杭州", text(dialog, R.id.tv_location));
        dialog.findViewById(R.id.btn_lifeindex).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void marqueTextViewIsAlwaysFocused() {
        MarqueTextView view = new MarqueTextView(activity);
        // The view reports itself focused even though it holds no focus.
        assertFalse(view.hasFocus());
        assertTrue(view.isFocused());
    }
}

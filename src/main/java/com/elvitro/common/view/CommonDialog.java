/*
 * Builds a modal confirm/cancel prompt: both constructors run initDialog, which inflates the
 * layout, blocks back-key and outside-touch closing, binds the views and wires the buttons. Either
 * button dismisses first, then calls the stored listener's onClick or onCancel. The dim is set to
 * 0.6 on setup and in showDialog, and reset to 0 on dismiss, so a reshow must go through
 * showDialog to get it back. Setters return this so they can be chained.
 */
package com.elvitro.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvitro.common.R;
import com.elvitro.common.util.DialogUtil;

/**
 * 描述：通用的确认/取消dialog
 */

public class CommonDialog extends Dialog {
    TextView mTvTitle;
    TextView tvContent;
    private TextView btnOk;
    private TextView btnCancel;
    /**
     * Shared by both button handlers; when null, the buttons only dismiss the dialog.
     */
    private OnClickListener onDialogClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        initDialog(null, null);
    }

    public CommonDialog(Context context, String title, OnClickListener listener) {
        super(context, R.style.CommonDialogStyle);
        initDialog(title, listener);
    }

    /**
     * A null or empty title keeps whatever title text the layout defines.
     */
    private void initDialog(String title, OnClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;

        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_common);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mTvTitle = findViewById(R.id.tv_title);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        tvContent = findViewById(R.id.tv_content);

        setBackgroundDimAmount(0.6f);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Dismiss is called before the callback, so the listener runs with the dialog already
        // closing.
        btnOk.setOnClickListener(view -> {
            dismiss();
            if (this.onDialogClickListener != null) {
                this.onDialogClickListener.onClick();
            }
        });
        btnCancel.setOnClickListener(view -> {
            dismiss();
            if (this.onDialogClickListener != null) {
                this.onDialogClickListener.onCancel();
            }
        });
        // Dialog holds a single dismiss listener, so a caller that sets its own replaces this dim
        // reset.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setBackgroundDimAmount(0.0f);
            }
        });
    }

    /**
     * Unlike setDialogConfirmText, this passes the text through unchecked, so an empty string
     * blanks the button.
     */
    public void setConfirmText(String confirmText) {
        btnOk.setText(confirmText);
    }

    //设置标题内容
    public CommonDialog setDialogTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    //设置内容
    public CommonDialog setDialogContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    //设置点击回调
    public CommonDialog setOnDialogClickListener(OnClickListener onDialogClickListener) {
        // Replaces any listener given to the constructor; null leaves the buttons dismissing only.
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    //设置确认按钮文本内容
    public CommonDialog setDialogConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            btnOk.setText(confirmText);
        }
        return this;
    }

    //设置取消按钮文本内容
    public CommonDialog setDialogCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        return this;
    }

    //是否隐藏确定按钮
    public CommonDialog hideConfirmButton(boolean hide) {
        if (hide) {
            btnOk.setVisibility(View.GONE);
        } else {
            btnOk.setVisibility(View.VISIBLE);
        }
        return this;
    }

    //是否隐藏取消按钮
    public CommonDialog hideCancelButton(boolean hide) {
        if (hide) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    //设置可以取消
    public CommonDialog setDialogCancelable(boolean flag) {
        // Sets back-key and outside-touch cancelling to the same flag; true undoes the false
        // values set in initDialog.
        setCancelable(flag);
        setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * 显示的时候加一层背景
     */
    public void showDialog() {
        // Calling while already showing does nothing, so the dim is not reapplied.
        if (!isShowing()) {
            setBackgroundDimAmount(0.6f);
            show();
        }
    }

    /**
     * 关闭的时候去掉背景
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 设置背景色
     *
     * @param dimAmount 透明度
     */
    private void setBackgroundDimAmount(float dimAmount) {
        // Reads the current window attributes, changes only dimAmount and writes them back; any
        // exception, such as from a null window, is swallowed and the dim stays as it was.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            window.setAttributes(params);
        } catch (Exception e) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && null != window) {
            View decorView = window.getDecorView();
            // When the window gains focus but its decor view was laid out with zero width or
            // height, a new layout pass is requested so the dialog gets a real size.
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                decorView.requestLayout();
            }
        }
    }

    public interface OnClickListener {
        void onClick();

        /**
         * The no-op default leaves onClick as the only abstract method, so a lambda can serve as
         * the listener when cancel needs no handling.
         */
        default void onCancel() {
        }
    }
}

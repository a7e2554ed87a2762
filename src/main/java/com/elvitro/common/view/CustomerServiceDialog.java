/*
 * Shows a prompt whose confirm button closes it, copies a fixed string to the clipboard as plain
 * text and shows a long toast, while cancel only closes it. The layout is set straight on the
 * window over a transparent background. Outside touches are ignored, but since setCancelable is
 * never called here, the back key still closes it.
 */
package com.elvitro.common.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.elvitro.common.R;

public class CustomerServiceDialog extends Dialog {
    /**
     * Kept for the clipboard service lookup and the toast in the confirm handler.
     */
    private Context context;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    public CustomerServiceDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setContentView(R.layout.dialog_customer_service);
        /* 设置 */
        setCanceledOnTouchOutside(false);
        tvContent= dialogWindow.findViewById(R.id.tv_content);
        tvCancel= dialogWindow.findViewById(R.id.tv_cancel);
        tvConfirm= dialogWindow.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "text"; the clipboard and clip fields are refilled on every
                // click.
                myClip = ClipData.newPlainText("text", "service@mail.example");
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

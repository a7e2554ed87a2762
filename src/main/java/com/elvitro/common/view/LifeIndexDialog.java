/*
 * Shows one index entry (its name, state, location and description) in a dialog whose layout sits
 * on the window over a transparent background. Neither the back key nor an outside touch closes
 * it, so the single button, which dismisses it, is the only way out. Callers fill the views
 * through setData after construction, and the layout's own texts stay until then.
 */
package com.elvitro.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elvitro.common.R;

/**
 * 描述：指数内容
 */

public class LifeIndexDialog extends Dialog {
    /**
     * 协议
     */
    public static String USER_AGREEMENT = "https://weather.example/v1/weather/userhtml";
    public static String PRIVACY_AGREEMENT = "https://weather.example/v1/weather/privacyhtml";
    private Context context;
    private TextView tvLocation;
    private TextView tvLifeindex;
    private TextView tvLifeindexState;
    private TextView tvLifeindexContent;
    private Button btnLifeindex;



    public LifeIndexDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setContentView(R.layout.dialog_lifeindex);
        /* 设置 */
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvLifeindex = dialogWindow.findViewById(R.id.tv_lifeindex);
        tvLifeindexState= dialogWindow.findViewById(R.id.tv_lifeindex_state);
        tvLocation= dialogWindow.findViewById(R.id.tv_location);
        tvLifeindexContent= dialogWindow.findViewById(R.id.tv_lifeindex_content);
        btnLifeindex= dialogWindow.findViewById(R.id.btn_lifeindex);
        btnLifeindex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A null argument leaves that view's current text, while an empty string is still applied and
     * clears it, unlike the TextUtils checks in CommonDialog.
     */
    public void setData(String index, String text, String content, String location) {
        if (null != index) {
            tvLifeindex.setText(index);
        }
        if (null != text) {
            tvLifeindexState.setText(text);
        }

        if (null != location) {
            tvLocation.setText(location);
        }
        if (null != content) {
            tvLifeindexContent.setText(content);
        }
    }

}

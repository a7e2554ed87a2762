/*
 * A TextView that always reports itself focused, so text set to marquee ellipsizing keeps
 * scrolling even while another view holds focus.
 */
package com.elvitro.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {
    /**
     * Matches TextView's three constructors so it can be inflated from layout XML.
     */
    public MarqueTextView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    // 始终视为获得焦点，使跑马灯效果持续滚动
    @Override
    public boolean isFocused() {
        return true;
    }

}

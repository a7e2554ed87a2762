/*
 * Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, an ad service that is not served here.
 * Only what CsjAdManager uses. See TTAdNative for how loads answer.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    /** How long the splash counts down before it closes. */
    static final long COUNTDOWN_MILLIS = 3000;

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(View view) {
        this.view = view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder is no download ad. */
    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Fills the container with the view; a tap on it is a click, and its countdown ends in a close. */
    public void showSplashView(ViewGroup container) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, 0);
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 0);
            }
        }, COUNTDOWN_MILLIS);
    }
}

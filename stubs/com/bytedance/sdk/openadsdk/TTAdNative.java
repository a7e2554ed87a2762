/*
 * Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, an ad service that is not served here.
 * Only what CsjAdManager uses. A load answers on the main looper, posted: with the listener's error when
 * TTAdSdk.init was not given this app, else with one placeholder ad per requested count, a plain blue view
 * that reads "AD" and the unit id.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_NOT_INITIALISED = 40000;
    private static final String MESSAGE_NOT_INITIALISED = "TTAdSdk.init was not called for this app";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(placeholder(context, slot));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }, () -> listener.onError(ERROR_NOT_INITIALISED, MESSAGE_NOT_INITIALISED));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(placeholder(context, slot));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(ERROR_NOT_INITIALISED, MESSAGE_NOT_INITIALISED));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(placeholder(context, slot), slot));
            }
            listener.onNativeExpressAdLoad(ads);
        }, () -> listener.onError(ERROR_NOT_INITIALISED, MESSAGE_NOT_INITIALISED));
    }

    /**
     * @param timeout not used: the placeholder answers at once
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(placeholder(context, slot)));
        }, () -> listener.onSplashLoadFail(new CSJAdError(ERROR_NOT_INITIALISED, MESSAGE_NOT_INITIALISED)));
    }

    private void answer(Runnable load, Runnable error) {
        boolean initialised = TTAdSdk.CONFIGS.containsKey(context.getApplicationContext());
        post(initialised ? load : error, 0);
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Sized from the slot's express size in dp; a side of 0 is left to the view. */
    static View placeholder(Context context, AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("AD " + slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                slot.expressWidth > 0 ? (int) (slot.expressWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Lays the view over the activity's content; a tap removes it and runs onClose. */
    static void overlay(Activity activity, View view, Runnable onClose) {
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

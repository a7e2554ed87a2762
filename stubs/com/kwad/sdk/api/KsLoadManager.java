/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. A load answers on the main looper, posted: with the listener's error when
 * KsAdSDK.init was not given this app, else with one placeholder ad per requested count, a plain orange view
 * that reads "AD" and the unit id.
 */
package com.kwad.sdk.api;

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
import java.util.function.BiConsumer;
import java.util.function.Function;

public class KsLoadManager {

    private static final int ERROR_NOT_INITIALISED = 40001;
    private static final String MESSAGE_NOT_INITIALISED = "KsAdSDK.init was not called for this app";

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);

        void onRequestResult(int adNumber);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(() -> {
            List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        }, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(() -> {
            List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(() -> {
            listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
        }, listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        }, listener::onError);
    }

    /** One ad per the scene's adNum. */
    private static <T> List<T> ads(KsScene scene, Function<KsScene, T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            ads.add(ad.apply(scene));
        }
        return ads;
    }

    private static void answer(Runnable load, BiConsumer<Integer, String> error) {
        boolean initialised = KsAdSDK.isInitialised();
        post(initialised ? load : () -> error.accept(ERROR_NOT_INITIALISED, MESSAGE_NOT_INITIALISED), 0);
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** As wide as the scene gives in px, else the container. */
    static View placeholder(Context context, KsScene scene) {
        TextView view = new TextView(context);
        view.setText("AD " + scene.posId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFA726);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                scene.width > 0 ? scene.width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

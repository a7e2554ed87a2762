/*
 * Common contract for an ad backend. Interstitial, reward-video and splash loading must be
 * implemented. Request, init, both feed overloads and banner default to doing nothing, so a
 * backend overrides only the formats it supports.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public interface IAdManager {
    /**
     * Empty by default; an implementation that needs no extra request step can leave it alone.
     */
    default void request(Context context) {

    }

    /**
     * 初始化
     *
     * @param context
     */
    default void init(Context context) {

    }

    /**
     * 插屏广告
     *
     * @param context
     */
    void loadInteractionExpressAd(Context context);

    /**
     * 激励视频
     *
     * @param context
     */
    void loadReward(Context context, RewardAdInteractionListener adInteractionListener);

    /**
     * 信息流
     *
     * @param context
     */
    default void loadFeed(Activity context, String adId, int widthOffset, FrameLayout[] layoutGroup, String key) {

    }

    /**
     * 信息流
     *
     * @param context
     */
    default void loadFeed(Activity context, String adId, int widthOffset, FrameLayout[] layoutGroup) {

    }

    /**
     * 开屏广告
     *
     * @param context
     */
    void loadSplash(Context context, FrameLayout mSplashContainer, SplashAdInteractionListener adInteractionListener);

    /**
     * 横幅
     *
     */
    default void loadBanner(Context context, FrameLayout adContainer) {

    }
}

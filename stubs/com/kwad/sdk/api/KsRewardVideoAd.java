/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. See KsLoadManager for how loads answer.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {

    private final KsScene scene;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(int score);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    /** The placeholder holds no inner ads. */
    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder has no play-again round. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /** Lays the ad over the activity and plays it to its end, reward verified; a tap on it closes it. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsLoadManager.overlay(activity, KsLoadManager.placeholder(activity, scene), () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
        KsLoadManager.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
        }, 0);
    }
}

/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. See KsLoadManager for how loads answer.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {

    private final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int what, int extra);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Lays the ad over the activity and plays it to its end; a tap on it closes it. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsLoadManager.overlay(activity, KsLoadManager.placeholder(activity, scene), () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        KsLoadManager.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
            }
        }, 0);
    }
}

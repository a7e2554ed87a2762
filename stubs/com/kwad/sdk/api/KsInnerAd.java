/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. See KsLoadManager for how loads answer.
 */
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}

/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. See KsLoadManager for how loads answer.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {

    private final KsScene scene;
    private AdInteractionListener listener;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A long press on the view is the user's dislike. */
    public View getFeedView(Context context) {
        View view = KsLoadManager.placeholder(context, scene);
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onDislikeClicked();
            }
            return true;
        });
        return view;
    }
}

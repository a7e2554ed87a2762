/*
 * Caller's hooks for splash display start and for splash completion.
 */
package com.elvitro.adlibrary;

public interface SplashAdInteractionListener {
    void onStart();
    void onDownloadStart(boolean isDownload);
}

/*
 * Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, an ad service that is not served here.
 * Only what KSManager uses. See KsLoadManager for how loads answer.
 */
package com.kwad.sdk.api;

import android.app.ActivityThread;
import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class KsAdSDK {

    /** The Applications that init was given. */
    private static final Set<Context> APPS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void init(Context context, SdkConfig config) {
        APPS.add(context.getApplicationContext());
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }

    /** Loads take no context: the SDK answers for the app that runs now. */
    static boolean isInitialised() {
        return APPS.contains(ActivityThread.currentApplication());
    }
}

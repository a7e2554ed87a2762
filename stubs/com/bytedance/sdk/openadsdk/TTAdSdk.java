/*
 * Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, an ad service that is not served here.
 * Only what CsjAdManager uses. See TTAdNative for how loads answer.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class TTAdSdk {

    /** The config that init recorded, per Application. */
    static final Map<Context, TTAdConfig> CONFIGS = new WeakHashMap<>();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        CONFIGS.put(context.getApplicationContext(), config);
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

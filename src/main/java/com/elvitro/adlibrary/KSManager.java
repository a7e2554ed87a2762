/*
 * Implements the ad interface on top of KsAdSDK. init configures the SDK. Each load method builds
 * a KsScene from a numeric slot ID, asks the SDK load manager for ads, and handles the result in
 * an anonymous listener instead of returning a value. Interstitial, reward and splash loads cast
 * the Context to Activity, so they need an Activity to show or check the ad. Load failures go as a
 * message to the optional IGetAdState given through setGetAdState. Reward and splash progress goes
 * to the caller's own listener, and feed dislikes are saved through SPUtils under a key the caller
 * passes in.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KSManager implements IAdManager {
    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        // 初始化
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(AdConstants.KS_MEDIA_ID) // 填入快手联盟平台的appId
                .appName(AdConstants.APP_NAME)
                .showNotification(true) // 是否展示通知栏
                .debug(true) // 是否开启调试模式
                .build());
    }

    /**
     * Failure sink shared by every load callback in this class. While it is null, errors are only
     * logged. Only the message is passed on; the numeric code is dropped.
     */
    IGetAdState iGetAdState;

    @Override
    public void loadInteractionExpressAd(final Context context) {
        // Long.parseLong throws NumberFormatException here, before any request is sent, if the
        // configured slot ID is not a decimal number.
        KsScene scene = new KsScene.Builder(Long.parseLong(AdConstants.KS_INTERSTITIAL_ID))
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The outcome arrives through this listener, not as a return value, so the method returns
        // without knowing whether an ad exists.
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with no separator, e.g. 40003 and "no ad" log as
                // "40003no ad".
                LogUtil.e("loadInteractionExpressAd", code + msg);
                if (null != iGetAdState) {
                    iGetAdState.onError(msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs how many ads the request produced; display happens in
                // onInterstitialAdLoad.
                LogUtil.e("loadInteractionExpressAd", adNumber + "adNumber");
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                LogUtil.e("loadInteractionExpressAd", "" + (adList == null ? 0 : adList.size()));
                // Only the first ad is shown and any others are ignored. A null or empty list does
                // nothing, and iGetAdState is not told.
                if (adList != null && adList.size() > 0) {
                    KsInterstitialAd interstitialAd = adList.get(0);
                    // Landscape is requested only when the activity's requested orientation equals
                    // SCREEN_ORIENTATION_LANDSCAPE exactly; sensor, reverse or unspecified
                    // orientations all give false. The cast throws ClassCastException if context
                    // is not an Activity.
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .showLandscape(((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .build();
                    // Every interaction callback is empty, so the caller gets no signal when the
                    // interstitial is shown, clicked, skipped or closed.
                    interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onPageDismiss() {

                        }

                        @Override
                        public void onSkippedAd() {

                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {

                        }
                    });
                    // Shown straight from the load callback on the activity that was passed in,
                    // with the listener already attached.
                    interstitialAd.showInterstitialAd((Activity) context, videoPlayConfig);
                }
            }
        });

    }

    /**
     * 激励视频
     *
     * @param context
     */
    @Override
    public void loadReward(Context context, RewardAdInteractionListener adInteractionListener) {
        // Captured so both load callbacks can log how many milliseconds the request took.
        long startTime = System.currentTimeMillis();

        // Exactly SCREEN_ORIENTATION_PORTRAIT (1) gives 1; any other requested orientation gives
        // 2, e.g. UNSPECIFIED (-1) or LANDSCAPE (0). The cast requires an Activity.
        int screenOrientation = ((Activity) context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 2 : 1;

        KsScene scene = new KsScene.Builder(Long.parseLong(AdConstants.KS_REWARD_VIDEO_ID))
                .screenOrientation(screenOrientation)
                .build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        mLoadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load failures reach iGetAdState only; the caller's reward listener is not called
                // on failure.
                if (null != iGetAdState) {
                    iGetAdState.onError(msg);
                }
                Log.e("loadReward", "Callback --> onError: " + code + ", " + msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                // Only logs elapsed time; the ad is shown from onRewardVideoAdLoad.
                Log.e("loadReward", "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                Log.e("loadReward", "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
                // Hands the caller's listener on so reward events can be forwarded once playback
                // starts.
                showRewardVideoAd(context, adList, adInteractionListener);
            }
        });
    }

    /**
     * Both guards return silently, so the caller hears nothing when the activity is finishing or
     * no ad came back.
     */
    private void showRewardVideoAd(Context context, List<KsRewardVideoAd> adList, RewardAdInteractionListener adInteractionListener) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (adList == null || adList.isEmpty()) {
            return;
        }
        Log.e("loadReward", "激励视频广告请求成功");
        // Only the first ad is used. Its listeners are attached before the show call, so they are
        // in place when playback begins.
        KsRewardVideoAd ksRewardVideoAd = adList.get(0);
        setRewardListener(ksRewardVideoAd, adInteractionListener);
        // 设置播放参数并播放视频广告
        ksRewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build());
    }

    /**
     * Attaches three SDK listeners: one that logs inner-ad clicks and impressions, the main reward
     * listener, and a play-again listener for the follow-up video. Both reward listeners forward
     * onRewardVerify. A user who earns the reward in the main video and again in the play-again
     * video therefore triggers the caller's onRewardVerify twice. The caller's onAdClose and
     * onVideoError are never called from here.
     */
    private void setRewardListener(KsRewardVideoAd ksRewardVideoAd, RewardAdInteractionListener adInteractionListener) {
        ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksNativeAd) {
                Log.e("loadReward", "激励视频内部广告点击：" + ksNativeAd.getType());
            }

            @Override
            public void onAdShow(KsInnerAd ksNativeAd) {
                Log.e("loadReward", "激励视频内部广告曝光：" + ksNativeAd.getType());
            }

        });
        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("loadReward", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("loadReward", "激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.e("loadReward", "激励视频广告播放出错");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.e("loadReward", "激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("loadReward", "激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("loadReward", "激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                Log.e("loadReward", "激励视频广告获取激励");

                // The caller may pass null, in which case the reward is only logged.
                if (null != adInteractionListener) {
                    adInteractionListener.onRewardVerify();
                }
            }

            @Override
            public void onExtraRewardVerify(int score) {
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // Logs a fixed text; neither taskType nor currentTaskStatus is included.
                Log.e("loadReward", "激励视频广告分阶段获取激励，当前任务类型为：");
            }
        });

        // 再看一个设置
        ksRewardVideoAd.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            // Prefix added to every play-again log line to tell those events apart from the main
            // video's.
            String mText = "再看一个";

            @Override
            public void onAdClicked() {
                Log.e("loadReward", mText + "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("loadReward", mText + "激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.e("loadReward", mText + "激励视频广告播放出错");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.e("loadReward", mText + "激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("loadReward", mText + "激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("loadReward", mText + "激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                // Forwarded before logging, mirroring the main listener but in the opposite order.
                if (null != adInteractionListener) {
                    adInteractionListener.onRewardVerify();
                }
                Log.e("loadReward", mText + "激励视频广告获取激励");
            }

            @Override
            public void onExtraRewardVerify(int score) {
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.e("loadReward", "激励视频广告分阶段获取激励，当前任务类型为：");
            }
        });
    }

    /**
     * 信息流
     *
     * @param context
     */
    @Override
    public void loadFeed(Activity context, String adId, int widthOffset, FrameLayout[] mFlLayoutGroup, String key) {
        // Requested width is screen width minus widthOffset, e.g. 1080 with an offset of 32 asks
        // for 1048. adNum asks for one ad per container. A non-numeric adId throws
        // NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(adId)) // 填入快手联盟平台的广告位ID
                .width(DisplayUtils.getScreenWidth(context) - widthOffset)
                .adNum(mFlLayoutGroup.length)
                .build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        // Results come back through FeedAdListener; nothing is added to the containers until
        // onFeedAdLoad runs.
        mLoadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e("loadFeed", code + msg);
                // Failures reach iGetAdState as the message only; the containers keep whatever
                // visibility they had.
                if (null != iGetAdState) {
                    iGetAdState.onError(msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // An empty result is only logged. Containers stay as they were, and iGetAdState is
                // not told.
                if (list == null || list.isEmpty()) {
                    LogUtil.e("loadFeed", "没数据");
                    return;
                }
                // Ads are matched to containers by position, so ad i goes into mFlLayoutGroup[i].
                // A null ad leaves its container untouched.
                for (int i = 0; i < list.size(); i++) {
                    KsFeedAd ksFeedAd = list.get(i);
                    // Copy of i for the dislike lambda, which can only capture effectively final
                    // locals.
                    int index = i;
                    if (ksFeedAd != null) {
                        //为KsFeedAd对象设置广告交互监听
                        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onDislikeClicked() {
                                Log.e("onAdClicked", "点击关闭了---");
                                // Writes false under the caller's key to the app_config
                                // preferences with a synchronous commit, so the choice outlives
                                // this screen.
                                SPUtils.putBoolean(context, key, false);
                                // runOnUiThread runs the hide at once when already on the UI
                                // thread and posts it otherwise, keeping the view change on the
                                // thread that owns it.
                                context.runOnUiThread(() -> {
                                    mFlLayoutGroup[index].setVisibility(View.GONE);
                                });
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }
                        });
                        // Existing child views are not removed first, so loading again into the
                        // same containers adds another ad view to each.
                        mFlLayoutGroup[i].setVisibility(View.VISIBLE);
                        mFlLayoutGroup[i].addView(ksFeedAd.getFeedView(context));
                    }
                }

            }
        });
    }

    /**
     * 开屏广告
     *
     * @param context
     */
    @Override
    public void loadSplash(Context context, FrameLayout mSplashContainer, SplashAdInteractionListener adInteractionListener) {
        // Mini window is turned off for this splash. As with the other loads, a non-numeric slot
        // ID throws NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(AdConstants.KS_SPLASH_ID)) // 填入快手联盟平台的广告位ID
                .needShowMiniWindow(false).build();

        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        // The listener is built first and passed to the load call at the end of the method.
        KsLoadManager.SplashScreenAdListener splashScreenAdListener = new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load goes only to iGetAdState, so the caller's onStart never fires and
                // iGetAdState is its only way to move on.
                if (null != iGetAdState) {
                    iGetAdState.onError(msg);
                }
                LogUtil.e("loadSplash", code + msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // getView ties the splash view to this interaction listener; the view is then
                // attached below.
                View ksSplashView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtil.e("loadSplash", "onAdClicked");
                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        // Display errors are only logged, with code and message run together, and
                        // no caller callback fires.
                        LogUtil.e("loadSplash onAdShowError", code + msg);
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtil.e("loadSplash", "onAdShowStart");
                        if (null != adInteractionListener) {
                            // Start of display is reported as onDownloadStart(false).
                            adInteractionListener.onDownloadStart(false);
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtil.e("loadSplash", "onAdShowEnd");
                        if (null != adInteractionListener) {
                            // onStart signals that the splash is over; it fires both when the ad
                            // ends and when it is skipped.
                            adInteractionListener.onStart();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtil.e("loadSplash", "onSkippedAd");
                        if (null != adInteractionListener) {
                            adInteractionListener.onStart();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }
                });
                // Activity 未结束时才添加开屏视图
                if (!((Activity) context).isFinishing()) {
                    // If the activity is finishing, the view is dropped and no callback tells the
                    // caller.
                    mSplashContainer.addView(ksSplashView);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }
        };
        // Sends the request; every result arrives through splashScreenAdListener.
        mLoadManager.loadSplashScreenAd(scene, splashScreenAdListener);
    }

    /**
     * Replaces any earlier sink; passing null returns to log-only error handling for every later
     * callback.
     */
    public void setGetAdState(IGetAdState iGetAdState) {
        this.iGetAdState = iGetAdState;
    }

    /**
     * Empty override, so a banner request on this backend shows nothing.
     */
    @Override
    public void loadBanner(Context context, FrameLayout layout) {
    }
}

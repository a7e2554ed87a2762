/*
 * Loads and shows ads through TTAdSdk: init configures the SDK, and each load method builds an
 * AdSlot, requests an ad and wires the SDK callbacks to the caller. Splash ads go into the given
 * container and end with SplashAdInteractionListener.onStart, the caller's signal to continue.
 * Interstitial and reward videos show themselves once cached, and feed ads render into up to two
 * FrameLayouts. The splash, interstitial and reward paths cast the context to Activity. Most
 * failures only log; the reward path forwards them as onVideoError.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class CsjAdManager implements IAdManager {

    private static final String TAG = "CsjAdManager";
    @Override
    public void init(Context context) {
        // Both init callbacks are empty, so the caller is not told whether the SDK started.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdConstants.CSJ_MEDIA_ID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AdConstants.APP_NAME)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    @Override
    public void loadInteractionExpressAd(Context context) {
        // A new TTAdNative is created on each call; the loaded ad arrives later through the
        // listener below.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建全屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.CSJ_INTERSTITIAL_ID)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // An error is only logged; the caller of loadInteractionExpressAd gets no signal
                // that nothing will show.
                LogUtil.e("loadInteractionExpressAd",code+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                // The ad is shown from the cached callback rather than on load, and its
                // interaction listener, whose callbacks are all empty, is attached after the show
                // call.
                if (ad == null) {
                    return;
                }
                //展示广告，并传入广告展示的场景
                ad.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                //广告互动监听回调
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });

    }

    @Override
    public void loadBanner(Context context, FrameLayout adContainer) {

    }

    /**
     * The 3000 passed as the last argument of loadSplashAd is the load timeout in milliseconds.
     * Load failure, render failure and a null ad are only logged, so the caller's listener hears
     * nothing from those paths. On render success the view goes into mSplashContainer. onStart
     * follows at once when it cannot be shown, or later when the ad closes.
     */
    @Override
    public void loadSplash(Context context, FrameLayout mSplashContainer,SplashAdInteractionListener adInteractionListener) {
        //这里是1080*1920
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.CSJ_SPLASH_ID)
                .setExpressViewAcceptedSize(1080,1920f)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // With no onStart here, the caller's splash flow is not told to continue after a
                // load failure.
                Log.e("loadSplash","render on"+ "Error: "+"我进来了"+error.getMsg()+error.getCode());

            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // A null ad ends the callback without onStart, the same as a failed render.
                if (splashAd==null){
                    return;
                }
                Log.e("loadSplash","成功了"+(splashAd.getSplashView()==null));
                // onDownloadStart(false) is sent on every successful render before the show
                // decision, and again on each click.
                if (adInteractionListener!=null){
                    adInteractionListener.onDownloadStart(false);
                }
                //获取SplashView
                if (splashAd.getSplashView() != null && mSplashContainer != null && !((Activity) context).isFinishing()) {
                    splashAd.showSplashView(mSplashContainer);
                }else {
                    if (adInteractionListener!=null){
                        adInteractionListener.onStart();
                    }
                }
                // Set after showSplashView; its close callback is where the caller gets onStart on
                // the normal path.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        if (adInteractionListener!=null){
                            adInteractionListener.onDownloadStart(false);
                        }

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Every closeType hands control back to the caller through onStart.
                        if (adInteractionListener!=null){
                            adInteractionListener.onStart();
                        }

                    }

                });
                // 下载类广告
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                // Render failure is only logged, like a load failure, so the caller gets no
                // onStart from it.
                Log.e("loadSplash","render onError: "+"我进来了"+csjAdError.getMsg()+csjAdError.getCode());
            }

        }, 3000);
    }

    @Override
    public void loadFeed(Activity context, String codeId, int left, FrameLayout[] flAd,String key) {
        // Every returned ad gets its dislike and interaction callbacks before render is called, so
        // a successful render can place its view.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        Log.e("loadFeed","render onError: "+"我进来了");
        // setAdCount asks for one ad per container. The accepted width is the screen width less
        // the left margin, in dp. On a 1080 px screen at density 3 with left 15, dip2px gives 45
        // px, 1080 - 45 = 1035 px, and px2dip turns that into 345 dp. The height passed is 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(flAd.length)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(context,DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context, left)),0)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("loadFeed","render onError:"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("loadFeed","render onNativeExpressAdLoad:");
                // A null or empty list ends here without any callback to the caller, as do onError
                // and onRenderFail.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.e("loadFeed","render onFeedAdLoad:"+ads.size());
                for (TTNativeExpressAd ad : ads) {
                    // Dislike stores false under key, so AdManager.loadFeed skips this slot from
                    // then on. The container that holds the disliked ad is hidden.
                    ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            SPUtils.putBoolean(context,key,false);
                            // The parent is the container the view was added to in
                            // onRenderSuccess; the visibility change goes through runOnUiThread.
                            context.runOnUiThread(()-> ((View) ad.getExpressAdView().getParent()).setVisibility(View.GONE));
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    // Placement happens here: views go into the containers only after a successful
                    // render.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.e("onAdClicked",type+"---");
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Fills flAd[0] first, then flAd[1] if it exists and is still empty.
                            // When both are filled, or there is only one container, a further
                            // rendered view is not added anywhere. addView runs on the callback
                            // thread, while the visibility change is posted to the UI thread.
                            if (flAd[0].getChildCount()==0){
                                flAd[0].addView(view);

                                context.runOnUiThread(()-> flAd[0].setVisibility(View.VISIBLE));
                            }else {
                                if (flAd.length>1 && flAd[1].getChildCount()==0){
                                    flAd[1].addView(view);
                                    context.runOnUiThread(()-> flAd[1].setVisibility(View.VISIBLE));
                                }
                            }
                        }
                    });
                    // Each ad reports its render result through onRenderSuccess or onRenderFail
                    // above.
                    ad.render();
                }
            }
        });
    }

    /**
     * listener.onRewardVerify fires on the SDK verify callback alone, once for each round. The user
     * id and media extra are fixed strings, so every request carries the same values.
     */
    @Override
    public void loadReward(Context context,RewardAdInteractionListener listener) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(AdConstants.CSJ_REWARD_VIDEO_ID)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("tag123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error reaches the caller as onVideoError, the same callback used for a
                // playback error.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                if (listener!=null){
                    listener.onVideoError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                // The no-argument variant only logs; the show is started from the overload below.
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Shown as soon as the video is cached; the cast needs an Activity context, and
                // the interaction listener is the one attached in onRewardVideoAdLoad.
                ad.showRewardVideoAd((Activity) context);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");

                //设置广告互动监听回调
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");

                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        if (listener!=null){
                            // Closing the first round forwards onAdClose; the replay listener
                            // below forwards its own close as well.
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        if (listener!=null){
                            listener.onVideoError();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "Callback --> " + "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                        if (listener!=null){
                            listener.onRewardVerify();
                        }
                    }

                    // Left empty, so reward delivery reaches the caller only through
                    // onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // A replay round has its own listener but forwards to the same caller listener, so
                // close and error can each reach the caller twice for one ad.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardPlayAgain bar click");

                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardPlayAgain close");
                        if (listener!=null){
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        // A replay error is reported to the caller exactly like a first-round
                        // error, with no way to tell them apart.
                        Log.e(TAG, "Callback --> rewardPlayAgain error");
                        if (listener!=null){
                            listener.onVideoError();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "Callback --> " + "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                        if (listener!=null){
                            listener.onRewardVerify();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
                    }
                });
            }
        });
    }

}

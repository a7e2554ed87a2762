/*
 * Front door that the app calls for every ad format; each load method first checks
 * AdConstants.isOpen and returns silently when ads are off. init sets up the OkGo HTTP client and
 * then both network managers. request fetches a JSON config whose entry for this app's package
 * name becomes the stored ad-on flag that isOpen reads. For splash, interstitial, reward and feed
 * loads, AdConstants.AD_TYPE against KS_TYPE picks the first network. The KS branch passes an
 * IGetAdState whose onError falls back to a fresh CsjAdManager; otherwise CsjAdManager is called
 * straight away.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.elvitro.adlibrary.http.HttpAsyncTaskRequest;
import com.elvitro.adlibrary.http.HttpConfig;
import com.elvitro.adlibrary.http.HttpRequestListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.net.Proxy;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class AdManager implements IAdManager {

    static IAdManager adManager;


    public static IAdManager getInstance() {
        // Created on the first getInstance call; the null check is repeated inside the class lock
        // so two threads passing the outer check together still create one instance.
        if (adManager == null) {
            synchronized (AdManager.class) {
                if (adManager == null) {
                    adManager = new AdManager();
                }
            }
        }
        return adManager;
    }

    @Override
    public void init(Context context) {
        try {
            LogUtil.e("adType",new Random().nextInt(2)+"");
            //获取OkHttpClient对象
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
            long timeout = 20000;
            //全局的读取超时时间
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            //全局的写入超时时间
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            //全局的连接超时时间
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);

            builder.proxy(Proxy.NO_PROXY);//不使用代理
            // The cast needs the Application object; any other context throws ClassCastException
            // into the empty catch, and then neither ad network is initialized. Failed requests
            // are answered from cache when one exists, and each request is retried up to 4 times.
            OkGo.getInstance().init((Application) context)
                    .setOkHttpClient(builder.build())
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .setRetryCount(4);
            // The KS manager starts before CsjAdManager; an exception in either lands in the empty
            // catch and skips whatever remains.
            new KSManager().init(context);
            new CsjAdManager().init(context);
        } catch (Exception e) {
        }
    }

    @Override
    public void request(Context context) {
       //是否开启广告
        AdConstants.isOpenAd = AdConstants.isOpen(context);
        // When the flag is already on, from an earlier fetch or from the time check, no config is
        // fetched; once true has been stored, the remote value is not read again.
        if (AdConstants.isOpenAd) {
            LogUtil.e("HttpAsyncTaskRequest",AdConstants.isOpenAd+"");
            return;
        }

        HttpAsyncTaskRequest.onWeatherGet(context, new HttpConfig.Builder()
                .setUrl("http://config.example/json.html")
                .build(), new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    LogUtil.e("HttpAsyncTaskRequest result", result.toString());
                    if (result.toString() != null) {
                        // The config is a JSON object keyed by package name. Gson turns JSON true
                        // and false into Boolean, so the cast works for those. Any other value
                        // type throws ClassCastException into the empty catch, and nothing is
                        // stored.
                        Map<String, Object> map = new Gson().fromJson(result.toString(), Map.class);
                        if (map.get(SystemCallUtils.getPackageName(context)) != null) {
                            LogUtil.e("HttpAsyncTaskRequest", map.get(SystemCallUtils.getPackageName(context)) + "");
                            //是否开启广告
                            AdConstants.isOpenAd = (boolean) map.get(SystemCallUtils.getPackageName(context));
                            // Persisting under OPEN_AD_API lets later isOpen calls see the remote
                            // answer without another request; a stored false still lets the time
                            // check open ads.
                            SPUtils.putBoolean(context,AdConstants.OPEN_AD_API,AdConstants.isOpenAd);
                        }
                    }
                } catch (Exception e) {

                }
            }

            // A failed request leaves the stored flag unchanged.
            @Override
            public void onError(String message) {

            }
        });

    }

    @Override
    public void loadInteractionExpressAd(Context context) {
        if (!AdConstants.isOpen(context)){
            return;
        }
         // With the values declared in AdConstants this is false and the CSJ branch runs; in the
         // KS branch, CSJ is reached only when the KS manager reports an error through
         // IGetAdState.
         if (AdConstants.AD_TYPE==AdConstants.KS_TYPE){
             KSManager ksManager = new KSManager();
             ksManager.setGetAdState(new IGetAdState() {
                 @Override
                 public void onError(String message) {
                     new CsjAdManager().loadInteractionExpressAd(context);
                 }
             });
             ksManager.loadInteractionExpressAd(context);
         }else {
             new CsjAdManager().loadInteractionExpressAd(context);
         }
    }

    @Override
    public void loadReward(Context context,RewardAdInteractionListener listener) {

        if (!AdConstants.isOpen(context)){
            return;
        }
         // Same network choice and fallback as above; the caller's listener is handed to whichever
         // manager ends up loading.
         if (AdConstants.AD_TYPE==AdConstants.KS_TYPE){
             KSManager ksManager = new KSManager();
             ksManager.setGetAdState(new IGetAdState() {
                 @Override
                 public void onError(String message) {
                     new CsjAdManager().loadReward(context,listener);
                 }
             });
             ksManager.loadReward(context,listener);
         }else {
             new CsjAdManager().loadReward(context,listener);
         }
    }

    /**
     * Index into the feed id arrays that persists across calls: a call with an empty pos string
     * reuses the index from an earlier call, starting at 0.
     */
    int pos=0;
    @Override
    public void loadFeed(Activity context, String key, int left, FrameLayout[] flAd,String pos) {
        if (!AdConstants.isOpen(context)){
            return;
        }
        // A false stored under key means the slot was disliked before (CsjAdManager.loadFeed
        // stores it); a key never written defaults to true, so a new slot loads.
        if (!SPUtils.getBoolean(context,key,true)){
            return;
        }
        if (!TextUtils.isEmpty(pos)){
            // parseInt throws NumberFormatException on a non-numeric string, and an index past the
            // arrays throws when the id is looked up below; neither is caught here.
            this.pos=Integer.parseInt(pos);
        }
         if (AdConstants.AD_TYPE==AdConstants.KS_TYPE){
             KSManager ksManager = new KSManager();
             ksManager.setGetAdState(new IGetAdState() {
                 @Override
                 public void onError(String message) {
                     // Reads the field when the error arrives, so a loadFeed call made in the
                     // meantime with another pos changes which CSJ id the fallback uses.
                     new CsjAdManager().loadFeed(context, AdConstants.CSJ_FEED_EXPRESS_ID[AdManager.this.pos], left, flAd, key);
                 }
             });
             // The KS manager gets the margin already converted to pixels, while
             // CsjAdManager.loadFeed takes dp and converts it itself.
             ksManager.loadFeed(context, AdConstants.KS_FEED_EXPRESS_ID[this.pos], DisplayUtils.dip2px(context, left), flAd,key);
         }else {
             new CsjAdManager().loadFeed(context, AdConstants.CSJ_FEED_EXPRESS_ID[this.pos], left, flAd,key);
         }
    }

    /**
     * Same flow as the overload above, but always with the first id of each feed array and without
     * touching pos.
     */
    @Override
    public void loadFeed(Activity context, String key, int left, FrameLayout[] flAd) {
        if (!AdConstants.isOpen(context)){
            return;
        }
        if (!SPUtils.getBoolean(context,key,true)){
            return;
        }
         if (AdConstants.AD_TYPE==AdConstants.KS_TYPE){
             KSManager ksManager = new KSManager();
             ksManager.setGetAdState(new IGetAdState() {
                 @Override
                 public void onError(String message) {
                    new CsjAdManager().loadFeed(context,AdConstants.CSJ_FEED_EXPRESS_ID[0],left,flAd,key);
                 }
             });
             ksManager.loadFeed(context, AdConstants.KS_FEED_EXPRESS_ID[0], DisplayUtils.dip2px(context, left), flAd,key);
         }else {
             new CsjAdManager().loadFeed(context,AdConstants.CSJ_FEED_EXPRESS_ID[0],left,flAd,key);
         }
    }

    @Override
    public void loadBanner(Context context, FrameLayout adContainer) {

        // Only the gate runs; no banner is requested from either network.
        if (!AdConstants.isOpen(context)){
            return;
        }
    }

    @Override
    public void loadSplash(Context context, FrameLayout mSplashContainer,SplashAdInteractionListener adInteractionListener) {
        if (!AdConstants.isOpen(context)){
            return;
        }
            // An exception thrown while starting either splash load makes the caller's listener
            // hear onStart, so the splash screen goes on.
            try {
                if (AdConstants.AD_TYPE==AdConstants.KS_TYPE){
                    KSManager ksManager = new KSManager();
                    ksManager.setGetAdState(new IGetAdState() {
                        @Override
                        public void onError(String message) {
                            new CsjAdManager().loadSplash(context,mSplashContainer,adInteractionListener);
                        }
                    });
                    ksManager.loadSplash(context, mSplashContainer,adInteractionListener);
                }else {
                    new CsjAdManager().loadSplash(context,mSplashContainer,adInteractionListener);
                }
            } catch (Exception e) {
                if (adInteractionListener != null) {
                    adInteractionListener.onStart();
                }
            }
    }
}

/*
 * Wraps image display. The URL overloads load through Glide with one shared set of options, and
 * the resource overload sets the drawable directly. loadWeatherAnim plays a looping Lottie
 * animation from the app's assets.
 */
package com.elvitro.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoad {

    public static void loadWeather(Context context, String url, ImageView img){
        Glide.with(context).load(url).apply(getRequestOptions()).into(img);
    }

    public static void loadWeather(Context context, String url, ImageView img, ImageView bgImg){
        // Both views show the same URL, each through its own Glide request.
        loadWeather(context, url, img);
        loadWeather(context, url, bgImg);
    }
    public static void loadWeather(Context context, int resId, ImageView img){
        img.setImageResource(resId);
    }
    public static void loadWeatherAnim(LottieAnimationView img, String url){
        // url names an animation asset, and any bitmaps it references are looked up in the assets
        // folder "images".
        img.setImageAssetsFolder("images");
        img.setAnimation(url);
        img.loop(true);
        img.playAnimation();
    }

    private static RequestOptions getRequestOptions() {
        return new RequestOptions().fitCenter().centerCrop()
                .skipMemoryCache(false)//跳过内存缓存  true代表 跳过
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}

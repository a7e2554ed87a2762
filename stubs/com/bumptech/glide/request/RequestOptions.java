/*
 * Stand-in for Glide's RequestOptions (see com.bumptech.glide.Glide). The stand-in keeps no memory or disk
 * cache and does not animate, so those options change nothing.
 */
package com.bumptech.glide.request;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    private ImageView.ScaleType scaleType;

    public RequestOptions fitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public RequestOptions centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions dontAnimate() {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}

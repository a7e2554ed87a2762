/*
 * Stand-in for Glide 4 (com.bumptech.glide), which needs androidx, not served here. Only what this project
 * calls: the image is fetched with OkHttp off the main thread, decoded with BitmapFactory and set on the
 * ImageView on the main looper, with the scale type that the options name.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Glide {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;
    private RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        Request request = new Request.Builder().url(url).build();
        ImageView.ScaleType scaleType = options.getScaleType();
        new Thread(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (scaleType != null) {
                        view.setScaleType(scaleType);
                    }
                    view.setImageBitmap(bitmap);
                });
            } catch (IOException ignored) {
            }
        }).start();
    }
}

/*
 * Stand-in for OkGo's GET and POST requests (see OkGo): run off the main thread on OkGo's OkHttpClient,
 * tried again up to the retry count, answered on the main looper.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds an OkHttp request from the URL and params, tries it up to retryCount + 1 times on a new
 * thread, and answers on the main looper with onSuccess or onError, then onFinish.
 */
public class Request<T> {

    /** The last body that each request returned, for REQUEST_FAILED_READ_CACHE. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private final String url;
    private final boolean post;
    private HttpParams params = new HttpParams();
    private CacheMode cacheMode = OkGo.getInstance().cacheMode;

    Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /**
     * This stub ignores the tag, unlike OkGo, which keeps it so that requests can be cancelled by
     * tag.
     */
    public Request<T> tag(Object tag) {
        return this;
    }

    public Request<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public Request<T> cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public void execute(StringCallback callback) {
        okhttp3.Request request = build();
        String cacheKey = request.method() + " " + request.url() + " " + params.urlParamsMap + params.fileParamsMap;
        boolean readCache = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        new Thread(() -> {
            String body = null;
            for (int i = 0; body == null && i <= OkGo.getInstance().retryCount; i++) {
                try (okhttp3.Response response = OkGo.getInstance().okHttpClient.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException ignored) {
                }
            }
            if (readCache && body != null) {
                CACHE.put(cacheKey, body);
            } else if (readCache) {
                body = CACHE.get(cacheKey);
            }
            String result = body;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    callback.onSuccess(new Response<>(result));
                } else {
                    callback.onError(new Response<>(null));
                }
                callback.onFinish();
            });
        }).start();
    }

    private okhttp3.Request build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        RequestBody body = null;
        if (post && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.urlParamsMap.forEach((key, values) -> values.forEach(value -> form.add(key, value)));
            body = form.build();
        } else if (post) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.urlParamsMap.forEach((key, values) -> values.forEach(value -> multipart.addFormDataPart(key, value)));
            for (Map.Entry<String, File> file : params.fileParamsMap.entrySet()) {
                RequestBody content = RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue());
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(), content);
            }
            body = multipart.build();
        } else {
            params.urlParamsMap.forEach((key, values) -> values.forEach(value -> httpUrl.addQueryParameter(key, value)));
        }
        return new okhttp3.Request.Builder().url(httpUrl.build()).method(post ? "POST" : "GET", body).build();
    }
}

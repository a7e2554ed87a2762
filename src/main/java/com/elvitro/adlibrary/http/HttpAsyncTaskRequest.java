/*
 * Sends OkGo GET and POST requests described by an HttpConfig and reports the results to a
 * listener from the OkGo callbacks. Each call builds its parameters through ApiRequestFactory,
 * tags the request with the context, and asks for the cached copy when the request fails. onGet
 * and onPost parse the body with Gson into the config's target class, falling back to a BaseBean
 * status envelope. onWeatherGet and onAdGet hand the raw body string to the listener. In the
 * parsing paths, results are dropped without any callback when the listener is null or the context
 * is a finishing Activity.
 */
package com.elvitro.adlibrary.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步网络请求
 */
public class HttpAsyncTaskRequest {

    /**
     * 默认get异步请求
     */
    public static void onGet(final Context context, final HttpConfig httpConfig, final HttpRequestListener httpRequestListener) {
        // 处于代理环境时不发起请求
        if (isWifiProxy(context)) {
            // Returns without calling the listener, so callers get neither success nor error while
            // a proxy is set.
            return;
        }

        // Runs only when no map was set. It fills defaults from location and district, skipping
        // empty ones, and stores the map in the config so later sends reuse it.
        if (httpConfig.getMapParameter() == null) {
            Map<String, Object> mapParams = new HashMap<>();
            if (!TextUtils.isEmpty(httpConfig.getLocation())) {
                mapParams.put("location", httpConfig.getLocation());
            }

            if (!TextUtils.isEmpty(httpConfig.getDistrict())) {
                mapParams.put("district", httpConfig.getDistrict());
            }
            httpConfig.setMapParameter(mapParams);
        }

        // The tag lets these requests be cancelled by context, and REQUEST_FAILED_READ_CACHE
        // serves the cached copy when the network request fails.
        OkGo.<String>get(httpConfig.getUrl())
                .tag(context)
                .params(getHttpParams(context, httpConfig))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The config's target class decides what Gson builds; see
                        // requestGetSuccess.
                        requestGetSuccess(context, response.body(), httpConfig.getaClass(), httpRequestListener);
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (httpRequestListener != null) {
                            // Every failure OkGo reports becomes the same fixed network-error
                            // message; the response itself is not inspected.
                            httpRequestListener.onError("网络异常，请检查网络设置");
                        }
                    }


                });

    }

    /**
     * 重新封装的异步请求
     */
    public static void onPost(final Context context, final HttpConfig httpConfig, final HttpCallListener httpRequestListener) {
        // Unlike onGet, there is no proxy check, and district is put even when empty or null. A
        // null value is later skipped by ApiRequestFactory.
        if (httpConfig.getMapParameter() == null) {
            Map<String, Object> mapParams = new HashMap<>();
            if (!TextUtils.isEmpty(httpConfig.getLocation())) {
                mapParams.put("location", httpConfig.getLocation());
            }

            mapParams.put("district", httpConfig.getDistrict());
            httpConfig.setMapParameter(mapParams);
        }

        OkGo.<String>post(httpConfig.getUrl())
                .tag(context)
                .params(getHttpParams(context, httpConfig))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A 510 body can reach the listener twice: first through onCallBack, then
                        // through onSuccess or onError. See requestPostSuccess.
                        requestPostSuccess(context, response.body(), httpConfig.getaClass(), httpRequestListener);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (httpRequestListener != null) {
                            httpRequestListener.onError("网络异常，请检查网络设置");
                        }
                    }


                });
    }

    private static HttpParams getHttpParams(Context context, HttpConfig httpConfig) {
        // The context is not used. Parameters come only from the config, so a config with no map
        // sends no parameters, not even the timestamp.
        return ApiRequestFactory.getRequestMapParams(httpConfig);
    }


    public static void onWeatherGet(Context context, HttpConfig httpConfig, final HttpRequestListener httpRequestListener) {

        // Sends the config's parameters as they are, with no default location or district and no
        // proxy check. The raw body string goes to onSuccess without parsing.
        OkGo.<String>get(httpConfig.getUrl())
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(getHttpParams(context, httpConfig))
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (httpRequestListener != null && response != null) {
                            httpRequestListener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (httpRequestListener != null) {
                            httpRequestListener.onError("网络异常，请检查网络设置");
                        }
                    }


                });
    }

    public static void onAdGet(Context context, HttpConfig httpConfig, final HttpRequestListener httpRequestListener) {
        // Same flow as onWeatherGet: the raw body goes to onSuccess and errors produce the fixed
        // message.
        OkGo.<String>get(httpConfig.getUrl())
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(getHttpParams(context, httpConfig))
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (httpRequestListener != null && response != null) {
                            httpRequestListener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (httpRequestListener != null) {
                            httpRequestListener.onError("网络异常，请检查网络设置");
                        }
                    }


                });

    }


    /**
     * 封装get数据请求
     */
    private static void requestGetSuccess(Context context, String json, Class<?> aClass, HttpRequestListener httpRequestListener) {
        Log.e("json",json+"");
        if (httpRequestListener == null) {
            return;
        }

        // A finishing Activity gets no callback at all, so listeners must not wait for one.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }


        if (json != null) {
            try {
                // Tries the config's target class first. Gson returns null for an empty body,
                // which ends in onError.
                Object data = new Gson().fromJson(json, aClass);
                if (data != null) {
                    httpRequestListener.onSuccess(data);
                } else {
                    httpRequestListener.onError("获取数据失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Runs when the body does not fit the target class, reading it as a BaseBean
                    // status envelope. Codes "0" and "510" report the envelope itself as success,
                    // and any other code reports its message as an error. Any failure here,
                    // including a null envelope, gives the generic message.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    if (HttpApiManager.isRequestSuccess(baseBean.getError())) {
                        httpRequestListener.onSuccess(baseBean);
                    } else if (HttpApiManager.isNoLogin(baseBean.getError())) {
                        httpRequestListener.onError(baseBean.getMessage());
                    } else {
                        httpRequestListener.onError(baseBean.getMessage());
                    }
                } catch (Exception e1) {
                    httpRequestListener.onError("获取数据失败");
                }
            }
        } else {
            httpRequestListener.onError("获取数据失败");
        }
    }


    private static void requestPostSuccess(Context context, String json, Class<?> aClass, HttpCallListener httpRequestListener) {
        if (httpRequestListener == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (json != null) {
            try {
                // Checks the envelope first: a "510" code fires onCallBack with its message.
                // Parsing then continues into the target class, so one response can produce two
                // callbacks.
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (baseBean != null && HttpApiManager.isCallBack(baseBean.getError())) {
                    httpRequestListener.onCallBack(baseBean.getMessage());
                }
                Object data = new Gson().fromJson(json, aClass);
                if (data != null) {
                    httpRequestListener.onSuccess(data);
                } else {
                    httpRequestListener.onError("获取数据失败");

                }


            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (json != null) {
                        // Same BaseBean fallback as requestGetSuccess, except that a null envelope
                        // returns silently with no callback.
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (baseBean == null) {
                            return;
                        }
                        if (HttpApiManager.isRequestSuccess(baseBean.getError())) {
                            httpRequestListener.onSuccess(baseBean);
                        } else if (HttpApiManager.isNoLogin(baseBean.getError())) {
                            httpRequestListener.onError(baseBean.getMessage());
                        } else {
                            httpRequestListener.onError(baseBean.getMessage());
                        }
                    }
                } catch (Exception e1) {
                    httpRequestListener.onError("获取数据失败");
                }
            }
        } else {
            httpRequestListener.onError("获取数据失败");

        }

    }


    private static boolean isWifiProxy(final Context context) {
        // From API 14 on, the proxy comes from the http.proxyHost and http.proxyPort system
        // properties. Older releases ask android.net.Proxy.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port counts as -1, while a non-numeric port string throws
            // NumberFormatException out of onGet.
            proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // A proxy counts only when a host is set and the port is not -1.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }
}

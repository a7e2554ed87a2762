/*
 * Stand-in for OkGo's HttpLoggingInterceptor (see com.lzy.okgo.OkGo). NONE, the one print level that this
 * project sets and the only one here, prints nothing: the chain goes on untouched.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE
    }

    public HttpLoggingInterceptor(String tag) {
    }

    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

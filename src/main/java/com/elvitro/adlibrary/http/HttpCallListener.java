/*
 * Adds a callback for the message of a 510 status response.
 */
package com.elvitro.adlibrary.http;

/**
 * 网络请求
 */
public interface HttpCallListener extends HttpRequestListener {

    void onCallBack(String message);

}

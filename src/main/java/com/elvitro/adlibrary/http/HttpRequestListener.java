/*
 * Receives a parsed object or raw body, or an error message.
 */
package com.elvitro.adlibrary.http;

public interface HttpRequestListener {
    void onSuccess(Object json);

    void onError(String message);
}

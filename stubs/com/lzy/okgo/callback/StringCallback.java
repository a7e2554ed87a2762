/*
 * Stand-in for OkGo's StringCallback (see com.lzy.okgo.OkGo). Called on the main looper, onFinish last.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}

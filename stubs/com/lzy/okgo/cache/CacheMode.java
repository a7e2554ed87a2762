/*
 * Stand-in for OkGo's CacheMode (see com.lzy.okgo.OkGo): the one mode this project uses.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Request first; when the request fails, answer with the last body the same request returned. */
    REQUEST_FAILED_READ_CACHE
}

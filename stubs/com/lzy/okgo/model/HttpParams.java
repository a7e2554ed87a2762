/*
 * Stand-in for OkGo's HttpParams (see com.lzy.okgo.OkGo): URL or form params, and files for multipart posts.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps string values, several per key, and one file per key.
 */
public class HttpParams {

    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final Map<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void putUrlParams(String key, List<String> values) {
        urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).addAll(values);
    }
}

/*
 * Turns the parameter map held by an HttpConfig into request parameters. The HttpParams variant is
 * used by every request in HttpAsyncTaskRequest. It stamps the map with a "time" entry and then
 * sorts each value by type: lists become repeated URL parameters, files become file parts, and
 * other non-null values are sent as their toString text.
 */
package com.elvitro.adlibrary.http;

import android.content.Context;
import android.text.TextUtils;

import com.elvitro.adlibrary.DateUtil;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequestFactory {

    /**
     * Returns the config's own map rather than a copy, so edits by the caller change the config.
     * Only a null map yields a fresh empty one. The context is not used.
     */
    public static Map<String, Object> getRequestMapParams(Context context, HttpConfig config) {
        Map<String, Object> mapParams = new HashMap<>();
        if(config.getMapParameter() == null){
            return mapParams;
        }
        return config.getMapParameter();
    }

    public static HttpParams getRequestMapParams(HttpConfig config) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty("")) {
            params.put("token", "");
        }
        if (config.getMapParameter() == null) {
            return params;
        }
        Map<String, Object> mapParams = config.getMapParameter();
        // Writes into the config's map itself, so the timestamp stays in it and is refreshed each
        // time the same config is sent again.
        mapParams.put("time", DateUtil.getSecondTimestamp(new Date()));
        if (!DataUtils.isMapEmpty(mapParams)) {
            if (!(mapParams.keySet() instanceof File)) {
                for (String key : mapParams.keySet()) {
                    if (mapParams.get(key) instanceof List) {
                        params.putUrlParams(key, (List<String>) mapParams.get(key));
                    } else if (mapParams.get(key) instanceof File) {
                        params.put(key, (File) mapParams.get(key));
                    } else if (mapParams.get(key) != null) {
                        params.put(key, mapParams.get(key).toString());
                    }
                }
            } else {

                for (String key : mapParams.keySet()) {
                    params.put(key, (File) mapParams.get(key));
                }
            }
        }
        return params;
    }

}

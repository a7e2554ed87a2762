/*
 * Holds the server status codes and endpoint addresses shared by the request code. Status checks
 * compare against the constants with the constant first, so a null code is simply false. Each
 * endpoint getter appends a fixed path to getApiService().
 */
package com.elvitro.adlibrary.http;

public class HttpApiManager {

    public static final String CLIENT = "app";
    public static final String CID = "sdkdemo";
    public static final String SUCCESS = "0";
    public static final String FAIL = "1";
    public static final String IS_NO_LOGIN = "403";
    public static final String ADD_CITY_FAIL = "506";

    /**
     * 请求失败 回调返回值
     */
    public static final String BACK_DATA_FAIL = "510";

    public static boolean isRequestSuccess(String code) {
        // Treats both "0" and the 510 callback code as success, which is why the BaseBean
        // fallbacks hand a 510 envelope to onSuccess.
        return SUCCESS.equals(code) || isCallBack(code);
    }

    public static boolean isCallBack(String code) {
        // True only for "510". requestPostSuccess uses it to fire onCallBack before normal
        // parsing.
        return BACK_DATA_FAIL.equals(code);
    }

    public static boolean isNoLogin(String code) {
        return IS_NO_LOGIN.equals(code);
    }


    /**
     * An absolute address, not built from getApiService(), so changing the base address does not
     * affect it.
     */
    public static final String AD_MANAGER_API = "http://ad-config.example/json.html";

    /**
     * 天气API接口
     */
    public static final String API_SERVIE_URL = "https://weather-api.example/api/v2/";


    /**
     * 天气界面的数据接口
     */
    public static String getHomeWeatherDataUrl() {
        // Each endpoint getter joins the base address and a fixed path with no query string.
        // Parameters are added through HttpConfig.
        return getApiService() + "weatherapi/getfixedindex";
    }

    /**
     * 空气详情
     */
    public static String getAirDetailsDataUrl() {
        return getApiService() + "weatherapi/getairindex";
    }

    /**
     * 监测站点
     */
    public static String getAirStationDataUrl() {
        return getApiService() + "weatherapi/getairstations";
    }

    /**
     * 空气排名
     */
    public static String getAirRankDataUrl() {
        return getApiService() + "weatherapi/getairrank";
    }

    /**
     * 天气详情
     */
    public static String getWeatherDataUrl() {
        return getApiService() + "weatherapi/getweatherlive";
    }

    /**
     * 生活指数详情
     */
    public static String getContactDataUrl() {
        return getApiService() + "weatherapi/getcontact";
    }

    /**
     * 我的全部城市
     */
    public static String getCityListDataUrl() {
        return getApiService() + "weatherapi/citylist";
    }

    /**
     * 15天天气
     */
    public static String get15DayWeatherDataUrl() {
        return getApiService() + "weatherapi/getweatherfuture";
    }

    /**
     * 降雨情况
     */
    public static String get2HourlyRainsDataUrl() {
        return getApiService() + "weatherapi/getrainfallforecast";
    }



    /**
     * 拼接API网址
     */
    public static String getApiService() {
        // The base address ends in a slash, so every endpoint path is appended without one.
        return API_SERVIE_URL;
    }


    /**
     * CID
     */
    public static final String ARTICLE_CID_URL = "cid=" + CID;


}

/*
 * Carries the settings of one request: the URL, the parameter map, the Gson target class, location
 * and district, plus display and file fields. Instances are filled through setters or through the
 * nested Builder, whose build() copies each builder field into a new HttpConfig.
 * HttpAsyncTaskRequest reads the URL, map and target class, and sets the map itself when it is
 * null.
 */
package com.elvitro.adlibrary.http;

import java.util.Map;

public class HttpConfig {

    private boolean isShowDialog;
    private String url;
    private String showMessage;
    /**
     * Shared by reference with the caller and with ApiRequestFactory, which adds a "time" entry to
     * it on each send.
     */
    private Map<String, Object> mapParameter;
    private String filePath;
    private String fileName;
    private String downloadUrl;
    /**
     * Location and district become default query parameters only when no parameter map is set.
     */
    private String location;
    private String district;
    private String backdata;



    /**
     * 数据类类型
     */
    private Class<?> aClass;

    /**
     * 是否是加密的数据
     */
    private boolean isSign;


    public String getBackdata() {
        return backdata;
    }

    public void setBackdata(String backdata) {
        this.backdata = backdata;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * The Gson target for onGet and onPost bodies. If a body does not fit it, a BaseBean is tried
     * instead.
     */
    public Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getMapParameter() {
        return mapParameter;
    }

    public void setMapParameter(Map<String, Object> mapParameter) {
        this.mapParameter = mapParameter;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    /**
     * Each setter returns the builder for chaining. Fields that are not set keep Java defaults, so
     * the map stays null unless setMapParameter is called.
     */
    public static class Builder {

        private boolean isShowDialog;
        private String url;
        private String showMessage;
        private String filePath;
        private String fileName;
        private String downloadUrl;
        private String location;
        private String district;
        private String backdata;

        public Builder setBackdata(String backdata) {
            this.backdata = backdata;
            return this;
        }

        public Builder setDistrict(String district) {
            this.district = district;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setSign(boolean sign) {
            isSign = sign;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setaClass(Class<?> aClass) {
            this.aClass = aClass;
            return this;
        }

        private Map<String, Object> mapParameter;
        private Class<?> aClass;

        private boolean isSign;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMapParameter(Map<String, Object> mapParameter) {
            // Writes the appid and appsecret entries into the caller's own map before keeping it.
            // A null map therefore throws NullPointerException, and an unmodifiable map throws as
            // well. Calling this again with a new map replaces the old one.
            mapParameter.put("appid","YOUR_APP_ID");
            mapParameter.put("appsecret","YOUR_APP_SECRET");
            this.mapParameter = mapParameter;
            return this;
        }

        public Builder setShowDialog(boolean showDialog) {
            isShowDialog = showDialog;
            return this;
        }

        public Builder setShowMessage(String showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public HttpConfig build() {
            HttpConfig httpConfig = new HttpConfig();
            // Hands over the map by reference, so the caller, the builder and the config share one
            // object. Building twice gives two configs sharing that same map.
            httpConfig.setMapParameter(mapParameter);
            httpConfig.setUrl(url);
            httpConfig.setShowDialog(isShowDialog);
            httpConfig.setShowMessage(showMessage);
            httpConfig.setaClass(aClass);
            httpConfig.setFilePath(filePath);
            httpConfig.setDownloadUrl(downloadUrl);
            httpConfig.setSign(isSign);
            httpConfig.setFileName(fileName);
            httpConfig.setLocation(location);
            httpConfig.setDistrict(district);
            httpConfig.setBackdata(backdata);
            return httpConfig;
        }
    }
}

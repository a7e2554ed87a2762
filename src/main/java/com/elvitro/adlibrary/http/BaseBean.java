/*
 * Holds the error code and message common to response bodies; with no setters, only reflection,
 * such as JSON parsing, fills them.
 */
package com.elvitro.adlibrary.http;

/**
 * 接口返回的公共字段
 */
public class BaseBean {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}

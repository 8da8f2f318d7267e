/*
 * Holds three media type strings for the Content-Type header; toString yields the raw value, such
 * as application/json, rather than the constant name.
 */
package com.qcloud.cos.http;

/**
 * HTTP的Content-Type头部的可选值
 */
public enum HttpContentType {
    /**
     * HTTP的Content-Type,表Json格式数据
     */
    APPLICATION_JSON("application/json"),
    MULTIPART_FORM_DATA("multipart/form-data"),
    IMAGE_TYPE("image/jpeg");

    /**
     * 数据类型
     */
    private String contentType;

    /**
     * 构造函数
     *
     * @param contentType 数据类型
     */
    HttpContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return contentType;
    }
}

/*
 * Defines four negative integer codes that classify a failure as a parameter, network, server or
 * unknown error.
 */
package com.qcloud.cos;

public class ErrorCode {
    /**
     * 参数错误
     */
    public static final int PARAMS_ERROR = -1;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = -2;

    /**
     * 服务端错误
     */
    public static final int SERVER_ERROR = -3;

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = -4;
}

package com.zenviren.bestpay.rest;

/**
 * Constants carry no numeric code, and ordinal() does not match HTTP status codes.
 */
public enum HttpStatus {

    /*
     *成功
     * */
    OK,//服务请求成功
    CREATED,//关于一个或更多资源是创建，而且最新创建资源的 URI 会包含在返回的 LOCATION 头部中
    ACCEPTED,//服务请求已接受，但尚未执行。请求可能或可能不依据上述服务返回值为是否最终成功的判断依据。
    NO_CONTENT,//服务器成功处理了请求，但不需要返回任何实体内容，并且希望返回更新了的元信息。
    SEE_OTHER,//响应包含引用不同于请求 URI 的另一 URI 的服务实现。
    /*
     * 客户端问题
     * */
    BAD_REQUEST,//不正确的语法
    FORBIDDEN,//实现了请求服务，但拒绝执行它
    NOT_FOUND,
    /*
     * 服务器错误
     * */
    INTERNAL_SERVER_ERROR//当前请求不支持服务器且不能适当地满足
}

/*
 * String constants for Alipay: notification reply words, two gateway addresses, the success
 * response code, and a verify URL ending in '&' for appended parameters.
 */
package com.zenviren.bestpay.constants;

public interface AlipayConstants {

    // 成功
    String SUCCESS = "success";

    // 失败
    String FAIL = "fail";

    //支付宝网关
    String ALIPAY_GATEWAY_NEW = "https://mapi.alipay.com/gateway.do";
    String ALIPAY_GATEWAY_OPEN = "https://openapi.alipay.com/gateway.do";


    //订单响应码
    String RESPONSE_CODE_SUCCESS = "10000";

    // 支付宝消息验证地址
    String ALIPAY_VERIFY_URL = "https://mapi.alipay.com/gateway.do?service=notify_verify&";
}

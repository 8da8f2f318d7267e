/*
 * Reply status word and base gateway address for WeChat Pay requests.
 */
package com.zenviren.bestpay.constants;

public interface WxPayConstants {

    // 成功
    String SUCCESS = "SUCCESS";

    // 微信支付网关
    String WXPAY_GATEWAY = "https://api.mch.weixin.qq.com";
}

package com.zenviren.wechat.po

import com.zenviren.wechat.enums.ReturnCode

/**
 * 微信支付接口应答：公共的通信/业务结果字段，data 为该接口的其余字段
 */
data class ResultResp<T>(
        var returnCode: ReturnCode? = null,
        var returnMsg: String? = null,
        var resultCode: ReturnCode? = null,
        var errCode: String? = null,
        var errCodeDes: String? = null,
        var data: T? = null
)

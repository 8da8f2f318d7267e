/*
 * Holds the merchant appid, mch_id and key. Because appid and mch_id carry @SignParam, only they
 * join the signed parameters when this object is passed to signing. The key is read separately and
 * appended before hashing.
 */
package com.zenviren.wechat.po

import com.zenviren.wechat.annotation.FieldAs
import com.zenviren.wechat.annotation.SignParam

/**
 * 微信支付商户配置。类中有 @SignParam 字段时只有这些字段参与签名，key 只用于计算签名、不会发送。
 */
data class WeChatConfig(
        @SignParam
        @FieldAs("appid")
        var appId: String? = null,
        @SignParam
        var mchId: String? = null,
        var key: String? = null
) {
    /**
     * Leaves the key out, so printing the config does not show it.
     */
    override fun toString() = "WeChatConfig(appId=$appId, mchId=$mchId)"

    /**
     * 签名结果
     * @property sign 签名
     * @property param 参与签名的参数（已排序），含 sign
     */
    data class SignValue(var sign: String, var param: Map<String, String>)
}

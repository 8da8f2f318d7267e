package com.zenviren.wechat

import com.zenviren.wechat.po.Callback
import com.zenviren.wechat.po.ResultResp
import com.zenviren.wechat.po.UnifiedOrder
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

/**
 * configSer is a var, so the configuration service can be replaced after construction.
 * paySuccessCallback takes the caller's post-payment logic as a lambda returning Boolean and gives
 * back a Callback.
 */
interface WeChatPaySer {
    /**
     * 配置相关serviceImpl
     */
    var configSer: WeChatConfigSer

    /**
     * 统一下单
     * @param po UnifiedOrder<D> 支付参数
     * @return ResultResp<UnifiedOrder.Resp> ResultResp
     */
    fun <D : Any?> unifiedOrder(po: UnifiedOrder<D>): ResultResp<UnifiedOrder.Resp>

    /**
     * 微信扫码支付二维码生成
     */
    fun <D : Any?> unifiedOrderScanCode(po: UnifiedOrder<D>): String

    /**
     * 支付回调
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param body 支付成功后操作逻辑
     */
    fun paySuccessCallback(request: HttpServletRequest, response: HttpServletResponse, body: () -> Boolean): Callback

}

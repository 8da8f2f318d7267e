/*
 * Hands each pay operation to the injected WeChatConfigSer; configSer is optional for injection
 * yet lateinit, so without that bean every method fails when it first reads it.
 */
package com.zenviren.wechat.impl

import com.zenviren.wechat.WeChatConfigSer
import com.zenviren.wechat.WeChatPaySer
import com.zenviren.wechat.po.Callback
import com.zenviren.wechat.po.ResultResp
import com.zenviren.wechat.po.UnifiedOrder
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class WeChatPaySerImpl: WeChatPaySer {

    //注入实现的微信配置
    @Autowired(required = false)
    override lateinit var configSer: WeChatConfigSer

    override fun <D> unifiedOrder(po: UnifiedOrder<D>): ResultResp<UnifiedOrder.Resp> {
        // Order and config go in as two vararg items, order first, to build the signed parameters.
        val param = configSer.signParam(param = *arrayOf(po, configSer.config))
        return configSer.requestXml("/unifiedorder", param, type = UnifiedOrder.Resp::class.java)
    }

    override fun paySuccessCallback(request: HttpServletRequest, response: HttpServletResponse, body: () -> Boolean): Callback = configSer.callbackAnalysis(request,response,body)

    /**
     * A null codeUrl raises NullPointerException instead of returning null.
     */
    override fun <D> unifiedOrderScanCode(po: UnifiedOrder<D>): String = configSer.getResult(unifiedOrder(po)).codeUrl ?: throw NullPointerException("返回地址为空")


}

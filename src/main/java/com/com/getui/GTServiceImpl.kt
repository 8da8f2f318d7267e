/*
 * Sends Apple push messages through the gexin SDK and turns any failure into FailException.
 * APNSPush builds the payload, then wraps the send in run, which catches RequestException and
 * passes the result to judgeReqSuccess.
 */
package com.com.getui

import com.gexin.rp.sdk.base.IPushResult
import com.gexin.rp.sdk.base.impl.SingleMessage
import com.gexin.rp.sdk.base.payload.APNPayload
import com.gexin.rp.sdk.exceptions.RequestException
import com.gexin.rp.sdk.template.APNTemplate
import com.selderen.core.json.FailException
import com.selderen.utils.log

open class GTServiceImpl(gTConfig: GTConfig) : GTService {

    override var gTConfig: GTConfig = gTConfig

    override fun run(body: () -> IPushResult): IPushResult {

        val result = try {
            body()
        } catch (e: RequestException) {
            log.error(e.message, e)
            throw FailException("消息推送失败")
        }
        // A call that returns without throwing can still fail; only a response whose "result"
        // equals "ok" passes.
        judgeReqSuccess(result)

        return result
    }

    override fun judgeReqSuccess(result: IPushResult) {
        if (result.response == null || result.response.get("result") != "ok") {

            log.error("${result.response}")

            throw FailException("消息推送失败")
        }
    }

    override fun APNSPush(title: String, content: String, token: String, payload: String) {
        val template = APNTemplate()
        //APN高级推送
        val apnPayLoad = APNPayload()
        val alertMsg = APNPayload.DictionaryAlertMsg()
        alertMsg.body = content
        alertMsg.title = title
        apnPayLoad.alertMsg = alertMsg
        // contentAvailable set to 1 marks the notification as content-available to the app.
        apnPayLoad.contentAvailable = 1
        // The caller's payload string travels as a custom "payload" key next to the alert.
        apnPayLoad.addCustomMsg("payload", payload)
        template.setAPNInfo(apnPayLoad)

        val singleMessage = SingleMessage().apply {
            data = template
        }

        run {
            push.pushAPNMessageToSingle(gTConfig.appId, token, singleMessage)
        }
    }


}

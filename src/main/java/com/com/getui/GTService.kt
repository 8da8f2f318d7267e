/*
 * Declares a Getui push service whose defaults derive the server address and an authenticated
 * client from the shared gTConfig.
 */
package com.com.getui

import com.gexin.rp.sdk.base.IPushResult
import com.gexin.rp.sdk.http.IGtPush

/**
 * 个推推送服务。apiHost 默认取自 gTConfig，push 每次按 apiHost/appKey/masterSecret 新建客户端。
 */
interface GTService {
    var gTConfig: GTConfig

    /**
     * Overriding apiHost redirects push, which reads this property rather than gTConfig.
     */
    val apiHost: String get() = gTConfig.apiHost

    val push: IGtPush get() = IGtPush(apiHost, gTConfig.appKey, gTConfig.masterSecret)

    fun run(body: () -> IPushResult): IPushResult

    fun judgeReqSuccess(result: IPushResult)

    fun APNSPush(title: String, content: String, token: String, payload: String)
}

/*
 * Turns an unsuccessful Taobao IM response into an unchecked FailException carrying the response
 * msg.
 */
package com.selderen.module.common.bottom.im.taobao

import com.selderen.core.json.FailException
import com.taobao.api.TaobaoResponse

/** 校验 IM 接口返回, 失败时抛出 FailException */
fun TaobaoResponse.loadSuccess() {
    if (!isSuccess) throw FailException("IM 请求失败: $msg")
}

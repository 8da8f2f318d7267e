/*
 * Chat message kinds, each with a label and default push-notification text.
 */
package com.zenviren.entity.enums

import com.selderen.utils.getBlank

enum class ChatMsgType(val explain:String,val pushValue:String) {

    IMG("图片","发送了一张图片"),
    TEXT("文字","发送了一段消息"),
    AU("语音","发送了一段语音");


    /**
     * For TEXT with a non-null msg, msg replaces the default push text; unless name.getBlank()
     * holds, "name: " is prefixed, e.g. TEXT, "x", "hi" gives "x: hi".
     */
    fun parsePushValue(name:String?,msg:String?):String{
        var v = this.pushValue
        if (null!=msg&&this==TEXT)v=msg
        if (!name.getBlank())v = "$name: $v"

        return v
    }
}

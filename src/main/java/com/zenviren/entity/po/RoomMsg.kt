/*
 * Holds a client room message; checkType overwrites the push content with the type's pushValue for
 * image, audio or untyped content-less messages, prefixing "name: " when a name is given.
 */
package com.zenviren.entity.po

import com.zenviren.entity.Push
import com.zenviren.entity.enums.ChatMsgType
import com.selderen.utils.log

/**
 * 房间即时消息SingleBean(客户端)
 *
 */
data class RoomMsg(var type: ChatMsgType? = null,
                   var push: Push<String>? = null) {
    /**
     * 检测消息类型
     */
    fun checkType(name: String? = null) {
        /**
         * 解析处理消息
         */
        fun parse(type: ChatMsgType) {
            push!!.content = type.pushValue
            if (name != null) push!!.content = "$name: ${push!!.content}"
        }
        // A null type becomes TEXT, and content is only replaced when it is null; push must be
        // non-null or this throws.
        if (type == null) {
            type = ChatMsgType.TEXT
            if (push!!.content == null) {
                parse(ChatMsgType.TEXT)
            }
        } else {
            when (type) {
                ChatMsgType.IMG -> parse(ChatMsgType.IMG)
                ChatMsgType.AU -> parse(ChatMsgType.AU)
                else -> log.info("其他消息类型")
            }
        }
    }
}

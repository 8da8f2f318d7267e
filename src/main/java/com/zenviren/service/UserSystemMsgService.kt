/*
 * System-message service over UserSystemMsgMapper. It inserts messages and delivers them by
 * pass-through or push to one or many users, checks whether a user has unread messages, and fills
 * read state into lists.
 */
package com.zenviren.service

import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.enums.PushSource
import com.zenviren.mapper.UserSystemMsgMapper

/**
 * insertByPush(po) resolves to the single-parameter overload, because Kotlin prefers a candidate
 * that needs no default arguments. Reaching the PushSource overload requires passing source, even
 * as null.
 */
interface UserSystemMsgService : UserSystemMsgMapper{
    /**
     * 系统消息插入并发送透传
     */
    fun insertTransparent(po: UserSystemMsg)

    /**
     * 消息插入并推送
     */
    fun insertByPush(po: UserSystemMsg)

    /**
     * 消息插入并推送(透传至单个用户)
     */
    fun insertByPush(po: UserSystemMsg, source: PushSource? = null)

    /**
     * 消息插入并推送(透传至多个用户)
     */
    fun insertByPushUsers(uid:List<Long>, po: UserSystemMsg,pushSource:PushSource? = null,tr:Any? = null)

    /**
     * 检测是否有未读系统消息
     * true 有未读 false 无未读
     */
    fun userSysMsgUnreadHas(userId: Long): Boolean

    /**
     * 根据获取已读未读信息
     */
    fun setReadInfo(list:List<UserSystemMsg>):Unit

}

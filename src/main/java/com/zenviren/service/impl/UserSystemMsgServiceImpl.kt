/*
 * Spring service that stores UserSystemMsg rows and sends matching pushes. Each insert method
 * marks the message unread, inserts it, and then hands a Push to PushService. The push goes to
 * everyone when userId is null, to one user otherwise, or to a given user list. Read records and
 * unread counts come from the read service and from the mapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.Push
import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.enums.MsgType
import com.zenviren.entity.enums.PushSource
import com.zenviren.mapper.UserSystemMsgMapper
import com.zenviren.service.PushService
import com.zenviren.service.UserSystemMsgReadService
import com.zenviren.service.UserSystemMsgService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.selderen.module.common.bottom.toId
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Transactional

@Service
open class UserSystemMsgServiceImpl @Autowired constructor(var m: UserSystemMsgMapper) : BaseServiceImpl<UserSystemMsg>(m), UserSystemMsgService {
    @Autowired
    lateinit var pushSer: PushService
    @Autowired
    lateinit var userSystemMsgReadSer: UserSystemMsgReadService

    /**
     * Delegates with a null source, which insertByPush turns into PushSource.SYSTEM_NOTICE.
     */
    override fun insertByPush(po: UserSystemMsg) {
        insertByPush(po, null)
    }

    /**
     * Attaches the session user's read record to the message whose id equals its msgId. Messages
     * without a record keep their current read value. Empty input or no session user returns early,
     * avoiding a query with an empty IN list.
     */
    override fun setReadInfo(list: List<UserSystemMsg>) {
        if (list.isEmpty()) {
            return
        }
        val ex = userSystemMsgReadSer.example
        ex.createCriteria().andIn("msgId", list.toId()).andEqualTo("userId", userId ?: return)
        // Nested scan: each read record stops at the first message with its msgId, so the cost
        // grows as records times messages, and a duplicated message id gets only its first entry
        // filled.
        userSystemMsgReadSer.selectByExample(ex).forEach {
            it.run {
                for (msg in list) {
                    if (msg.id == this.msgId) {
                        msg.read = this
                        break
                    }
                }
            }
        }
    }

    override fun userSysMsgUnread(userId: Long): Int =
            m.userSysMsgUnread(userId)

    override fun userSysMsgUnreadHas(userId: Long): Boolean =
            userSysMsgUnread(userId) > 0

    /**
     * 消息自带推送时使用该推送（缺省字段取消息内容），否则按 insertByPush 处理
     */
    override fun insertTransparent(po: UserSystemMsg) {
        if (po.push == null) {
            insertByPush(po)
        } else {
            po.msgRead = false//标记为未读
            insert(po)
            // Fills only the push's null fields from the message; fields already set are kept, so
            // a preset title wins over po.title.
            po.push!!.run {
                source = if (source == null) PushSource.SYSTEM_NOTICE else source //可空
                title = if (title == null) po.title else title!! //可空
                content = if (content == null) po.content else content //可空
                if (po.userId == null) {
                    pushSer.pushUserAll(this)
                } else {
                    pushSer.pushUser(po.userId!!, this)
                }
            }
        }
    }

    /**
     * Through the Spring proxy the insert and the push run in one transaction, so a runtime
     * exception from PushService rolls back the inserted row.
     */
    @Transactional
    override fun insertByPush(po: UserSystemMsg, source: PushSource?) {
        po.msgRead = false//标记为未读
        val push = Push(source ?: PushSource.SYSTEM_NOTICE, po.title, po, po.content)
        po.type = if (po.userId == null) {
            MsgType.SYSTEM
        } else {
            MsgType.USER
        }
        insert(po)
        if (po.userId == null) {
            pushSer.pushUserAll(push)
        } else {
            pushSer.pushUser(po.userId!!, push)
        }
    }

    override fun insertByPushUsers(uid: List<Long>, po: UserSystemMsg, pushSource: PushSource?, tr: Any?) {
        po.msgRead = false//标记为未读
        // msgRead is set first, so every copy inherits false; each user gets its own row with its
        // userId and type USER, while po itself is never inserted.
        uid.forEach {
            insert(po.copy(userId = it, type = MsgType.USER))
        }
        // Because po is never inserted here, po.id is only what the caller set; tr replaces it
        // when given.
        val push = Push(pushSource ?: PushSource.SYSTEM_NOTICE, po.title, tr ?: po.id, po.content)
        pushSer.pushUsers(uid, push)
    }


}

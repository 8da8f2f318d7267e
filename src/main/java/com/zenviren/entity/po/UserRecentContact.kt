/*
 * Pairs sender-info users with receiver UIDs whose unread data is deleted; none by default.
 */
package com.zenviren.entity.po

import com.zenviren.entity.User

data class UserRecentContact(
        /**
         *  包含发送者信息TArray对象
         */
        val users: List<User>,
        /**
         * 删除未读消息数据所属接收者UID
         */
        val delUID: Array<Long> = emptyArray())

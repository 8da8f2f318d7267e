/*
 * NoticeComment service over its mapper. It fills users into comment lists, optionally relative to
 * a viewer userId, and updates a comment's praise sum by a number.
 */
package com.zenviren.service

import com.zenviren.entity.NoticeComment
import com.zenviren.mapper.NoticeCommentMapper

interface NoticeCommentService : NoticeCommentMapper {
    fun fillUser(noticeComments: List<NoticeComment>, userId: Long? = null): List<NoticeComment>

    fun updatePraiseSum(id: Long, number: Int): Boolean
}

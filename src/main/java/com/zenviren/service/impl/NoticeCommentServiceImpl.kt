/*
 * Stores and decorates notice comments. Both insert paths run `insertInit`, then default the
 * status to AUDIT before the base insert. `fillUser` enriches a list of comments in stages: it
 * batch-loads the authors, copies each author's grade from user info, flags comments the viewing
 * user has praised, and attaches each parent comment with its own author. `updatePraiseSum`
 * changes a comment's counter under a row lock and never lets it go below zero.
 */
package com.zenviren.service.impl

import com.zenviren.entity.NoticeComment
import com.zenviren.entity.enums.CommentStatus
import com.zenviren.mapper.NoticeCommentMapper
import com.zenviren.service.NoticeCommentPraiseService
import com.zenviren.service.NoticeCommentService
import com.zenviren.service.SensitiveWordsService
import com.zenviren.service.UserInfoService
import com.zenviren.service.UserService
import com.selderen.core.json.ParameterException
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.selderen.utils.blank
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Transactional
import tk.mybatis.mapper.entity.Example

/**
 * 广播评论
 */
@Service
class NoticeCommentServiceImpl @Autowired
constructor(mapper: NoticeCommentMapper) : BaseServiceImpl<NoticeComment>(mapper), NoticeCommentService {

    @Autowired lateinit var userService: UserService
    @Autowired lateinit var userInfoService: UserInfoService
    @Autowired lateinit var noticeCommentPraiseService: NoticeCommentPraiseService
    @Autowired lateinit var sensitiveWordsService: SensitiveWordsService

    // Content that is not blank is replaced by the output of sensitiveWordsService.ft before
    // saving. Blank content is stored as given. A missing praise count starts at 0.
    private fun insertInit(record: NoticeComment) {
        val content = record.content
        if (!content.blank) {
            record.content = sensitiveWordsService.ft(content)
        }
        if (record.praiseSum == null) record.praiseSum = 0
    }

    override fun insert(record: NoticeComment): Int {
        insertInit(record)
        // Runs after `insertInit`, so a status the caller set is kept and only a null one becomes
        // AUDIT.
        if(record.status == null) {
            record.status = CommentStatus.AUDIT
        }
        return super.insert(record)
    }

    override fun insertSelective(record: NoticeComment): Int {
        insertInit(record)
        if (record.status == null) {
            record.status = CommentStatus.AUDIT
        }
        return super.insertSelective(record)
    }

    // Every criteria query on this service starts from an Example bound to `NoticeComment`.
    override fun getExample(): Example {
        return Example(NoticeComment::class.java)
    }

    /**
     * 获取评论信息
     */
    override fun fillUser(noticeComments: List<NoticeComment>, userId: Long?): List<NoticeComment> {
        // An empty input returns at once, so none of the batch queries below run with empty id
        // lists.
        if (noticeComments.isEmpty()) return noticeComments
        var ids: MutableList<Long> = ArrayList()
        var commentIds = ArrayList<Long?>()
        noticeComments.forEach({
            ids.add(it.userId)
            commentIds.add(it.id)
        })
        // One batch lookup covers all authors, even when one user wrote several of the comments.
        val us = userService.selectsByIds(ids)
        val userIds = us.map { it.id }
        val example = userInfoService.getExample()
        example.createCriteria()
                .andIn("userId", userIds)
        // The user-info query is skipped when no users were found, so it never runs with an empty
        // IN list.
        val userInfos = if (userIds.isEmpty()) emptyList() else userInfoService.selectByExample(example)

        // For each user, the first matching user-info row supplies the grade.
        us.forEach({ uk ->
            for (o2 in userInfos) {
                if (o2.userId == uk.id) {
                    uk.grade = o2.grade
                    break
                }
            }
        })

        // A comment whose author was not loaded keeps its `user` unset.
        noticeComments.forEach({ u ->
            for (o in us) {
                if (o.id == u.userId) {
                    u.user = o
                    break
                }
            }
        })
        // Praise flags are computed only for a known viewer. A comment gets `isno = true` when at
        // least one praise row matches both its id and `userId`; otherwise the field is left
        // untouched.
        if(userId != null ) {
            val example3 = noticeCommentPraiseService.getExample()
            example3.createCriteria().andIn("commentId", commentIds)
            val noticeCommentPraises = noticeCommentPraiseService.selectByExample(example3)
            noticeComments.forEach { comment ->
                val matched = noticeCommentPraises.filter {
                    it.commentId == comment.id && it.userId == userId }
                matched.forEach {
                    comment.isno = true
                }
            }
        }
        // 二级评论信息
        ids = noticeComments.mapNotNull {
            it.parentId
        }.toMutableList()
        if(ids.isNotEmpty()) {
            val list = selectsByIds(ids)

            // The parents' author ids feed a second batch user lookup.
            ids = list.mapTo(ArrayList<Long>()) { it.userId }
            val users = userService.selectsByIds(ids)
            list.forEach { p ->
                var f = false
                for (u in users) {
                    if(u.id == p.userId) {
                        f = true
                        p.user = u
                        break
                    }
                }
                // When the batch did not return a parent's author, that author is fetched by
                // primary key on its own.
                if(!f) {
                    val user = userService.selectByPrimaryKey(p.userId)
                    p.user = user
                    // 加入集合
                    us.add(user)
                }
            }
            //父类信息放入各自的集合
            noticeComments.forEach { v ->
                for (p in list) {
                    // The first parent whose id matches is attached; a comment whose parent was
                    // not loaded keeps `parent` unset.
                    if(p.id == v.parentId) {
                        v.parent = p
                        break
                    }
                }
            }
        }
        return noticeComments
    }

    /**
     * 更新点赞数
     */
    @Transactional
    override fun updatePraiseSum(id : Long, number : Int) : Boolean{
        // A missing comment throws ParameterException. Otherwise only id and praiseSum are
        // written, with the row locked until commit so praises at the same time add up.
        val comment = selectByPrimaryKeyForUpdate(id)
        if(comment != null) {
            val update = NoticeComment()
            update.id = id
            // Example: if the stored count is 3, a number of -5 gives 0, -2 gives 1 and 4 gives 7.
            // A null stored count fails on `!!`.
            if(number <= 0) {
                if(comment.praiseSum!! + number <= 0) {
                    update.praiseSum = 0
                } else {
                    update.praiseSum = comment.praiseSum!! + number
                }
            } else {
                update.praiseSum = comment.praiseSum!! + number
            }
            // Returns false when the selective update changed no row.
            val i = updateByPrimaryKeySelective(update)
            if(i > 0) {
                return true
            }
        } else {
            throw ParameterException("不存在的评论")
        }
        return false
    }

}

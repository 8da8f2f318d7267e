/*
 * Square post entity with author, title and stored counters for collections, shares and flowers,
 * plus a top flag.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 广场动态 (praise 为收藏数, top 为置顶标记) */
data class Piazza(var userId: Long? = null,
                  var title: String? = null,
                  var praise: Int? = null,
                  var shareSum: Int? = null,
                  var giveSum: Int? = null,
                  var top: Boolean? = null) : Base() {
    /** 非列: 自定义 SQL 的参数, 值同 id */
    @Transient
    var piazzaId: Long? = null
    /** 以下非列: 发布者、评论列表、评论数 */
    @Transient
    var user: User? = null
    /**
     * Typed as VideoComment, so comments on a post use the video comment model.
     */
    @Transient
    var comments: List<VideoComment>? = null
    @Transient
    var commentNum: Int? = null
}

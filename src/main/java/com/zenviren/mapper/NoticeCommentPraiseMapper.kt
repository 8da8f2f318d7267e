/*
 * Declares the NoticeCommentPraise mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.NoticeCommentPraise
import com.selderen.module.common.mybatis.mapper.Mapper

interface NoticeCommentPraiseMapper: Mapper<NoticeCommentPraise>

/*
 * Declares the NoticeComment mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.NoticeComment
import com.selderen.module.common.mybatis.mapper.Mapper

interface NoticeCommentMapper : Mapper<NoticeComment>

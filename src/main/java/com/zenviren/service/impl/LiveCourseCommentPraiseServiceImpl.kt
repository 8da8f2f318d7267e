package com.zenviren.service.impl

import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.zenviren.entity.LiveCourseCommentPraise
import com.zenviren.mapper.LiveCourseCommentPraiseMapper
import com.zenviren.service.LiveCourseCommentPraiseService
import org.springframework.stereotype.Service

/**
 * 课程评论点赞记录: 只有基础的增删改查
 */
@Service
class LiveCourseCommentPraiseServiceImpl(mapper: LiveCourseCommentPraiseMapper)
    : BaseServiceImpl<LiveCourseCommentPraise>(mapper), LiveCourseCommentPraiseService

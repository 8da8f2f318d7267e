/*
 * Spring service for NoticeCommentPraise records; all behavior comes from BaseServiceImpl, which
 * receives the injected mapper, and unlike the sibling services the mapper is not kept as a
 * property.
 */
package com.zenviren.service.impl

import com.zenviren.entity.NoticeCommentPraise
import com.zenviren.mapper.NoticeCommentPraiseMapper
import com.zenviren.service.NoticeCommentPraiseService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class NoticeCommentPraiseServiceImpl @Autowired constructor(mapper: NoticeCommentPraiseMapper)
    :BaseServiceImpl<NoticeCommentPraise>(mapper), NoticeCommentPraiseService {
}

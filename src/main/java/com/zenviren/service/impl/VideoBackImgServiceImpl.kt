/*
 * Spring service for VideoBackImg records with no members of its own; every operation is inherited
 * from BaseServiceImpl using the injected VideoBackImgMapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.VideoBackImg
import com.zenviren.mapper.VideoBackImgMapper
import com.zenviren.service.VideoBackImgService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class VideoBackImgServiceImpl
@Autowired constructor(mapper: VideoBackImgMapper) :
        BaseServiceImpl<VideoBackImg>(mapper), VideoBackImgService

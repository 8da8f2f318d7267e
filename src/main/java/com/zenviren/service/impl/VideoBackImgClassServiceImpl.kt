/*
 * Spring service for VideoBackImgClass records with no members of its own; the open class gets all
 * its operations from BaseServiceImpl, built with the injected VideoBackImgClassMapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.VideoBackImgClass
import com.zenviren.mapper.VideoBackImgClassMapper
import com.zenviren.service.VideoBackImgClassService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class VideoBackImgClassServiceImpl
@Autowired constructor(mapper: VideoBackImgClassMapper) :
        BaseServiceImpl<VideoBackImgClass>(mapper), VideoBackImgClassService

/*
 * Spring service for Activity records whose behavior all comes from BaseServiceImpl, built with
 * the injected ActivityMapper, also kept as property m.
 */
package com.zenviren.service.impl

import com.zenviren.entity.Activity
import com.zenviren.mapper.ActivityMapper
import com.zenviren.service.ActivityService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class ActivityServiceImpl @Autowired constructor(internal var m: ActivityMapper) : BaseServiceImpl<Activity>(m), ActivityService{

}

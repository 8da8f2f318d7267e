/*
 * Spring service for UnversityCourse records that gets its behaviour from BaseServiceImpl over the
 * injected UnversityCourseMapper; insertSelective passes the record unchanged to the base
 * implementation.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UnversityCourse
import com.zenviren.mapper.UnversityCourseMapper
import com.zenviren.service.UnversityCourseService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UnversityCourseServiceImpl @Autowired
constructor(internal var m: UnversityCourseMapper) : BaseServiceImpl<UnversityCourse>(m), UnversityCourseService {
    override fun insertSelective(record: UnversityCourse?): Int {
        return super.insertSelective(record)
    }



}

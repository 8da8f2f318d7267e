/*
 * Spring service for ActivitySign records that adds nothing of its own: the injected mapper goes
 * to BaseServiceImpl and is also kept as the internal property m.
 */
package com.zenviren.service.impl

import com.zenviren.entity.ActivitySign
import com.zenviren.mapper.ActivitySignMapper
import com.zenviren.service.ActivitySignService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class ActivitySignServiceImpl @Autowired constructor(internal var m: ActivitySignMapper) : BaseServiceImpl<ActivitySign>(m), ActivitySignService {

}

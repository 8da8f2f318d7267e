package com.zenviren.service.impl

import com.zenviren.entity.Unversity
import com.zenviren.mapper.UnversityMapper
import com.zenviren.service.UnversityService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UnversityServiceImpl @Autowired constructor(internal var m: UnversityMapper) : BaseServiceImpl<Unversity>(m), UnversityService {
    override fun insertSelective(record: Unversity?): Int {
        return super.insertSelective(record)
    }
}

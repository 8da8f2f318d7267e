/*
 * Spring service for UserPosition records with no members of its own; all behavior comes from
 * BaseServiceImpl, built with the injected UserPositionMapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UserPosition
import com.zenviren.mapper.UserPositionMapper
import com.zenviren.service.UserPositionService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class UserPositionServiceImpl @Autowired constructor(mapper: UserPositionMapper) : BaseServiceImpl<UserPosition>(mapper), UserPositionService

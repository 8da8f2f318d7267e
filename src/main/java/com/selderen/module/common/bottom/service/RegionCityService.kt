package com.selderen.module.common.bottom.service

import com.selderen.module.common.bottom.entity.RegionCity
import com.selderen.module.common.bottom.mapper.RegionCityMapper
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.stereotype.Service

/** 地区城市服务 */
@Service
class RegionCityService(mapper: RegionCityMapper) : BaseServiceImpl<RegionCity>(mapper)

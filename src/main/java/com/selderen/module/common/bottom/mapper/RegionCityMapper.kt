/*
 * RegionCity mapper; every query comes from the generic project Mapper.
 */
package com.selderen.module.common.bottom.mapper

import com.selderen.module.common.bottom.entity.RegionCity
import com.selderen.module.common.mybatis.mapper.Mapper

interface RegionCityMapper : Mapper<RegionCity>

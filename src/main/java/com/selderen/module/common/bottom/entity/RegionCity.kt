package com.selderen.module.common.bottom.entity

/** 地区城市: 编码与名称 */
data class RegionCity(var code: Long? = null, var name: String? = null) : Base()

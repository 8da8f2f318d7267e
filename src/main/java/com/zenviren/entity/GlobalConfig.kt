package com.zenviren.entity

import com.zenviren.entity.enums.ConfigOpt
import com.selderen.module.common.bottom.entity.Base

/** 全局参数: 每个 ConfigOpt 一行, value 为文本或 JSON */
data class GlobalConfig(var opt: ConfigOpt? = null,
                        var value: String? = null) : Base()

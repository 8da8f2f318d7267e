package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 敏感词 */
data class SensitiveWords(var word: String? = null) : Base()

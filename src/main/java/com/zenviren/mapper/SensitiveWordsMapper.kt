/*
 * Declares the SensitiveWords mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.SensitiveWords
import com.selderen.module.common.mybatis.mapper.Mapper

interface SensitiveWordsMapper: Mapper<SensitiveWords>

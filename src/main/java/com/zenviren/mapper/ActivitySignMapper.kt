/*
 * Declares the ActivitySign mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.ActivitySign
import com.selderen.module.common.mybatis.mapper.Mapper

interface ActivitySignMapper: Mapper<ActivitySign>

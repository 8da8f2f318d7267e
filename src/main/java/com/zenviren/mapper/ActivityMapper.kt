/*
 * Declares the Activity mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.Activity
import com.selderen.module.common.mybatis.mapper.Mapper

interface ActivityMapper: Mapper<Activity>

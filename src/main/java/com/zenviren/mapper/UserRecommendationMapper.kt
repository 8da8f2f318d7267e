/*
 * Declares the UserRecommendation mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserRecommendation
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserRecommendationMapper : Mapper<UserRecommendation>

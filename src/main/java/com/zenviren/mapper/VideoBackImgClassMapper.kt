/*
 * Declares the VideoBackImgClass mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.VideoBackImgClass
import com.selderen.module.common.mybatis.mapper.Mapper

interface VideoBackImgClassMapper: Mapper<VideoBackImgClass>

/*
 * Declares the VideoBackImg mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.VideoBackImg
import com.selderen.module.common.mybatis.mapper.Mapper

interface VideoBackImgMapper: Mapper<VideoBackImg>

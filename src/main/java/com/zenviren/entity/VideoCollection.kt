package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 视频收藏 */
class VideoCollection : Base()

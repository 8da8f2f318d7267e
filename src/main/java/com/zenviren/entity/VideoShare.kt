package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 视频分享 */
class VideoShare : Base()

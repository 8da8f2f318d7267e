package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 意见反馈 */
class Feedback : Base()

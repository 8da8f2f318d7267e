package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 广告 (课程/活动等的宣传位) */
class Advertisement : Base()

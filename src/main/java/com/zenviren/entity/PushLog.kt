package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 推送日志 */
class PushLog : Base()

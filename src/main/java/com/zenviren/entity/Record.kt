package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 考勤记录 */
class Record : Base()

package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户教育经历 */
class UserEducation : Base()

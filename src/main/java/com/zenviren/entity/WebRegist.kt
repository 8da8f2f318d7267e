package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 网页注册 */
class WebRegist : Base()

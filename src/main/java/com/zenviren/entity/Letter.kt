package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 站内信 */
class Letter : Base()

package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 团购 */
class Collage : Base()

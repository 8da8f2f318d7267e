package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 大学 */
class Unversity : Base()

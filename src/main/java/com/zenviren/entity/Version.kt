package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 版本更新 (VersionMapper 读写, 非通用 Mapper 实体) */
class Version : Base()

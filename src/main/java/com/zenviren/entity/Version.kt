package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 版本更新 (VersionMapper 读写, 非通用 Mapper 实体): 版本号与升级包的路径 */
class Version(var version: String? = null,
              var path: String? = null) : Base()

package com.zenviren.service.impl

import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.zenviren.entity.GlobalClassify
import com.zenviren.mapper.GlobalClassifyMapper
import com.zenviren.service.GlobalClassifyService
import org.springframework.stereotype.Service

/**
 * 全局分类: 只有基础的增删改查
 */
@Service
class GlobalClassifyServiceImpl(mapper: GlobalClassifyMapper) : BaseServiceImpl<GlobalClassify>(mapper), GlobalClassifyService

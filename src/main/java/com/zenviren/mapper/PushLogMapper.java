package com.zenviren.mapper;

import com.zenviren.entity.PushLog;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * <p>
 * 推送日志
 * </p>
 */
public interface PushLogMapper extends Mapper<PushLog> {


}

package com.zenviren.mapper;

import com.zenviren.entity.Record;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * (考勤记录)
 */
public interface RecordMapper extends Mapper<Record> {
}

package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseCollection;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 直播课程收藏表 Mapper 接口
* </p>
*/
public interface LiveCourseCollectionMapper extends Mapper<LiveCourseCollection> {
}

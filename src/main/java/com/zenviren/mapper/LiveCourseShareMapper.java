package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseShare;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 直播课程分享表 Mapper 接口
* </p>
*/
public interface LiveCourseShareMapper extends Mapper<LiveCourseShare> {
}

package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseComment;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * <p>
 * 直播课程评论表 Mapper 接口
 * </p>
 */
public interface LiveCourseCommentMapper extends Mapper<LiveCourseComment> {
}

package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseCommentPraise;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * <p>
 * 直播课程评论点赞表 Mapper 接口
 * </p>
 */
public interface LiveCourseCommentPraiseMapper extends Mapper<LiveCourseCommentPraise> {
}

package com.zenviren.mapper;

import com.zenviren.entity.VideoComment;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 课程评论表 Mapper 接口
* </p>
*/
public interface VideoCommentMapper extends Mapper<VideoComment> {
}

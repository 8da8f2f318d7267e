package com.zenviren.mapper;

import com.zenviren.entity.VideoCommentPraise;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 课程评论点赞表 Mapper 接口
* </p>
*/
public interface VideoCommentPraiseMapper extends Mapper<VideoCommentPraise> {

}

package com.zenviren.service;

import com.zenviren.mapper.VideoCommentPraiseMapper;

/**
 * 视频评论点赞
 */
public interface VideoCommentPraiseService extends VideoCommentPraiseMapper {
}

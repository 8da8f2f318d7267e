package com.zenviren.service;

import com.zenviren.entity.VideoComment;
import com.zenviren.mapper.VideoCommentMapper;

import java.util.List;

/**
 * 视频评论
 */
public interface VideoCommentService extends VideoCommentMapper {
    /**
     * 填充评论用户、父评论, 并标记 userId 点赞过的评论
     */
    List<VideoComment> fillUser(List<VideoComment> list, Long userId);

    /**
     * 修改评论的点赞数量
     * @param number 点赞数变化 +1, -1
     */
    boolean updatePraiseSum(Long id, Integer number);
}

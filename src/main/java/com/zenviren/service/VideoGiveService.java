package com.zenviren.service;

import com.zenviren.mapper.VideoGiveMapper;

/**
 * 视频送礼 (newsGive, toMyGive 来自 VideoGiveMapper)
 */
public interface VideoGiveService extends VideoGiveMapper {
}

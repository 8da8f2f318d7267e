package com.zenviren.service;

import com.zenviren.mapper.VideoShareMapper;

/**
 * 视频分享
 */
public interface VideoShareService extends VideoShareMapper {
}

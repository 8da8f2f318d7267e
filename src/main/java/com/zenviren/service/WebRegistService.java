package com.zenviren.service;

import com.zenviren.mapper.WebRegistMapper;

/**
 * 网页注册
 */
public interface WebRegistService extends WebRegistMapper {
}

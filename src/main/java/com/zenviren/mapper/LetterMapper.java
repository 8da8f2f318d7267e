package com.zenviren.mapper;

import com.zenviren.entity.Letter;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 站内信
 */
public interface LetterMapper extends Mapper<Letter> {
}

package com.zenviren.mapper;

import com.zenviren.entity.Template;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 消息模板
 */
public interface TemplateMapper extends Mapper<Template> {
}

/*
 * Spring service for SpecColumn entities built on BaseServiceImpl. The constructor also keeps the
 * SpecColumnMapper in the inherited field, and getExample returns an unfiltered SpecColumn
 * Example.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.SpecColumn;
import com.zenviren.mapper.SpecColumnMapper;
import com.zenviren.service.SpecColumnService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SpecColumnServiceImpl extends BaseServiceImpl<SpecColumn> implements SpecColumnService {

    @Autowired
    public SpecColumnServiceImpl(SpecColumnMapper mapper) {
        super(mapper);
        // After super(mapper), the mapper is also assigned straight to the inherited mapper field.
        this.mapper = mapper;
    }

    /**
     * 获取Example
     * 需要自定义条件/排序
     *
     * @return Example
     */
    @Override
    public Example getExample() {
        return new Example(SpecColumn.class);
    }
}

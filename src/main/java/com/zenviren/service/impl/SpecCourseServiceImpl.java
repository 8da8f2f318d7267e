/*
 * Spring service for SpecCourse entities built on BaseServiceImpl. The constructor also keeps the
 * SpecCourseMapper in the inherited field, and getExample returns an unfiltered SpecCourse
 * Example.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.SpecCourse;
import com.zenviren.mapper.SpecCourseMapper;
import com.zenviren.service.SpecCourseService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SpecCourseServiceImpl extends BaseServiceImpl<SpecCourse> implements SpecCourseService {

    @Autowired
    public SpecCourseServiceImpl(SpecCourseMapper mapper) {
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
        return new Example(SpecCourse.class);
    }
}

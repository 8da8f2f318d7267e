/*
 * Spring service for Record entities built on BaseServiceImpl with RecordMapper; getExample
 * returns a Record Example with no criteria or ordering set.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.Record;
import com.zenviren.mapper.RecordMapper;
import com.zenviren.service.RecordService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RecordServiceImpl extends BaseServiceImpl<Record> implements RecordService {

    @Autowired
    RecordServiceImpl(RecordMapper mapper) {
        super(mapper);
    }

    /**
     * 获取Example
     * 需要自定义条件/排序
     *
     * @return Example
     */
    @Override
    public Example getExample() {
        // A fresh Example on each call, with nothing filtered or sorted.
        return new Example(Record.class);
    }
}

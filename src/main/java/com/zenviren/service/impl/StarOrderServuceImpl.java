/*
 * Spring service for StarOrder entities built on BaseServiceImpl with StarOrderMapper; getExample
 * returns a StarOrder Example with no criteria or ordering set.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.StarOrder;
import com.zenviren.mapper.StarOrderMapper;
import com.zenviren.service.StarOrderService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class StarOrderServuceImpl extends BaseServiceImpl<StarOrder> implements StarOrderService {

    @Autowired
    public StarOrderServuceImpl(StarOrderMapper mapper) {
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
        return new Example(StarOrder.class);
    }
}

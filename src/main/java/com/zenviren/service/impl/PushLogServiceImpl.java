/*
 * Spring service for PushLog records that adds nothing to the operations inherited from
 * BaseServiceImpl, which is given the injected Mapper<PushLog>.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.PushLog;
import com.zenviren.service.PushLogService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.module.common.mybatis.mapper.Mapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PushLogServiceImpl extends BaseServiceImpl<PushLog> implements PushLogService {

    @Autowired
    public PushLogServiceImpl(Mapper<PushLog> mapper) {
        super(mapper);
    }
}

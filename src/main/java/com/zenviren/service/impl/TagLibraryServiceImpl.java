/*
 * Spring service for TagLibrary records that adds nothing to the operations inherited from
 * BaseServiceImpl, which is given the injected Mapper<TagLibrary>.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.TagLibrary;
import com.zenviren.service.TagLibraryService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.module.common.mybatis.mapper.Mapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TagLibraryServiceImpl extends BaseServiceImpl<TagLibrary> implements TagLibraryService {

    @Autowired
    public TagLibraryServiceImpl(Mapper<TagLibrary> mapper) {
        super(mapper);
    }
}

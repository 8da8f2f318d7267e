/*
 * Thin service registered under the bean name versionService that passes version lookups and
 * updates straight to VersionMapper, with no checks or caching.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.Version;
import com.zenviren.mapper.VersionMapper;
import com.zenviren.service.VersionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:  版本更新
 */
@Service("versionService")
public class VersionServiceImpl implements VersionService {
    @Autowired
    private VersionMapper versionMapper;

    /**
     *  功能描述:获取最新版本
     *
     *  @params: sort
     *  @return: com.zenviren.entity.Version
     */
    @Override
    public Version getVersion(Integer sort) {
        // sort is passed to the mapper unchanged, including null.
        return versionMapper.getVersion(sort);
    }


    @Override
    public int uptVersion(Version version) {
        return versionMapper.uptVersion(version);
    }
}

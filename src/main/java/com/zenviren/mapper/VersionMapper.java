package com.zenviren.mapper;

import com.zenviren.entity.Version;

import org.springframework.stereotype.Repository;

/**
 *教乐升级
 */
@Repository
public interface VersionMapper {

    /*根据ID查询升级*/
    Version getVersion(Integer id);

    /*修改升级包的路径*/
    int uptVersion(Version version);
}

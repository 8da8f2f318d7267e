package com.zenviren.service;

import com.zenviren.entity.Version;

/**
 * 版本更新
 */
public interface VersionService {
    /** 获取最新版本 */
    Version getVersion(Integer sort);

    /** 修改升级包 */
    int uptVersion(Version version);
}

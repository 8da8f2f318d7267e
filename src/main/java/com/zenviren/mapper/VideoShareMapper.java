package com.zenviren.mapper;

import com.zenviren.entity.VideoShare;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 分享表 Mapper 接口
* </p>
     */
public interface VideoShareMapper extends Mapper<VideoShare> {


}

package com.zenviren.mapper;

import com.zenviren.entity.VideoCollection;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
* <p>
* 视频收藏表 Mapper 接口
* </p>
*/
public interface VideoCollectionMapper extends Mapper<VideoCollection> {
}

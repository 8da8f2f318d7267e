package com.zenviren.mapper;

import com.zenviren.entity.Advertisement;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 广告，针对课程/活动等的广告宣传位
 */
public interface AdvertisementMapper extends Mapper<Advertisement> {
}

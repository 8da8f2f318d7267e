package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseEnroll;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

/**
 * <p>
 *  直播课程报名表 Mapper 接口
 * </p>
 */
public interface LiveCourseEnrollMapper extends Mapper<LiveCourseEnroll> {

    /**
     * 获取报名数量
     * @param courseIds
     * @return
     */
    List<LiveCourseEnroll> selectUserEnrollSum(List<Long> courseIds);
}

package com.zenviren.mapper;

import com.zenviren.entity.User;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* <p>
* 用户表 Mapper 接口
* </p>
*/
public interface UserMapper extends Mapper<User> {
    List<User> selectUserAndInfo(@Param("user") User user, @Param("age_init") Integer ageInit, @Param("age_end") Integer ageEnd, @Param("forLabel") Integer forLabel, @Param("forGender") Integer forGender, @Param("forGlamour") Integer forGlamour, @Param("city") String city, @Param("constellation") String constellation, @Param("outUserId") List<Long> outUserId, @Param("myId") Long myId);

    /**
     * 距离排序
     * @param latitude
     * @param longitude
     * @return
     * @param userIds
     */
    List<User> distanceSort(@Param("latitude") Float latitude, @Param("longitude") Float longitude, @Param("userIds") List<Long> userIds);

    /**
     * No arguments, so nothing limits the size of the result.
     */
    List<Long> allPrimaryKey();

    /**
     * 查询一级分类下所有大明星
     * @param classifyId
     * @param classifyIds
     * @return
     */
    List<User> findStartUser(@Param("classifyId") Long classifyId, @Param("classifyIds") Long classifyIds);

    /**
     * 获取一周时间内最受欢迎明星
     * @param classifyId
     * @param monday
     * @param weekend
     * @return
     */
    List<User> starUserByWeek(@Param("classifyId") Long classifyId, @Param("firstDay")String monday,@Param("lastDay") String weekend);
    /*根据经纬度算距离查询附近的人*/
    List<User> selectByLat(@Param("lng") Float lng, @Param("lat") Float lat);

    /**
     * Boxed Long, so a null result reaches the caller as null. Unboxing it unchecked throws.
     */
    Long queryMax();
}

/*
 * Adds custom queries to the generic LiveCourse mapper: a live list, the courses a user entered,
 * and a paged list of a user's courses with its count.
 */
package com.zenviren.mapper;

import com.zenviren.entity.LiveCourse;
import com.zenviren.entity.po.LiveCourseUser;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* <p>
* 直播课程 Mapper 接口
* </p>
*/
public interface LiveCourseMapper extends Mapper<LiveCourse> {

    /**
     *  查询直播
     * @return
     */
    List<LiveCourseUser> findLiveList();

    /**
     * 我创建的课程直播列表
     * @return
     * @param userId
     */
    List<LiveCourse> enteredList(Long userId);
//查询我创建的直播
List<LiveCourse> getCourseByUserId(@Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize, @Param("userId") Long userId);

/**
 * Gives the total behind getCourseByUserId's pages for the same user id.
 */
Integer countCourseByUserId(Long userId);
}

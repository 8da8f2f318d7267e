/*
 * Declares MyBatis statements over LiveCourses for paged and filtered listing, single-row load,
 * insert and selective update, sign-up ids by room, per-user lists, and paged comments with their
 * count.
 */
package com.zenviren.mapper;

import com.zenviren.entity.LiveCourseComment;
import com.zenviren.entity.LiveCourses;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface LiveMapper {
    List<LiveCourses> selectLiveCourses(@Param("startPos")Integer startPos, @Param("pageSize")Integer pageSize,@Param("id") Long id, @Param("classifyId")Integer classfyId);

    List<LiveCourses> selectLive(LiveCourses liveCourses);

    /**
     * Takes the same filter object as selectLive, so the count can match that list.
     */
    int countLives(LiveCourses liveCourses);

    LiveCourses selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(LiveCourses liveCourses);

    int insert(LiveCourses liveCourses);

    /**
     * Returns one id per row, and an empty list rather than null when nothing matches.
     */
    List<Long> allSignUp(Long roomId);

    List<LiveCourses>  selectLiveCoursesByUserId(@Param("startPos") Integer startPos,@Param("pageSize") Integer pageSize,@Param("userId")Long userId);

    List<LiveCourses> selectLiveByUserId(Long userId);

    List<Long> selectLiveCoursesIdByUserId(Long userId);

    List<LiveCourses> enteredList(Long userId);

    List<LiveCourseComment> findCommentByVideoId(@Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize, @Param("videoId")Long videoId);

    /**
     * Pairs with findCommentByVideoId to give the total for paging.
     */
    int countCommentByVideoId(@Param("videoId") Long videoId);

    List<LiveCourses> selectLiveByUn(LiveCourses liveCourses);
    //后台----删除
    int deleteLive(@Param("id") Long id);

    /**
     * 大学专属课程
     */
    List<LiveCourses> queryCourse(@Param("pageNow") Integer pageNow, @Param("pageSize") Integer pageSize, @Param("classifyId") Integer classifyId, @Param("unId") Long unId);
}

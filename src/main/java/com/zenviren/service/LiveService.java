/*
 * Declares live course operations: paging and filtering LiveCourses, reading and updating one by
 * id, inserting and deleting, listing sign-up ids and the courses a user has entered or signed up
 * for, and paging comments and enrollment records. Some lists come wrapped in JsonResp, others as
 * plain lists.
 */
package com.zenviren.service;

import com.zenviren.entity.LiveCourseComment;
import com.zenviren.entity.LiveCourseEnroll;
import com.zenviren.entity.LiveCourses;
import com.selderen.core.json.JsonResp;
import com.selderen.core.mybatis.mapper.Paging;

import java.util.List;

public interface LiveService {
    public List<LiveCourses> selectLiveCourses(Integer page,Integer number,Long userId,Integer isEnd);
    /**
     * 根据直播课程类型(课程或者是沙龙)和分类查询课程
     */
    public List<LiveCourses> queryCourse(Integer pageNum, Integer pageSize, Integer type, Long classifyId);
    public LiveCourses selectByPrimaryKey(Long id);
    public int updateByPrimaryKeySelective(LiveCourses liveCourses);
    public  int insert(LiveCourses liveCourses);
    List<Long> allSignUp(Long id);
    /**
     * Overloaded with the one-argument form below: this one pages and returns a JsonResp, the
     * other returns a plain list.
     */
    public JsonResp<List<LiveCourses>> selectLiveCoursesByUserId(Integer page, Integer number, Long userId);
    List<LiveCourses> selectLive(LiveCourses liveCourses);
    List<LiveCourses> selectLiveCoursesByUserId(Long userId);
    /*
        用户所有已报名课程的id
     */
    List<Long> selectLiveCoursesIdByUserId(Long uid);

    List<LiveCourses> enteredList(Long uid);

    /**
     * 根据课程评价关联评论 查找评论
     */
    public JsonResp<List<LiveCourseComment>> findCommentByVideoId(Integer pageNum, Integer pageSize, Long courseId);

    /**
     *可变条件动态查询
     */
    public List<LiveCourses> selectLiveByUn(LiveCourses liveCourses);

    /**
     *删除直播
     */
    void deleteLive(Long liveId);
    /**
     *查询报名的用户信息
     */
    List<LiveCourseEnroll> queryRsiInfo(Long id, Paging paging);
}

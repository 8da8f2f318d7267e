/*
 * Declares the MyBatis statements for activities. An activity and its detail record are written
 * separately. It also covers loading by id, counting sign-ups and videos, paged lists and key
 * searches each paired with a count query, and phone lookups of sign-ups. @Param names are the
 * keys the mapped statements read, and int results of writes are affected-row counts.
 */
package com.zenviren.mapper;

import com.zenviren.entity.ActivityJava;
import com.zenviren.entity.ActivitySign;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Registers the interface as a Spring data-access component so services can inject it.
 */
@Repository
public interface ActivityJavaMapper {
    /*新增活动*/
    public int createActivity(ActivityJava activityJava);

    /**
     * Takes the same ActivityJava type as createActivity, so one object can feed both the main and
     * detail writes.
     */
    public int createActivityDetail(ActivityJava activityJava);

    /**
     * The id is the only, unannotated parameter, so the statement may refer to it by any name; a
     * result of 0 means no row matched.
     */
    public int delActivityDetail(Long id);

    public int delActivity(Long id);

    /*修改活动*/
    public int updateActivity(ActivityJava activityJava);

    /*修改活动的详细内容*/
    public int updateActivityDetail(ActivityJava activityJava);

    /*根据ID查询活动*/
    public ActivityJava queryActivityById(Long id);

    /*查询报名的用户有多少*/
    public int countActivityMan(Long activityId);

    /*查询活动的视频有多少*/
    public int countActivityVideo(Long activityId);

    /*查询所有活动的列表*/
    public List<ActivityJava> selectActivityList(@Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize, @Param("id") Long id, @Param("status") Integer status, @Param("setTime") Integer setTime);

    /*查询所有活动的总数*/
    public Integer countActivityList(@Param("id") Long id);

    /*查询活动的全部参与者的数量及信息*/
    public List<ActivitySign> selectActivityPeople(@Param("id") Long id, @Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize);


    /*根据属性查询活动*/
    public List<ActivityJava> selectActivityByKeys(@Param("startPos") Integer startPos, @Param("pageSize") Integer pageSize,
                                                   @Param("status") Integer status, @Param("gmtDatetime") Integer gmtDatetime,
                                                   @Param("id") Long id, @Param("title") String title, @Param("startDate") Integer startDate);

    /*统计根据属性查询的活动的数量*/
    public Integer countActivityListByKeys(@Param("status") Integer status, @Param("gmtDatetime") Integer gmtDatetime,
                                           @Param("id") Long id, @Param("title") String title, @Param("startDate") Integer startDate);

    /*根据手机号码查询用户*/
    public List<ActivitySign> queryActivityByPhone(@Param("id") Long id, @Param("phone") String phone);


}

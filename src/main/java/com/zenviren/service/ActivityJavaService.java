/*
 * Declares the activity service: create, update and delete an activity and its detail as separate
 * steps, fetch one by id, page activity lists and sign-ups, search by keywords, and look up
 * sign-ups by activity and phone number.
 */
package com.zenviren.service;

import com.zenviren.entity.ActivityJava;
import com.zenviren.entity.ActivitySign;
import com.selderen.core.json.JsonResp;

import java.io.File;
import java.util.List;

public interface ActivityJavaService {

    public int createActivity(ActivityJava activityJava);
    public int createActivityDetail(ActivityJava activityJava);

    public int delActivityDetail(Long id);
    public int delActivity(Long id);

    public int updateActivity(ActivityJava activityJava);
    public int updateActivityDetail(ActivityJava activityJava);
    public ActivityJava queryActivityById(Long id);

    List<ActivityJava> selectActivityList(Integer page,Integer number,Long userId, Integer isEnd, Integer queryType);
    List<ActivitySign> selectActivityPeople(Long activityId, Integer pageNum, Integer pageSize);
    public JsonResp<List<ActivityJava>> selectActivityByKeys(Integer page, Integer pageSize, Integer isEnd,Integer queryType, Long userId, String keys, Integer orderType, boolean isRec);

    List<ActivitySign> isAct(Long activityId,String phoneNumber);
    public String uploadTenxun(String accquid,String downloadPath);
    /**
     * TemplateService.parseVideo uses the returned File directly as a GIF, avatar or music input,
     * passing a bare file name as localPath.
     */
    public File downloadFile(String targetUrl, String localPath);
    }

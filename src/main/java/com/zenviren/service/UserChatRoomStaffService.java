/*
 * Extends UserChatRoomStaffMapper with queries over an activity's members: filtering a list of
 * user ids against the activity, listing members or their ids with or without the master, and
 * tribeJoin for a user and a ctId.
 */
package com.zenviren.service;

import com.zenviren.entity.UserChatRoomStaff;
import com.zenviren.mapper.UserChatRoomStaffMapper;

import java.util.List;

public interface UserChatRoomStaffService extends UserChatRoomStaffMapper {
	public List<Long> filterExistUid(Long activityId,List<Long> userIds);
	/**
	 * 过滤没有该用户id，没有返回该用户id,有则不返回
	 */
	public List<Long> filterNotUid(Long activityId,List<Long> userIds);


	public List<Long> filterUid(Long activityId, List<Long> uIdString, Boolean type);

	public List<UserChatRoomStaff> findAllUserNotMaster(Long activityId);

	public List<Long> findAllUserIdNotMaster(Long activityId);

	public List<Long> allUserId(Long activityId, Boolean type);

	public List<UserChatRoomStaff> findAllUser(Long activityId,Boolean status);

	public void tribeJoin(Long uid, Long ctId);


	/**
	 * Overload of allUserId without the Boolean type filter taken by the two-argument form.
	 */
	public List<Long> allUserId(Long activityId);
}

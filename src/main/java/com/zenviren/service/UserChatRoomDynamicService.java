/*
 * Extends UserChatRoomDynamicMapper with a single-entry insert taking a user, an OperateType, a
 * target id and an activity id, besides the batch form for invites.
 */
package com.zenviren.service;

import com.zenviren.entity.enums.OperateType;
import com.zenviren.mapper.UserChatRoomDynamicMapper;

import java.util.List;

public interface UserChatRoomDynamicService extends UserChatRoomDynamicMapper {

	void insertUserChatRoomDynamic(Long userId, OperateType operateType, Long targetId, Long activityId);
	/**
	 * 由于邀请导致的更新操作(批量)放入动态表中
	 */
	public void insertsByInvite(Long activityId, List<Long> ids);

}

package com.zenviren.mapper;

import com.zenviren.entity.UserChatRoomStaff;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 群聊人员表
 */
public interface UserChatRoomStaffMapper extends Mapper<UserChatRoomStaff> {
}

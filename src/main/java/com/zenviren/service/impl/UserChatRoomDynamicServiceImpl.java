/*
 * Records chat room operations as UserChatRoomDynamic rows. insertUserChatRoomDynamic writes one
 * operation already in AGREE status and fails when any argument is null or the insert affects no
 * row. insertsByInvite writes one INVITATION row in WAIT status for each target user, all from the
 * current user, in a single batch insert. getExample returns an unfiltered Example for the base
 * class.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.UserChatRoomDynamic;
import com.zenviren.entity.enums.OperateType;
import com.zenviren.entity.enums.RoomDynamicStatus;
import com.zenviren.mapper.UserChatRoomDynamicMapper;
import com.zenviren.service.UserChatRoomDynamicService;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserChatRoomDynamicServiceImpl extends BaseServiceImpl<UserChatRoomDynamic> implements UserChatRoomDynamicService {


    @Autowired
    UserChatRoomDynamicServiceImpl(UserChatRoomDynamicMapper mapper) {
        super(mapper);
    }

    /**
     * 获取Example

     * 需要自定义条件/排序
     *
     * @return Example
     */
    @Override
    public Example getExample() {
        return new Example(UserChatRoomDynamic.class);
    }


    @Override
    public void insertUserChatRoomDynamic(Long operateUserId, OperateType operateType, Long targetUserId, Long roomId) {
        UserChatRoomDynamic userChatRoomDynamic = new UserChatRoomDynamic();
        // All four arguments are required; if any is null, nothing is written and "参数缺失" is
        // thrown.
        if (null != roomId && null != operateType && null != operateUserId && null != targetUserId) {
            userChatRoomDynamic.setOperate(operateType);
            userChatRoomDynamic.setRoomId(roomId);
            userChatRoomDynamic.setOperateUserId(operateUserId);
            userChatRoomDynamic.setTargetUserId(targetUserId);
            // This operation is stored as already agreed, unlike invitations, which start as WAIT.
            userChatRoomDynamic.setStatus(RoomDynamicStatus.AGREE);
            int i = insertSelective(userChatRoomDynamic);
            // An insert count of zero or less becomes a ParameterException with the message "失败".
            if (i <= 0) throw new ParameterException("失败");
        } else {
            throw new ParameterException("参数缺失");
        }
    }

    /**
     * 批量邀请
     *
     * @param id
     * @param userIds
     */
    @Override
    public void insertsByInvite(Long id, List<Long> userIds) {
        // The inviter is the value of the inherited getUserId(), used as operateUserId on every
        // row.
        Long userId = getUserId();
        List<UserChatRoomDynamic> pos = new ArrayList<>();
        // One row per entry, so a repeated user id yields repeated invitations, and an empty
        // userIds still calls insertList with an empty list.
        for (Long u : userIds) {
            UserChatRoomDynamic dynamic = new UserChatRoomDynamic();
            dynamic.setOperateUserId(userId);
            dynamic.setRoomId(id);
            dynamic.setStatus(RoomDynamicStatus.WAIT);
            dynamic.setTargetUserId(u);
            dynamic.setOperate(OperateType.INVITATION);
            pos.add(dynamic);
        }
        // All invitations go to insertList in one call.
        insertList(pos);
    }
}

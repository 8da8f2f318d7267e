/*
 * Adds to the generic UserChatRoom mapper a lookup by user, member counts for a batch of room ids,
 * and a location sort.
 */
package com.zenviren.mapper;

import com.zenviren.entity.UserChatRoom;
import com.zenviren.entity.po.RoomSum;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

/*
 *群聊
 */
public interface UserChatRoomMapper extends Mapper<UserChatRoom> {

    /**
     * The user id is the only, unannotated parameter.
     */
    List<UserChatRoom> selectJoin(Long userId);
//添加查询群成员人数
    List<RoomSum> selectRoomSumList(List<Long> roomIds);

    /**
     * 根据地理位置降序排列
     * @param userChatRoom
     * @return
     */
    List<UserChatRoom> distanceSort( UserChatRoom userChatRoom);

}

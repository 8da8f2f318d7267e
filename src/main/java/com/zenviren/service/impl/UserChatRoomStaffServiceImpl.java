/*
 * Manages chat room membership rows and joins members into the IM tribe linked to a room. Staff
 * rows are queried by room id through the inherited base-service methods. findAllUser also loads
 * the room through userChatRoomService to learn its owner, and attaches User records fetched in
 * one batch from userService. The id-list helpers build on these queries, and tribeJoin sends a
 * request through the injected ImService client.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.User;
import com.zenviren.entity.UserChatRoom;
import com.zenviren.entity.UserChatRoomStaff;
import com.zenviren.mapper.UserChatRoomStaffMapper;
import com.zenviren.service.UserChatRoomService;
import com.zenviren.service.UserChatRoomStaffService;
import com.zenviren.service.UserService;
import com.selderen.core.json.EmptyException;
import com.selderen.core.json.FailException;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.utils.po._ListKt;
import com.taobao.api.ApiException;
import com.taobao.api.domain.OpenImUser;
import com.taobao.api.request.OpenimTribeJoinRequest;
import com.taobao.im.ImService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 聊天室成员
 */
@Service
public class UserChatRoomStaffServiceImpl extends BaseServiceImpl<UserChatRoomStaff> implements UserChatRoomStaffService {

    @Autowired
    private UserChatRoomService userChatRoomService;
    @Autowired
    private UserService userService;

    @Autowired
    UserChatRoomStaffServiceImpl(UserChatRoomStaffMapper mapper) {
        super(mapper);
    }

    @Override
    public Example getExample() {
        return new Example(UserChatRoomStaff.class);
    }

    /**
     * Keeps the ids from uid that already belong to roomId, by calling filterUid with exist false.
     */
    @Override
    public List<Long> filterExistUid(Long roomId, List<Long> uid) {
        return filterUid(roomId, uid, false);
    }

    /**
     * Keeps the ids from uid that are not members of roomId, by calling filterUid with exist true.
     */
    @Override
    public List<Long> filterNotUid(Long roomId, List<Long> uid) {
        return filterUid(roomId, uid, true);
    }

    /**
     * 过滤id
     * @param roomId   房间id
     * @param uid      id列表
     * @param exist    为true时返回不在群内的id，否则返回在群内的id
     */
    @Override
    public List<Long> filterUid(Long roomId, List<Long> uid, Boolean exist){
        // Loads the room's staff rows once, then checks each given id with a linear scan, keeping
        // input order. For example, members {4, 8} and uid [8, 3, 8] give has [8, 8] and not [3].
        UserChatRoomStaff roomStaff = new UserChatRoomStaff();
        roomStaff.setRoomId(roomId);
        List<UserChatRoomStaff> sts = select(roomStaff);
        List<Long> not = new ArrayList<>();
        List<Long> has = new ArrayList<>();
        for (Long u : uid) {
            Boolean e = false;
            for (UserChatRoomStaff st : sts) {
                if (Objects.equals(u, st.getUserId())) {
                    e = true;
                    break;
                }
            }
            if (e) {
                has.add(u);
            } else {
                not.add(u);
            }
        }
        return exist?not:has;
    }

    /**
     * 查询所有删除了房主的用户和用户信息
     * @param roomId
     */
    @Override
    public List<UserChatRoomStaff> findAllUserNotMaster(Long roomId){
        return findAllUser(roomId, false);
    }


    /**
     * Maps findAllUserNotMaster to user ids in the same order, so a missing room or a room with
     * only its owner ends in the exception thrown there.
     */
    @Override
    public List<Long> findAllUserIdNotMaster(Long roomId){
        List<UserChatRoomStaff> users = findAllUserNotMaster(roomId);
        List<Long> ids = new ArrayList<>();
        for (UserChatRoomStaff u : users) {
            ids.add(u.getUserId());
        }
        if (ids.isEmpty())
            return null;
        return ids;
    }

    /**
     * True gives every staff id of the room, possibly empty; false goes through
     * findAllUserIdNotMaster and can throw for a missing or owner-only room.
     */
    @Override
    public List<Long> allUserId(Long roomId, Boolean containMaster) {
        if (containMaster) {
            return allUserId(roomId);
        } else {
            return findAllUserIdNotMaster(roomId);
        }
    }
    /**
     * 房主是否包括
     * @param roomId        房间id
     * @param containMaster 是否包含房主
     */
    @Override
    public List<UserChatRoomStaff> findAllUser(Long roomId, Boolean containMaster){
        // The room must exist, because its userId marks the owner to exclude; an unknown roomId
        // ends in a ParameterException.
        UserChatRoom chatRoom = userChatRoomService.selectByPrimaryKey(roomId);
        if (chatRoom==null)
            throw new ParameterException("\u7fa4\u4e0d\u5b58\u5728");
        UserChatRoomStaff staff = new UserChatRoomStaff();
        staff.setRoomId(roomId);
        Example example = getExample();
        // A null containMaster counts as false, so the owner is left out unless true is passed,
        // and an empty result becomes an EmptyException.
        if (containMaster==null||!containMaster)
            example.createCriteria().andNotEqualTo("userId",chatRoom.getUserId());
        List<UserChatRoomStaff> staffs = selects(staff, example);
        if (staffs.isEmpty())
            throw new EmptyException("\u5f53\u524d\u7fa4\u8fd8\u6ca1\u6709\u5176\u4ed6\u6210\u5458");
        List<Long> uIds = new ArrayList<>();
        for (UserChatRoomStaff it : staffs) {
            uIds.add(it.getUserId());
        }
        // Users come from one batch query and are matched back by id; a staff row whose user is
        // not returned keeps no user attached.
        List<User> users = userService.selectsByIds(uIds);
        for (UserChatRoomStaff st : staffs) {
            for (User u : users) {
                if (Objects.equals(u.getId(), st.getUserId())) {
                    st.setUser(u);
                    break;
                }
            }
        }
        return _ListKt.removeDuplicate(staffs);
    }

    @Autowired
    private ImService imService;

    /**
     * 淘宝后台让指定用户加入群
     * @param uid
     * @param tribeId
     */
    @Override
    public void tribeJoin(Long uid, Long tribeId){
        // The member is sent as a non-Taobao account under imService's app key. The tribeId
        // argument is only the key for userChatRoomService.findById, and that room's stored tribe
        // id goes into the request; an ApiException is printed and rethrown as FailException.
        OpenimTribeJoinRequest req=new OpenimTribeJoinRequest();
        OpenImUser imUser=new OpenImUser();
        imUser.setUid(uid.toString());
        imUser.setTaobaoAccount(false);
        imUser.setAppKey(imService.getAppKey());
        req.setUser(imUser);
        req.setTribeId(userChatRoomService.findById(tribeId).getTribeId());
        try {
            imService.getClient().execute(req);
        } catch (ApiException e) {
            e.printStackTrace();
            throw new FailException();
        }
    }

    /**
     * Unlike findAllUser, this neither checks that the room exists nor throws on no members: it
     * returns every staff user id, owner included, or an empty list.
     */
    @Override
    public List<Long> allUserId(Long roomId) {
        UserChatRoomStaff staff = new UserChatRoomStaff();
        staff.setRoomId(roomId);
        List<Long> ids = new ArrayList<>();
        for (UserChatRoomStaff roomStaff : select(staff)) {
            ids.add(roomStaff.getUserId());
        }
        return ids;
    }
}

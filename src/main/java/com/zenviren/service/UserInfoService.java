/*
 * Extends UserInfoMapper with three operations on users' profile data, all declared without
 * default bodies.
 */
package com.zenviren.service;

import com.zenviren.entity.UserInfo;
import com.zenviren.mapper.UserInfoMapper;

import java.util.List;

public interface UserInfoService extends UserInfoMapper {
    /**
     * 填充 UserInfo
     */
    List<UserInfo> fillUserInfo(List<UserInfo> userInfos);

    /**
     * 增加用户礼物收入
     */
    void addGiftSum(Long uid, Integer laUint);

    void gender(Long loginId, UserInfo userInfo);
}

/*
 * Extends UserMapper with user lookups, filtered, distance-sorted and followed-user paging, name
 * and gender helpers, phone checks, and registration together with IM setup. Two default methods
 * turn User objects into Userinfos from the com.taobao.api library: the single-user form delegates
 * to the list form, which copies profile fields and fills the rest with fixed values.
 */
package com.zenviren.service;

import com.zenviren.entity.User;
import com.zenviren.entity.enums.OauthSourceType;
import com.zenviren.mapper.UserMapper;
import com.github.pagehelper.PageInfo;
import com.selderen.core.mybatis.mapper.Paging;
import com.selderen.module.common.bottom.entity.enums.Gender;
import com.taobao.api.domain.Userinfos;

import java.util.ArrayList;
import java.util.List;

public interface UserService extends UserMapper {
    boolean inspectPhoneNumber(String userTel);

    User selectByInfoId(Long id);

    PageInfo<User> selectUserAndInfoPage(
            User user,
            Integer age_init,
            Integer age_end,
            Integer forLabel,
            Integer forGender,
            Integer forGlamour,
            String city,
            String constellation,
            List<Long> outUserId,
            Paging paging,
            Long  myId);

    /**
     * 填充User对象的字段
     */
    List<User> fullUserInfo(List<User> users);

    public String getUserName(User user);
    public String getUserName(Long userId);

    public String genderUserName();

    @Override
    Long queryMax();

    /**
     * 将user包装成UserInfo
     */
    default List<Userinfos> imUserParse(User user){
        // Wraps the one user in a list and delegates, so both forms share one conversion and this
        // one returns a one-element list.
        List<User> ls = new ArrayList<>();
        ls.add(user);
        return imUserParse(ls);
    }

    void imTBReg(User user);

    /**
     * Returns an empty list for empty input and otherwise one Userinfos per User in input order;
     * user.getId() must not be null, since it is turned into a string with toString.
     */
    default List<Userinfos> imUserParse(List<User> users){
        List<Userinfos> uis = new ArrayList<>();
        for (User user : users) {
            Userinfos UserInfo=new Userinfos();
            // Adding the object before setting its fields still gives filled entries, because the
            // list holds the same reference.
            uis.add(UserInfo);
            //昵称
            UserInfo.setNick(user.getNickname());
            //用户头像
            UserInfo.setIconUrl(user.getHeadPortrait());
            //用户手机号
            UserInfo.setMobile(user.getPhoneNumber());
            //用户在app内的id
            UserInfo.setUserid(user.getId().toString());
            //密码
            UserInfo.setPassword(user.getPassword());
            //备注: 账号
            UserInfo.setRemark(user.getAccountId());
            //其他扩展属性
            UserInfo.setExtra("{}");
            //职业
            UserInfo.setCareer("demo");
            //vip及等级json字符串
            UserInfo.setVip("{}");
            //地址
            UserInfo.setAddress("demo");
            //年龄
            Integer age = user.getAge();
            // Age is optional: null skips setAge, otherwise the Integer is printed and parsed into
            // a Long, e.g. 25 becomes 25L.
            if(age!=null)UserInfo.setAge(Long.parseLong(user.getAge().toString()));
        }
        return uis;
    }

    /**
     * 距离从近到远排序 并分页
     */
    PageInfo<User> distanceSortPage(Float longitude, Float latitude, List<Long> list, Paging paging);

    /**
     * 关注的人
     */
    PageInfo<User> findStartUserPage(Long userId, Paging paging);

    public void checkPhoneExt(String phone);

    public Gender getUserGender(Long userId);

    //注册用户并注册IM
    String regANdIm(User user);

    boolean existsUser(String accountId, String openId, OauthSourceType accountSource);
    //用户周星
    @Override
    List<User> starUserByWeek(Long userId, String validMin, String validMax);
    //周星对象
    PageInfo<User> starUserByWeekPage(Long userId, Paging paging);
    @Override
    List<User> selectByLat(Float lng, Float lat); //根据经纬度查询

}

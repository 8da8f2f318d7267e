/*
 * Manages user rows through the inherited generic CRUD and keeps each user's copy in the IM
 * service (Taobao OpenIM requests) in step. Every insert, update and record-based query first
 * passes the entity through updateInit. For all of these, updateInit runs the nickname through the
 * sensitive-words service and MD5-hashes any password set on the entity; for inserts it also fills
 * in an account id, type, nickname and head portrait. Single-record and example updates run in
 * transactions and, after the database write, push the stored row to IM through upt, so an IM
 * failure surfaces as a RuntimeException. Registration in regANdIm chains the insert with a
 * default friend group, friend defaults, a UserInfo row, a login token and cookie, and a
 * billing-side IM call. Paged queries call startPage immediately before the one mapper query they
 * page.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.LiveCourseEnroll;
import com.zenviren.entity.User;
import com.zenviren.entity.UserFriendsGroup;
import com.zenviren.entity.UserInfo;
import com.zenviren.entity.UserOauth;
import com.zenviren.entity.enums.OauthSourceType;
import com.zenviren.entity.enums.UserType;
import com.zenviren.mapper.UserMapper;
import com.zenviren.service.GlobalConfigService;
import com.zenviren.service.LiveCourseEnrollService;
import com.zenviren.service.SensitiveWordsService;
import com.zenviren.service.UserBillService;
import com.zenviren.service.UserFriendsGroupService;
import com.zenviren.service.UserFriendsService;
import com.zenviren.service.UserInfoService;
import com.zenviren.service.UserOauthService;
import com.zenviren.service.UserService;
import com.github.pagehelper.PageInfo;
import com.selderen.core.json.ExistException;
import com.selderen.core.json.FailException;
import com.selderen.core.json.ParameterException;
import com.selderen.core.mybatis.mapper.Paging;
import com.selderen.core.utils.Md5Utils;
import com.selderen.module.common.bottom.entity.enums.Gender;
import com.selderen.module.common.bottom.entity.enums.SourceType;
import com.selderen.module.common.bottom.im.taobao._TaobaoResponseKt;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.module.common.domain.UserLogin;
import com.selderen.module.common.service.UserTokenService;
import com.selderen.utils.RandomUtils;
import com.taobao.api.ApiException;
import com.taobao.api.request.OpenimUsersAddRequest;
import com.taobao.api.request.OpenimUsersUpdateRequest;
import com.taobao.api.response.OpenimUsersAddResponse;
import com.taobao.im.ImService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserServiceImpl extends BaseServiceImpl<User> implements UserService {
	
	/**
	 * Typed reference to the same mapper handed to the base class, used for the custom queries
	 * called on UserMapper directly: allPrimaryKey, queryMax, selectUserAndInfo, distanceSort,
	 * selectByLat and the star-user lists.
	 */
	UserMapper mapper;
    @Autowired
    private UserFriendsService userFriendsService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private GlobalConfigService globalConfigService;
    @Autowired
    private LiveCourseEnrollService liveCourseEnrollService;
    @Autowired
    private ImService imService;
    @Autowired
    private UserFriendsGroupService userFriendsGroupService;
    @Autowired
    private UserTokenService userTokenService;
    @Autowired
    private UserBillService userBillService;
    @Autowired
    private SensitiveWordsService sensitiveWordsSer;
    @Autowired
    private UserOauthService userOauthService;//第三方用户服务类



    /**
     * Constructor injection hands one UserMapper both to BaseServiceImpl and to the local field,
     * so generic and custom queries go through the same mapper.
     */
    @Autowired
    UserServiceImpl(UserMapper mapper) {
        super(mapper);
        this.mapper = mapper;
    }

    @Transactional
    @Override
    public int updateByPrimaryKey(User record) {
        // updateInit runs before the write so the stored nickname and password are the processed
        // forms; upt then reads the row back by id inside the same transaction, so IM gets what
        // was actually written rather than the incoming record.
        updateInit(record);
        int i = super.updateByPrimaryKey(record);
        upt(record.getId());
        return i;
    }

    @Transactional
    @Override
    public int updateByPrimaryKeySelective(User record) {
        updateInit(record);
        // With the selective variant null fields leave their columns untouched, so upt's read-back
        // is what gives IM the full user rather than only the changed columns.
        int i = super.updateByPrimaryKeySelective(record);
        upt(record.getId());
        return i;
    }

    @Transactional
    @Override
    public int updateByExample(User record, Object example) {
        updateInit(record);
        // Matching users are captured before the update because the update may change the very
        // columns the example filters on; selecting afterwards could miss them and leave their IM
        // copies stale.
        List<User> list = selectByExample(example);
        int i = super.updateByExample(record, example);
        // One IM request per affected user; an ApiException on any of them is thrown as a
        // RuntimeException, which under Spring's default rule for unchecked exceptions rolls back
        // the whole update.
        for (User u : list) upt(u.getId());
        return i;
    }

    @Transactional
    @Override
    public int updateByExampleSelective(User record, Object example) {
        updateInit(record);
        // Same capture-then-update order as updateByExample, for the same reason.
        List<User> list = selectByExample(example);
        int i = super.updateByExampleSelective(record, example);

        for (User u : list) upt(u.getId());
        return i;
    }

    @Transactional
    @Override
    public int updates(List<User> users) {
        // Delegates directly: the batch path runs neither updateInit nor the IM sync that the
        // other update methods perform.
        return super.updates(users);
    }

    @Override
    public List<Long> allPrimaryKey() {
        return mapper.allPrimaryKey();
    }

    @Override
    public Long queryMax() {
        return mapper.queryMax();
    }


    private void updateInit(User entity) {
        updateInit(entity, false);
    }

    private void updateInit(User entity, boolean add) {
        // This runs on every path, including queries, so a probe record carrying a nickname or
        // password is transformed the same way as a stored one and lookups compare against stored
        // values. The caller's entity is modified in place.
        if (entity.getNickname() != null) entity.setNickname(sensitiveWordsSer.ft(entity.getNickname()));
        // Whatever password is on the entity gets hashed, so callers must set only the plain-text
        // password here.
        if (entity.getPassword() != null) entity.setPassword(Md5Utils.md5(entity.getPassword()));
        if (add) {
            // Only on insert: the account id is always replaced, even if the caller set one; type
            // defaults to UserType.USER, and a blank nickname or head portrait gets a generated
            // name or the configured default.
            entity.setAccountId(genderAccountId());
            if (entity.getType() == null) entity.setType(UserType.USER);
            if (StringUtils.isBlank(entity.getNickname())) entity.setNickname(genderUserName());
            if (StringUtils.isBlank(entity.getHeadPortrait())) entity.setHeadPortrait(globalConfigService.userDefHeadPortrait());
        }

    }

    /**
     * 同步到IM
     * @param uid
     */
    private void upt(Long uid) {
        // A null id is ignored. The user is re-read by primary key so IM receives the current
        // stored row; an ApiException is rethrown as a RuntimeException carrying only its message.
        if (uid == null) return;
        OpenimUsersUpdateRequest req = new OpenimUsersUpdateRequest();
        req.setUserinfos(imUserParse(selectByPrimaryKey(uid)));
        try {
            imService.getClient().execute(req);
        } catch (ApiException e) {
            throw new RuntimeException(e.getMessage());
        }
    }



    /** 以秒数起, 同一秒内的账号顺延, 一秒注册几个也各不相同 */
    private static final AtomicLong lastAccountId = new AtomicLong();

    private String genderAccountId() {
        // Returns epoch seconds, or one past the last id when that is larger, as a decimal string.
        // Example: two registrations in second 1000 get 1000 and 1001; a third in second 1001 gets
        // 1002, since max(1001 + 1, 1001) is 1002. The counter is static and atomic, so concurrent
        // calls in one JVM never repeat an id, and bursts can run ids ahead of the clock.
        return lastAccountId.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() / 1000)) + "";
    }



    @Override
    public int insertList(List<User> recordList) {
        for (User user : recordList) {
            // Each user gets defaults and an account id before the batch insert; unlike insert, no
            // addDefUID call follows for these users.
            updateInit(user, true);
        }
        return super.insertList(recordList);
    }

    @Override
    public int insert(User record) {
        updateInit(record, true);
        int insert = super.insert(record);
        // Runs after the insert because it needs record.getId(), which the insert's key generation
        // must fill in.
        userFriendsService.addDefUID(record.getId());
        return insert;

    }

    @Override
    public int insertSelective(User record) {
        updateInit(record, true);
        int i = super.insertSelective(record);
        // Same order as insert: defaults first, then the insert, then addDefUID with the generated
        // id.
        userFriendsService.addDefUID(record.getId());
        return i;
    }

    @Override
    public int selectCount(User record) {
        updateInit(record);
        return super.selectCount(record);
    }

    @Override
    public List<User> select(User record) {
        updateInit(record);
        return super.select(record);
    }

    @Override
    public User selectOne(User record) {
        updateInit(record);
        return super.selectOne(record);
    }

    /**
     * 检测手机号是否已被使用
     *
     * @param phoneNumber 电话号码
     * @return true 已存在 false 不存在
     */
    @Override
    public boolean inspectPhoneNumber(String phoneNumber) {
        User user = new User();
        user.setPhoneNumber(phoneNumber);
        // Goes through this class's select, so the probe is normalised first; any number of
        // matches counts as used.
        List<User> userList = select(user);
        return !userList.isEmpty();
    }

    /**
     * 功能描述:根据用户id 获取 用户及其信息
     *
     * @params: id :用户id
     * @return: com.zenviren.entity.User
     */
    @Override
    public User selectByInfoId(Long id) {
        User u = selectByPrimaryKey(id);
        // A missing user ends in a FailException instead of a null result.
        if (u == null) throw new FailException("萌友已拉黑");
        UserInfo info = new UserInfo();
        info.setUserId(id);
        u.setInfo(userInfoService.selectOne(info));
        return u;
    }

    /**
     * 功能描述: 查询用户及信息 page
     *
     * @params: 分页 beginGrade 开始处 endGrade 结束处
     * @return: com.github.pagehelper.PageInfo<com.zenviren.entity.User>
     */
    @Override
    public PageInfo<User> selectUserAndInfoPage(User user, Integer beginGrade, Integer endGrade, Integer beginGetGiftSum,
                                                Integer endGetGiftSum, Integer sort, String beginTime, String endTime, List<Long> ids, Paging paging, Long liveCourseId) {
        // startPage is called immediately before selectUserAndInfo so that its first query, the
        // mapper call, is the paged one.
        startPage(paging);
        return new PageInfo<>(selectUserAndInfo(user, beginGrade, endGrade, beginGetGiftSum, endGetGiftSum, sort, beginTime, endTime, ids, liveCourseId));
    }

    /**
     * 功能描述: 查询用户及信息，指定直播课程时排除已报名该课程的用户
     *
     * @params: beginGrade 开始处 endGrade 结束处
     * @return: java.util.List<com.zenviren.entity.User>
     */
    @Override
    public List<User> selectUserAndInfo(User user, Integer beginGrade, Integer endGrade, Integer beginGetGiftSum,
                                        Integer endGetGiftSum, Integer sort, String beginTime, String endTime, List<Long> ids, Long liveCourseId) {
        List<User> users = mapper.selectUserAndInfo(user, beginGrade, endGrade, beginGetGiftSum, endGetGiftSum, sort, beginTime, endTime, ids, liveCourseId);
        if (!users.isEmpty() && null != liveCourseId) {
            LiveCourseEnroll liveCourseEnroll = new LiveCourseEnroll();
            liveCourseEnroll.setLiveCourseId(liveCourseId);
            // Every enrollment row for the course is loaded and matched against the candidates in
            // memory; the matched instances themselves are collected, so removeAll drops exactly
            // those. Example: candidates with ids 1, 2 and 3 and enrollments for users 2 and 5
            // leave 1 and 3.
            List<LiveCourseEnroll> select = liveCourseEnrollService.select(liveCourseEnroll);
            List<User> enrolledUsers = new ArrayList<>();
            if (!select.isEmpty()) {
                for (LiveCourseEnroll enroll : select) {
                    for (User candidate : users) {
                        if (Objects.equals(enroll.getUserId(), candidate.getId())) {
                            enrolledUsers.add(candidate);
                        }
                    }
                }
                if (!enrolledUsers.isEmpty()) {
                    users.removeAll(enrolledUsers);
                }


            }
        }
        return users;
    }

    @Override
    public List<User> distanceSort(Float latitude, Float longitude, List<Long> ids) {
        return mapper.distanceSort(latitude, longitude, ids);
    }

    @Override
    public List<User> findStartUser(Long classifyId, Long classifyIds) {
        List<User> list = mapper.findStartUser(classifyId, classifyIds);
        // Caps the result at the first 500 rows; subList returns a view backed by the mapper's
        // list, not a copy.
        if (list.size() < 500) return list;
        return list.subList(0, 500);
    }

    @Override
    public PageInfo<User> findStartUserPage(Long classifyId, Paging paging) {
        startPage(paging);
        // Passes null for classifyIds; startPage precedes findStartUser so its mapper query is the
        // paged one.
        return new PageInfo<>(findStartUser(classifyId, null));
    }

    @Override
    public List<User> selectByLat(Float lng, Float lat) {
        return mapper.selectByLat(lng, lat);
    }

    @Override
    public List<User> starUserByWeek(Long classifyId, String firstDay , String lastDay) {
        List<User> list = mapper.starUserByWeek(classifyId,firstDay,lastDay);
        // Caps at 50 rows the same way findStartUser caps at 500.
        if (list.size() < 50) return list;
        return list.subList(0, 50);
    }

    @Override
    public PageInfo<User> starUserByWeekPage(Long classifyId, Paging paging) {
        startPage(paging);
        // The window runs from firstSunday to lastMonday, formatted as local-time strings for the
        // mapper. A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class, and
        // formatting runs no query, so startPage still applies to the mapper call in
        // starUserByWeek.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String from = simpleDate.format(firstSunday());
        String to = simpleDate.format(lastMonday());
        return new PageInfo<>(starUserByWeek(classifyId, from , to));
    }

    /**
     * 本周六零点
     */
    public static Date lastMonday(){
        Calendar calendar = Calendar.getInstance();
        // Walks back one day at a time to the Monday of the current week, staying put when today
        // is Monday; a Sunday steps back six days.
        while (calendar.get(Calendar.DAY_OF_WEEK)!=Calendar.MONDAY){
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }
        // day_of_week is 1 here, so num is 6 and the date moves forward 5 days to Saturday;
        // getFirstDayOfWeek with 7 (Calendar.SATURDAY) keeps that Saturday and sets it to 00:00.
        // Example: called on a Wednesday, it steps back 2 days to Monday, then forward 5 to
        // Saturday midnight.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK)-1;
        int num = 7-day_of_week;
        calendar.add(Calendar.DATE, num-1);
        return getFirstDayOfWeek(calendar.getTime(),7);
    }
    /**
     * 本周一前一天（周日）零点
     */
    public static Date firstSunday(){
        Calendar calendar = Calendar.getInstance();
        while (calendar.get(Calendar.DAY_OF_WEEK)!=Calendar.MONDAY){
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }
        // day_of_week is 1, so num is 0 and the date moves back one day to the Sunday before that
        // Monday; getFirstDayOfWeek with 1 (Calendar.SUNDAY) keeps that Sunday at 00:00. On a
        // Wednesday this gives the Sunday three days earlier.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK)-1;
        int num = 1-day_of_week;
        calendar.add(Calendar.DATE, num-1);
        return getFirstDayOfWeek(calendar.getTime(),1);
    }
    /**
     * Sets the given weekday within a week that begins on that weekday and clears the time fields.
     * Both callers pass a date already on that weekday, so the date stays the same and only the
     * time becomes 00:00:00.000. A null date uses the current time.
     */
    public static Date getFirstDayOfWeek(Date date ,int firstDayOfWeek) {
        Calendar cal=Calendar.getInstance();
        if(date!=null) cal.setTime(date);
        cal.setFirstDayOfWeek(firstDayOfWeek);//以传入的星期几为一周第一天
        cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }



    @Override
    public PageInfo<User> distanceSortPage(Float longitude, Float latitude, List<Long> ids, Paging paging) {
        startPage(paging);
        // The page method takes longitude first, but it passes the values by name into
        // distanceSort, which takes latitude first.
        return new PageInfo<>(distanceSort(latitude, longitude, ids));
    }

    /**
     * 功能描述:检测手机号
     *
     * @params: phone 手机号
     * @return: void
     */
    @Override
    public void checkPhoneExt(String phone) {
        User user = new User();
        user.setPhoneNumber(phone);
        // Any existing row with this phone number, counted through the normalising selectCount,
        // makes this throw an ExistException.
        if (selectCount(user) > 0) throw new ExistException("手机号码已注册");
    }

    @Override
    public Gender getUserGender(Long uid) {
        User user = selectByPrimaryKey(uid);
        Gender gender = user.getGender();
        // A user with no stored gender is reported as FEMALE.
        if (gender == null) gender = Gender.FEMALE;
        return gender;
    }

    /**
     * 功能描述: 同时注册用户全部信息
     *
     * @params: po 用户实体类
     * @return: 登录token
     */
    @Override
    public String regANdIm(User po) {
        // Calls super.insertSelective rather than this class's insertSelective, so addDefUID runs
        // only once, in the later step.
        updateInit(po, true);
        int i = super.insertSelective(po);
        if (i <= 0) throw new ParameterException("注册失败，请重试");
        // Every later step uses po.getId(), which the insert above must have set.
        UserFriendsGroup userFriendsGroup = new UserFriendsGroup();
        userFriendsGroup.setName("默认分组");
        userFriendsGroup.setUserId(po.getId());
        userFriendsGroupService.insert(userFriendsGroup);
        userFriendsService.addDefUID(po.getId());
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(po.getId());
        userInfo.setGetGiftSum(0);
        int i1 = userInfoService.insertSelective(userInfo);
        if (i1 <= 0) throw new ParameterException("注册失败，请重试");
        // The source type parsed from the current request is used both for the token and for how
        // the login cookie is written to the response; a blank token stops registration with a
        // FailException.
        SourceType parse = SourceType.parse(getRequest());
        String token = userTokenService.addToken(new UserLogin(po.getId().toString(), parse));
        if (StringUtils.isBlank(token)) {
            throw new FailException();
        } else {
            SourceType.addLoginCookie(parse, getResponse(), token);
        }
        // The billing service's regIm runs last, only after a token has been issued and the cookie
        // set.
        userBillService.regIm(po.getId());
        return token;
    }


    /**
     * 功能描述:检测授权用户是否注册过
     *
     * @params: accountId 账号 ,uid 授权号
     * @return: boolean
     */
    @Override
    public boolean existsUser(String accountId, String uid, OauthSourceType type) {
        // True only when a user with this account id exists and the first such user has at least
        // one UserOauth row of the given source type; only that first user is checked.
        boolean flag = false;
        User user = new User();
        user.setAccountId(accountId);
        List<User> userList = select(user);
        if (userList.size() > 0) {
            User u = userList.get(0);
            if (u != null) {
                UserOauth userOauth = new UserOauth();
                userOauth.setSource(type);
                userOauth.setUserId(u.getId());
                List<UserOauth> userOauthList = userOauthService.select(userOauth);
                if (userOauthList.size() > 0)
                    flag = true;
            }
        }
        return flag;
    }

    @Override
    public List<User> fullUserInfo(List<User> users) {
        // Loads UserInfo rows for all given users with one IN query, then attaches to each user
        // the first info whose userId matches. Users with no match keep their current info, and
        // the same list is returned after being changed in place.
        List<Long> ids = new ArrayList<>();
        for (User it : users) {
            ids.add(it.getId());
        }
        Example example = userInfoService.getExample();
        example.createCriteria().andIn("userId", ids);
        List<UserInfo> is = userInfoService.selectByExample(example);

        for (User u : users) {
            for (UserInfo i : is) {
                if (Objects.equals(i.getUserId(), u.getId())) {
                    u.setInfo(i);
                    break;
                }
            }
        }


        return users;
    }
    @Override
    public String getUserName(User user){
        return user.getNickname();
    }
    @Override
    public String getUserName(Long userId) {
        return getUserName(selectByPrimaryKey(userId));
    }

    @Override
    public String genderUserName() {
        // The name is a fixed prefix plus RandomUtils.randomNumber(5); it is not checked against
        // existing names.
        return "萌友" + RandomUtils.randomNumber(5);
    }

    @Override
    public void imTBReg(User po) {
        // Registers the user with IM as given, without re-reading it from the database as upt
        // does. The response goes to _TaobaoResponseKt.loadSuccess, and an ApiException becomes a
        // RuntimeException with its message.
        OpenimUsersAddRequest req = new OpenimUsersAddRequest();
        req.setUserinfos(imUserParse(po));
        try {
            OpenimUsersAddResponse execute = imService.getClient().execute(req);
            _TaobaoResponseKt.loadSuccess(execute);
        } catch (ApiException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}

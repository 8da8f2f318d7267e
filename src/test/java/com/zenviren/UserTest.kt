/*
 * Exercises the user-side services against the running context: registration, profile updates with
 * sensitive-word masking and IM sync, discovery queries, friends, recommendation quota, SMS
 * sending and global settings. Every test starts from settings, which creates the default friend
 * meng and the config rows these services read, so several expectations depend on those values.
 * Users come from two helpers. user writes rows straight through the mapper, while register goes
 * through the full sign-up path as an anonymous caller. The SMS tests talk to a local gateway stub
 * and clear their own Redis keys in withSms.
 */
package com.zenviren

import com.selderen.core.json.EmptyException
import com.selderen.core.json.ExistException
import com.selderen.core.json.FailException
import com.selderen.core.json.ParameterException
import com.selderen.core.mybatis.mapper.Paging
import com.selderen.core.utils.Md5Utils
import com.selderen.module.common.bottom.entity.enums.Gender
import com.selderen.module.common.bottom.service.impl.SmsServiceImpl
import com.taobao.im.ImService
import com.zenviren.entity.*
import com.zenviren.entity.enums.ConfigOpt
import com.zenviren.entity.enums.FriendsValidateStatus
import com.zenviren.entity.enums.OauthSourceType
import com.zenviren.entity.enums.UserType
import com.zenviren.mapper.SensitiveWordsMapper
import com.zenviren.mapper.UserMapper
import com.zenviren.service.*
import com.zenviren.service.impl.SensitiveWordsServiceImpl
import com.zenviren.service.impl.UserServiceImpl
import com.zenviren.stub.SmsGatewayStub
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.redis.core.StringRedisTemplate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom

/** 用户、资料、好友、敏感词、推荐次数、短信与全局参数 */
class UserTest : ServiceTest() {
    @Autowired lateinit var userService: UserService
    @Autowired lateinit var userMapper: UserMapper
    @Autowired lateinit var userInfoService: UserInfoService
    @Autowired lateinit var userFriendsService: UserFriendsService
    @Autowired lateinit var userFriendsGroupService: UserFriendsGroupService
    @Autowired lateinit var userFriendsValidateService: UserFriendsValidateService
    @Autowired lateinit var userOauthService: UserOauthService
    @Autowired lateinit var userPositionService: UserPositionService
    @Autowired lateinit var userBillService: UserBillService
    @Autowired lateinit var sensitiveWordsService: SensitiveWordsService
    @Autowired lateinit var sensitiveWordsMapper: SensitiveWordsMapper
    @Autowired lateinit var userRecommendationService: UserRecommendationService
    @Autowired lateinit var globalConfigService: GlobalConfigService
    @Autowired lateinit var videoService: VideoService
    @Autowired lateinit var videoGiveService: VideoGiveService
    @Autowired lateinit var smsService: SmsServiceImpl
    /**
     * The IM client keeps registered accounts in client.users, keyed by the user id as text. The
     * tests read IM nicknames, icons and mobiles back from that map.
     */
    @Autowired lateinit var imService: ImService
    /**
     * Used only by the SMS tests, to seed, read and delete the per-mobile cool-down key and the
     * per-IP counter.
     */
    @Autowired lateinit var redis: StringRedisTemplate

    /**
     * Recreated before every test and stored as MENG_USER_ID, so registration and addDefUID link
     * new users to this row.
     */
    lateinit var meng: User

    /**
     * Builds a string of n random decimal digits, so names, phones and words rarely clash with
     * rows left by other tests.
     */
    private fun rnd(n: Int) = (1..n).joinToString("") { ThreadLocalRandom.current().nextInt(10).toString() }
    /**
     * "139" followed by eight random digits gives an eleven-digit mobile that the SMS tests expect
     * sendSms to accept.
     */
    private fun phone() = "139" + rnd(8)
    private fun config(opt: ConfigOpt, value: String) = globalConfigService.insert(GlobalConfig(opt, value))

    /** 直接写表的用户 (不经注册流程) */
    private fun user(age: Int? = null, gender: Gender? = null, gift: Int? = null, city: String? = null) =
        User().apply { nickname = "u" + rnd(4); phoneNumber = phone(); this.age = age; this.gender = gender }.also {
            // insertSelective fills in the generated id, which the optional UserInfo row needs.
            // Without a gift value no info row is written at all.
            userMapper.insertSelective(it)
            if (gift != null) userInfoService.insert(UserInfo().apply { userId = it.id; getGiftSum = gift; jobCity = city })
        }

    /**
     * Registers as an anonymous caller with the fixed password "secret". It then checks that the
     * returned token maps back to the new id, and reloads the row so defaults filled in during
     * sign-up are visible.
     */
    private fun register(po: User = User()): User {
        login(null)
        po.phoneNumber = po.phoneNumber ?: phone()
        po.password = "secret"
        val token = userService.regANdIm(po)
        assertEquals(po.id, userTokenService.getUserId(token))
        return userService.selectByPrimaryKey(po.id)
    }

    /**
     * The insert sets the generated id on the returned Video, so callers can use .id straight
     * away.
     */
    private fun video(owner: Long, classify: Long? = null) = Video().apply { userId = owner; classifyId = classify }.also { videoService.insert(it) }

    /**
     * Gift rows use type 3, the same type the gift flow in VideoTest writes. The optional date
     * lets tests place a gift inside or outside a week window.
     */
    private fun give(from: Long, video: Long, sum: Int, at: Date = Date()) =
        videoGiveService.insert(VideoGive().apply { userId = from; videoId = video; this.sum = sum; type = 3; gmtDatetime = at })

    /**
     * Runs before every test. The config rows it inserts are rolled back with each test, so every
     * test sees exactly these four settings.
     */
    @BeforeEach
    fun settings() {
        meng = user()
        config(ConfigOpt.MENG_USER_ID, meng.id.toString())
        config(ConfigOpt.USER_DEF_HEAD_PORTRAIT, "http://localhost/head.png")
        // Two recommendations a day. The quota tests count down from this value.
        config(ConfigOpt.ONE_DAY_FLOP_TIMES, "2")
        // Grade thresholds per gender, keyed by a number held as text. globalSettingsReadTheirRows
        // expects FEMALE sorted numerically as 100, 50, 10, not in the order written.
        config(ConfigOpt.USER_GRADE_MAPPER, """{"FEMALE":{"10":"一级","100":"三级","50":"二级"},"MALE":{"5":"长工"}}""")
    }

    @Test
    fun registerInsertsUserInfoTokenImAndDefaultFriendInGroup() {
        // The returned mock response is kept so the test can check that sign-up also set the token
        // as a cookie.
        val response = login(null)
        val po = User().apply { phoneNumber = phone(); password = "secret" }
        val token = userService.regANdIm(po)
        val u = userService.selectByPrimaryKey(po.id)
        assertEquals(Md5Utils.md5("secret"), u.password)
        assertEquals(UserType.USER, u.type)
        // With no nickname given, a generated name is expected: the fixed prefix followed by five
        // digits.
        assertTrue(u.nickname.matches(Regex("萌友\\d{5}")))
        assertEquals("http://localhost/head.png", u.headPortrait)
        assertFalse(u.accountId.isNullOrBlank())
        assertEquals(u.id, userTokenService.getUserId(token))
        assertEquals(token, response.getCookie("token")!!.value)
        assertEquals(1, userInfoService.selectCount(UserInfo().apply { userId = u.id }))
        assertEquals(u.nickname, imService.client.users[u.id.toString()]!!.nick)
        // Sign-up is expected to create this named group for the new user and to file the
        // friendship with meng under it. It must also register the reverse link, so that
        // hasFriend(meng, u) holds.
        val group = userFriendsGroupService.selectOne(UserFriendsGroup(u.id, "默认分组"))
        assertEquals(group.id, userFriendsService.selectOne(UserFriends(u.id, meng.id)).groupId)
        assertTrue(userFriendsService.hasFriend(meng.id, u.id))
    }

    @Test
    fun updatesWriteFilteredValuesAndSyncIm() {
        // A random suffix keeps the word unique, so the masking checked below can only come from
        // this word.
        val word = "坏" + rnd(6)
        sensitiveWordsService.insert(SensitiveWords(word))
        val u = register()
        userService.updateByPrimaryKeySelective(User().apply { id = u.id; nickname = "我$word" })
        // Each character of the word becomes one asterisk and the rest of the text is kept. So "我"
        // plus a seven-character word yields "我" followed by seven asterisks.
        assertEquals("我" + "*".repeat(word.length), userService.selectByPrimaryKey(u.id).nickname)
        assertEquals("我" + "*".repeat(word.length), imService.client.users[u.id.toString()]!!.nick)

        val ex = userService.example.apply { createCriteria().andEqualTo("id", u.id) }
        userService.updateByExampleSelective(User().apply { headPortrait = "http://localhost/h2.png" }, ex)
        // Updates made through an example are synced to IM as well, with headPortrait showing up
        // as the IM iconUrl.
        assertEquals("http://localhost/h2.png", imService.client.users[u.id.toString()]!!.iconUrl)
        // every matched user is synced, though the update moves them out of the criteria; no match updates nothing
        val v = register()
        // The criteria match only users whose age is null, yet the update sets age to 30. Both
        // users must still be synced, so the matching set has to be taken before the rows change.
        val both = userService.example.apply { createCriteria().andIn("id", listOf(u.id, v.id)).andIsNull("age") }
        userService.updateByExampleSelective(User().apply { nickname = "同步"; age = 30 }, both)
        assertEquals(listOf("同步", "同步"), listOf(u, v).map { imService.client.users[it.id.toString()]!!.nick })
        // An example that matches no row reports 0 updated rows.
        assertEquals(0, userService.updateByExample(User().apply { age = 31 }, userService.example.apply { createCriteria().andEqualTo("id", -1L) }))

        // The batch update also hashes the password, as sign-up does, so the stored value is the
        // MD5 of "new".
        userService.updates(listOf(User().apply { id = u.id; password = "new" }))
        assertEquals(Md5Utils.md5("new"), userService.selectByPrimaryKey(u.id).password)
    }

    @Test
    fun lookupsAnswerFromTheRows() {
        val u = register(User().apply { gender = Gender.MALE })
        assertTrue(userService.inspectPhoneNumber(u.phoneNumber))
        assertFalse(userService.inspectPhoneNumber(phone()))
        // A phone number not in use passes without throwing. For a taken number, userRulesRefuse
        // expects ExistException.
        userService.checkPhoneExt(phone())
        userOauthService.insert(UserOauth(OauthSourceType.QQ, u.id))
        // The lookup needs the account id, the openid and the source type to match a QQ binding.
        // The same account with WECHAT is therefore not found.
        assertTrue(userService.existsUser(u.accountId, "openid", OauthSourceType.QQ))
        assertFalse(userService.existsUser(u.accountId, "openid", OauthSourceType.WECHAT))
        assertEquals(u.id, userService.selectByInfoId(u.id).info.userId)
        assertEquals(Gender.MALE, userService.getUserGender(u.id))
        // meng was written with no gender, yet FEMALE is expected, so a missing gender reads as
        // female.
        assertEquals(Gender.FEMALE, userService.getUserGender(meng.id))
        assertEquals(u.nickname, userService.getUserName(u.id))
        assertTrue(userService.genderUserName().matches(Regex("萌友\\d{5}")))
        assertEquals(u.id, userService.fullUserInfo(listOf(u))[0].info.userId)
        assertTrue(userService.queryMax() >= u.id)
        assertTrue(userService.allPrimaryKey().containsAll(listOf(meng.id, u.id)))
    }

    @Test
    fun discoveryPagesFilterAndSort() {
        // Four users of one city. d differs by age (40 against 25), b is later excluded by id, c
        // is passed as the last argument, and a and c share the same gift sum.
        val a = user(25, Gender.FEMALE, 10, "杭州")
        val b = user(25, Gender.FEMALE, 30, "杭州")
        val c = user(25, Gender.FEMALE, 10, "杭州")
        val d = user(40, Gender.FEMALE, 0, "杭州")
        val mine = listOf(a.id, b.id, c.id, d.id)
        // Rows from other tests may also be returned, so results are narrowed to these four ids
        // while their order is kept.
        fun ids(p: List<User>) = p.map { it.id }.filter { it in mine }

        // Of the four, only a is expected back, with its info row attached, so the gift sum of 10
        // comes through the joined info.
        val found = userService.selectUserAndInfoPage(User(), 20, 30, null, 1, 5, "杭州", null, listOf(b.id), Paging(1, 100), c.id)
        assertEquals(listOf(a.id), ids(found.list))
        assertEquals(10, found.list.first { it.id == a.id }.info.getGiftSum)

        userPositionService.insert(UserPosition(a.id, 30.0f, 120.01f))
        userPositionService.insert(UserPosition(b.id, 30.5f, 120.0f))
        // a is about 0.01 degrees away from the query point and b about 0.5, so a sorts first
        // whichever coordinate order the position uses.
        assertEquals(listOf(a.id, b.id), ids(userService.distanceSortPage(120.0f, 30.0f, listOf(a.id, b.id), Paging(1, 10)).list))
        assertEquals(listOf(a.id, b.id), ids(userService.selectByLat(120.0f, 30.0f)))

        val va = video(a.id, 7L)
        val vb = video(b.id, 8L)
        // The expected order matches the gift sums: b with 30 ahead of a and c with 10 each, a
        // ahead of c, and d with 0 not listed.
        assertEquals(listOf(b.id, a.id, c.id), ids(userService.findStartUserPage(null, Paging(1, 500)).list))
        // Only a owns a video in classify 7.
        assertEquals(listOf(a.id), ids(userService.findStartUser(7L, null)))

        // A moment 36 hours after the start returned by firstSunday, inside the week that starStar
        // ranking reads.
        val monday = Date(UserServiceImpl.firstSunday().time + 36 * 3600_000L)
        give(d.id, va.id, 8, monday)
        give(c.id, vb.id, 5, monday)
        // This gift is dated one hour before firstSunday, so it must not count toward b's week.
        give(c.id, vb.id, 5, Date(UserServiceImpl.firstSunday().time - 3600_000L))
        // a received 8 and b received 5 within the week. The earlier gift to b is left out.
        assertEquals(listOf(a.id, b.id), ids(userService.starUserByWeekPage(null, Paging(1, 50)).list))
        // Passing c's id leaves only b, the user who received c's in-week gift.
        assertEquals(listOf(b.id), ids(userService.starUserByWeekPage(c.id, Paging(1, 50)).list))
    }

    @Test
    fun profileFillGiftsAndGender() {
        val u = register()
        // Gifts add up: 3 + 4 gives 7. addGiftSum needs an existing info row, which register
        // created.
        userInfoService.addGiftSum(u.id, 3)
        userInfoService.addGiftSum(u.id, 4)
        val info = userInfoService.selectOne(UserInfo().apply { userId = u.id })
        assertEquals(7, info.getGiftSum)
        assertEquals(u.nickname, userInfoService.fillUserInfo(listOf(info))[0].user.nickname)

        val v = user()
        // gender is called twice for a user with no info row, first with no template and then with
        // one. Only one row may result, with grade and gift sum at 0.
        userInfoService.gender(v.id, null)
        userInfoService.gender(v.id, UserInfo().apply { jobCity = "x" })
        val rows = userInfoService.select(UserInfo().apply { userId = v.id })
        assertEquals(1, rows.size)
        assertEquals(0, rows[0].grade)
        assertEquals(0, rows[0].getGiftSum)
    }

    @Test
    fun friendsBothWaysAndQueries() {
        val x = user()
        val y = user()
        val z = user()
        // The group belongs to x, so x's side of the new friendship is filed under it while y's
        // side keeps no group.
        val g = UserFriendsGroup(x.id, "同学").also { userFriendsGroupService.insert(it) }
        userFriendsService.addFriend(x.id, y.id)
        assertEquals(g.id, userFriendsService.selectOne(UserFriends(x.id, y.id)).groupId)
        assertNull(userFriendsService.selectOne(UserFriends(y.id, x.id)).groupId)
        assertTrue(userFriendsService.hasFriend(y.id, x.id))
        assertFalse(userFriendsService.hasFriend(x.id, z.id))
        // Links z to the configured default user meng.
        userFriendsService.addDefUID(z.id)
        assertTrue(userFriendsService.hasFriend(z.id, meng.id))

        // selectByUserId fills targetUser with the friend's user row.
        assertEquals(y.nickname, userFriendsService.selectByUserId(x.id).single().targetUser!!.nickname)
        assertEquals(listOf(y.id), userFriendsService.allFriendId(x.id))
        // Of the candidates, only those already friends with x are returned, so z is dropped.
        assertEquals(listOf(y.id), userFriendsService.hasFriendsUIds(x.id, listOf(y.id, z.id)))
        val vid = video(z.id).id
        // y and meng both give to the video, but meng is not among the candidates and x gave
        // nothing, so only y comes back.
        give(y.id, vid, 1)
        give(meng.id, vid, 1)
        assertEquals(listOf(y.id), userFriendsService.findUserIdVideo(vid, listOf(x.id, y.id)))

        listOf(UserFriendsValidate().apply { userId = x.id; targetUserId = y.id },
            UserFriendsValidate().apply { userId = y.id; targetUserId = x.id })
            .forEach { it.status = FriendsValidateStatus.WAIT; userFriendsValidateService.insert(it) }
        // Updating one direction is expected to set the same status on the request stored in the
        // opposite direction.
        userFriendsValidateService.updateTwoWayStatus(UserFriendsValidate().apply { userId = x.id; targetUserId = y.id; status = FriendsValidateStatus.AGREE })
        assertEquals(listOf(FriendsValidateStatus.AGREE, FriendsValidateStatus.AGREE),
            listOf(x.id to y.id, y.id to x.id).map { (f, t) ->
                userFriendsValidateService.selectOne(UserFriendsValidate().apply { userId = f; targetUserId = t }).status })
    }

    @Test
    fun usersRegisterWithImInBulk() {
        val a = user()
        val b = user()
        val c = user()
        // 同一秒批量注册的账号各不相同
        val batch = listOf(User(), User(), User()).also { userService.insertList(it) }
        assertEquals(3, batch.map { it.accountId }.toSet().size)
        // The list form registers several existing users with IM at once. The single-id form used
        // in userRulesRefuse fails for an already registered user.
        userBillService.regIm(listOf(a.id, b.id))
        userService.imTBReg(c)
        val im = imService.client.users
        assertEquals(listOf(a.nickname, b.nickname, c.nickname), listOf(a, b, c).map { im[it.id.toString()]!!.nick })
        // imTBReg also passes the phone number on as the IM mobile.
        assertEquals(c.phoneNumber, im[c.id.toString()]!!.mobile)
    }

    @Test
    fun sensitiveWordsFilterAndFollowTheList() {
        val w1 = "甲" + rnd(6)
        sensitiveWordsMapper.insert(SensitiveWords(w1))
        // The word is written through the mapper, bypassing the service, and a fresh service built
        // on that mapper still masks it. The text after the word stays unchanged.
        assertEquals("*".repeat(w1.length) + "!", SensitiveWordsServiceImpl(sensitiveWordsMapper).ft("$w1!"))

        val w2 = "乙" + rnd(6)
        val w3 = "丙" + rnd(6)
        val row = SensitiveWords(w2).also { sensitiveWordsService.insert(it) }
        assertEquals("*".repeat(w2.length), sensitiveWordsService.ft(w2))
        assertEquals(w2, sensitiveWordsService.findWordById(row.id))
        sensitiveWordsService.updateByPrimaryKeySelective(SensitiveWords(w3).apply { id = row.id })
        // After the update the old word w2 is no longer masked and the new word w3 is, so the
        // service follows row updates.
        assertEquals(w2, sensitiveWordsService.ft(w2))
        assertEquals("*".repeat(w3.length), sensitiveWordsService.ft(w3))
        sensitiveWordsService.deleteByPrimaryKey(row.id)
        // After the delete, w3 passes unmasked and the row is gone.
        assertEquals(w3, sensitiveWordsService.ft(w3))
        assertNull(sensitiveWordsService.selectByPrimaryKey(row.id))
    }

    @Test
    fun selectiveUpdateWithoutWordKeepsSeekerAndRow() {
        val w = "丁" + rnd(6)
        val row = SensitiveWords(w).also { sensitiveWordsService.insert(it) }
        // A selective update with a null word leaves the stored word, and its masking, as they
        // were.
        sensitiveWordsService.updateByPrimaryKeySelective(SensitiveWords().apply { id = row.id })
        assertEquals(w, sensitiveWordsService.findWordById(row.id))
        assertEquals("*".repeat(w.length), sensitiveWordsService.ft(w))
        // The row is deleted through the service so the word is no longer masked after this test.
        sensitiveWordsService.deleteByPrimaryKey(row.id)
    }

    @Test
    fun recommendationQuotaCountsToday() {
        val u = user()
        // Exactly 24 hours back, so the row falls on the previous day and not on today.
        val yesterday = Date(System.currentTimeMillis() - 24 * 3600_000L)
        userRecommendationService.insert(UserRecommendation(u.id).apply { gmtDatetime = yesterday })
        assertEquals(0, userRecommendationService.toDayGetRecommendationSum(u.id))
        assertEquals(1, userRecommendationService.dayGetRecommendationSum(u.id, yesterday))
        // With the daily limit of 2 from settings and no use today, 2 remain. After one use today,
        // 1 remains.
        assertEquals(2, userRecommendationService.checkTodayGetRecommendation(u.id))
        userRecommendationService.insert(UserRecommendation(u.id))
        assertEquals(1, userRecommendationService.checkTodayGetRecommendation(u.id))
    }

    @Test
    fun recommendationQuotaExhaustedThrows() {
        val u = user()
        // Both daily uses are spent, so the next check throws with the exhausted message.
        repeat(2) { userRecommendationService.insert(UserRecommendation(u.id)) }
        assertEquals("今日次数已用完", assertThrows<FailException> { userRecommendationService.checkTodayGetRecommendation(u.id) }.message)
    }

    private fun <T> withSms(mobile: String, block: () -> T): T {
        SmsGatewayStub.start(18081)
        try { return block() } finally {
            SmsGatewayStub.stop()
            redis.delete(listOf(mobile, "ip--->127-0-0-1"))
        }
    }

    @Test
    fun smsPostsToGatewayAndSetsCoolDown() {
        val mobile = phone()
        withSms(mobile) {
            login(null)
            // Clears any count left over for this address, so the first send is expected to set it
            // to "1".
            redis.delete("ip--->127-0-0-1")
            assertTrue(smsService.sendSms(mobile, "验证码 1234"))
            val post = SmsGatewayStub.posts().single()
            assertEquals(listOf(mobile, "验证码 1234", "pt"), listOf(post["mobile"], post["content"], post["type"]))
            assertTrue(post.keys.containsAll(listOf("name", "pwd", "sign")))
            // A successful send sets a cool-down key named after the mobile, expiring within 60
            // seconds.
            assertEquals("true", redis.opsForValue()[mobile])
            assertTrue(redis.getExpire(mobile) in 1..60)
            assertEquals("1", redis.opsForValue()["ip--->127-0-0-1"])
            // It also starts a per-address counter at "1", with an expiry between 11 and 12 hours.
            assertTrue(redis.getExpire("ip--->127-0-0-1") in 11 * 3600..12 * 3600)
        }
    }

    @Test
    fun smsSentAtTheSameMomentAllCountForTheIp() {
        val mobiles = (1..6).map { phone() }
        withSms(mobiles[0]) {
            redis.delete("ip--->127-0-0-1")
            val pool = Executors.newFixedThreadPool(mobiles.size)
            try {
                // Each worker binds its own request through login, since request attributes are
                // per thread. All six sends share the address 127.0.0.1.
                mobiles.map { m -> pool.submit(Callable { login(null); smsService.sendSms(m, "验证码 1") }) }.forEach { it.get() }
            } finally {
                pool.shutdown(); redis.delete(mobiles)
            }
            // All six sends happen at nearly the same time, yet the counter must reach exactly 6,
            // so no increment may be lost.
            assertEquals("6", redis.opsForValue()["ip--->127-0-0-1"])
        }
    }

    @Test
    fun smsRefusesBadMobileCoolDownAndBusyIp() {
        val mobile = phone()
        withSms(mobile) {
            login(null)
            // A five-digit number is refused as a mobile.
            assertThrows<ParameterException> { smsService.sendSms("12345", "x") }
            redis.opsForValue()[mobile] = "true"
            // A live cool-down key for the mobile refuses a second send.
            assertThrows<ParameterException> { smsService.sendSms(mobile, "x") }
            redis.delete(mobile)
            // A counter of 201 for the address is over the allowed number of sends, so the send is
            // refused.
            redis.opsForValue()["ip--->127-0-0-1"] = "201"
            assertThrows<ParameterException> { smsService.sendSms(mobile, "x") }
            // None of the refused sends may reach the gateway.
            assertEquals(emptyList<Map<String, String>>(), SmsGatewayStub.posts())
        }
    }

    @Test
    fun userRulesRefuse() {
        val u = register()
        assertThrows<ExistException> { userService.checkPhoneExt(u.phoneNumber) }
        assertThrows<FailException> { userService.selectByInfoId(-1L) }
        // The user helper without a gift writes no info row, and addGiftSum refuses a user without
        // one.
        assertThrows<ParameterException> { userInfoService.addGiftSum(user().id, 1) }
        // u was already registered with IM during sign-up.
        assertThrows<FailException> { userBillService.regIm(u.id) }
    }

    @Test
    fun globalSettingsReadTheirRows() {
        assertEquals("http://localhost/head.png", globalConfigService.userDefHeadPortrait())
        assertEquals(meng.id, globalConfigService.mUserID())
        assertEquals(2, globalConfigService.oneDayFlopTimes())
        // The FEMALE thresholds were written as 10, 100, 50 and come back sorted in descending
        // numeric order.
        assertEquals(listOf(100, 50, 10), globalConfigService.userGradeSort(Gender.FEMALE))
        assertEquals(listOf(5), globalConfigService.userGradeSort(Gender.MALE))
        config(ConfigOpt.LIVE_HAS_PAY, "true")
        config(ConfigOpt.FRIEND_INDEX, "A, B,")
        assertTrue(globalConfigService.liveHasPay())
        // The comma-separated value is split and trimmed, and the empty piece after the trailing
        // comma is dropped.
        assertArrayEquals(arrayOf("A", "B"), globalConfigService.fIndex())
        // No price row exists, so reading it throws instead of returning a default.
        assertThrows<EmptyException> { globalConfigService.giveVideoPrice() }
    }
}

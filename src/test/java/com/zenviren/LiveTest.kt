/*
 * Integration tests for the service layer behind live courses, live rooms, notices, piazza posts,
 * roses, favourites and activities. Each test builds its own rows through services, mappers or raw
 * SQL, then checks what the services return. The helpers at the top create users, user info,
 * courses, enrollments, chat rooms and posts, and return their ids. Random tokens from word() keep
 * sensitive words and search keys unique, so rows from other tests never match. One test runs
 * under Propagation.NOT_SUPPORTED, so its writes are not in a test transaction, and it deletes its
 * rows in a finally block.
 */
package com.zenviren

import com.qcloud.cos.LocalCosServer
import com.selderen.core.json.FailException
import com.selderen.core.json.JsonCodeEnum
import com.selderen.core.json.ParameterException
import com.selderen.core.mybatis.mapper.Paging
import com.zenviren.entity.*
import com.zenviren.entity.enums.CommentStatus
import com.zenviren.entity.enums.ConfigOpt
import com.zenviren.entity.enums.MsgType
import com.zenviren.entity.enums.NoticeType
import com.zenviren.mapper.UserMapper
import com.zenviren.service.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.transaction.annotation.Propagation
import org.springframework.transaction.annotation.Transactional
import java.io.File
import java.net.BindException
import java.nio.file.Files
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/** 直播课程、广播、广场、活动 (issue 10): 任务 1-9, 然后是它们依赖的规则与错误分支 */
class LiveTest : ServiceTest() {
    /**
     * Spring injects these service beans after the test instance is built, so they are lateinit
     * and must not be read in a constructor or initializer.
     */
    @Autowired lateinit var courseCommentService: LiveCourseCommentService
    @Autowired lateinit var courseCommentPraiseService: LiveCourseCommentPraiseService
    @Autowired lateinit var noticeCommentService: NoticeCommentService
    @Autowired lateinit var noticeCommentPraiseService: NoticeCommentPraiseService
    @Autowired lateinit var enrollService: LiveCourseEnrollService
    @Autowired lateinit var liveCourseService: LiveCourseService
    @Autowired lateinit var liveService: LiveService
    @Autowired lateinit var noticeService: NoticeService
    @Autowired lateinit var piazzaService: PiazzaService
    @Autowired lateinit var piazzaGiveService: PiazzaGiveService
    @Autowired lateinit var piazzaCollectionService: PiazzaCollectionService
    @Autowired lateinit var activityJavaService: ActivityJavaService
    @Autowired lateinit var sensitiveWordsService: SensitiveWordsService
    @Autowired lateinit var globalClassifyService: GlobalClassifyService
    @Autowired lateinit var globalConfigService: GlobalConfigService
    @Autowired lateinit var userInfoService: UserInfoService
    @Autowired lateinit var userSystemMsgService: UserSystemMsgService
    @Autowired lateinit var userMapper: UserMapper
    /**
     * Used for raw inserts into tables that have no service here, for LAST_INSERT_ID, and to move
     * timestamps that the services set themselves.
     */
    @Autowired lateinit var jdbc: JdbcTemplate

    /**
     * Only the nickname is set; the returned id is read back from the entity after
     * insertSelective.
     */
    private fun user(nick: String = "u"): Long = User().apply { nickname = nick }.also { userMapper.insertSelective(it) }.id

    /**
     * getGiftSum starts at 0 so that gift tests can assert exact totals; grade defaults to 0
     * unless a test passes one.
     */
    private fun info(uid: Long, grade: Int = 0) =
        userInfoService.insertSelective(UserInfo().apply { userId = uid; getGiftSum = 0; this.grade = grade })

    /**
     * MySQL keeps LAST_INSERT_ID per connection, so this must run on the same connection as the
     * INSERT just before it; the !! throws if the query yields null.
     */
    private fun lastId(): Long = jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long::class.java)!!

    /**
     * The default name is the title the share-video message is expected to carry; classify stays
     * null unless a test needs a category.
     */
    private fun course(uid: Long, classify: Long? = null, name: String = "课") =
        LiveCourse(name = name, userId = uid, classifyId = classify).also { liveCourseService.insertSelective(it) }.id

    private fun enroll(uid: Long, course: Long) =
        enrollService.insertSelective(LiveCourseEnroll().apply { userId = uid; liveCourseId = course })

    /** 群 name, 成员 members; 返回群 id */
    private fun room(name: String, vararg members: Long): Long {
        // The first member becomes the room's user_id; calling this with no members throws on
        // members[0].
        jdbc.update("INSERT INTO user_chat_room (name, user_id) VALUES (?, ?)", name, members[0]); val r = lastId()
        // Every member, the first one included, becomes staff, which lets the share tests check
        // that the sender gets nothing while everyone else gets one message.
        members.forEach { jdbc.update("INSERT INTO user_chat_room_staff (room_id, user_id) VALUES (?, ?)", r, it) }
        return r
    }

    /**
     * Selects by example with only userId set, so it returns all system messages of that user.
     */
    private fun msgs(uid: Long) = userSystemMsgService.select(UserSystemMsg(userId = uid))

    /** 置顶动态记在 2100 年, 使它排在最新 */
    private fun piazza(uid: Long, title: String, give: Int? = null, top: Boolean? = null) =
        Piazza(userId = uid, title = title, giveSum = give, top = top)
            .apply { if (top == true) gmtDatetime = Date(4_102_444_800_000L) }.also { piazzaService.insertPiazza(it) }.id

    /** 其他进程的测试也可能占着 9100: 限时重试启动 */
    private fun cosOn9100() {
        // Deadline of 60 s from now; with 200 ms sleeps that allows roughly 300 attempts.
        val end = System.currentTimeMillis() + 60_000
        // Returns on the first successful start; any exception other than BindException leaves the
        // loop at once.
        while (true) try { return LocalCosServer.start(9100) } catch (e: BindException) {
            // Past the deadline the last BindException is rethrown, so a port that stays busy
            // fails the test instead of hanging it.
            if (System.currentTimeMillis() > end) throw e else Thread.sleep(200)
        }
    }

    /**
     * A "w" plus the first 8 characters of a random UUID gives a fresh token per call, e.g.
     * "w1a2b3c4d".
     */
    private fun word(): String = "w" + UUID.randomUUID().toString().take(8)

    @Test
    fun liveCourseCommentInsertThreadAndPraise() {
        // The word is registered before the insert so that insert() can find and filter it.
        val bad = word(); sensitiveWordsService.insert(SensitiveWords(bad))
        val a = user("a"); val b = user("b"); val viewer = user("v")
        // The top comment is added with insert() and no status; the reply is added with
        // insertSelective() and an explicit AUDITED status.
        val top = LiveCourseComment(content = "x $bad y", userId = a, liveCourseId = 1).also { courseCommentService.insert(it) }
        val reply = LiveCourseComment(content = "re", userId = b, parentId = top.id, status = CommentStatus.AUDITED)
            .also { courseCommentService.insertSelective(it) }
        val stored = courseCommentService.selectByPrimaryKey(top.id)
        // The sensitive word is gone but the text around it stays, so the filter rewrites the
        // content rather than dropping it.
        assertFalse(stored.content!!.contains(bad)); assertTrue(stored.content!!.startsWith("x "))
        // insert() sets AUDIT, while the reply keeps the AUDITED status it was given.
        assertEquals(CommentStatus.AUDIT, stored.status)
        assertEquals(CommentStatus.AUDITED, courseCommentService.selectByPrimaryKey(reply.id).status)
        // The viewer praises both comments, so isno should be true at both levels of the thread.
        courseCommentPraiseService.insertSelective(LiveCourseCommentPraise(top.id, viewer))
        courseCommentPraiseService.insertSelective(LiveCourseCommentPraise(reply.id, viewer))

        // fillUser groups the flat list by parentId: two comments in give one thread out, with the
        // reply as its only child.
        val thread = courseCommentService.fillUser(listOf(top, reply), viewer).single()
        assertEquals(listOf(top.id, "a", true), listOf(thread.id, thread.user!!.nickname, thread.isno))
        val child = thread.child!!.single()
        assertEquals(listOf(reply.id, "b", true), listOf(child.id, child.user!!.nickname, child.isno))

        // 新评论的点赞数从 0 起
        assertTrue(courseCommentService.updatePraiseSum(top.id, 1))
        assertEquals(1, courseCommentService.selectByPrimaryKey(top.id).praiseSum)
        // Going from 1 by -9 would give -8; the next assertion shows the sum stops at 0.
        courseCommentService.updatePraiseSum(top.id, -9)
        assertEquals(0, courseCommentService.selectByPrimaryKey(top.id).praiseSum)
    }

    @Test
    fun noticeCommentInsertFillAndPraise() {
        val bad = word(); sensitiveWordsService.insert(SensitiveWords(bad))
        val a = user("a"); val b = user("b"); info(a, grade = 7)
        // The content is only the sensitive word, so any filtering must change it.
        val parent = NoticeComment().apply { content = bad; userId = a; noticeId = 1 }.also { noticeCommentService.insert(it) }
        val reply = NoticeComment().apply { content = "re"; userId = b; parentId = parent.id }.also { noticeCommentService.insertSelective(it) }
        val stored = noticeCommentService.selectByPrimaryKey(parent.id)
        assertNotEquals(bad, stored.content); assertEquals(CommentStatus.AUDIT, stored.status)
        noticeCommentPraiseService.insertSelective(NoticeCommentPraise(parent.id, b))

        // Unlike the course version, this fillUser keeps the list flat and attaches each reply's
        // parent, with that parent's own user, to the reply.
        val list = noticeCommentService.fillUser(listOf(noticeCommentService.selectByPrimaryKey(parent.id), reply), b)
        // Grade 7 comes from the UserInfo row created by info(), so fillUser joins user info as
        // well as the user.
        assertEquals(listOf(7, true), listOf(list[0].user!!.grade, list[0].isno))
        assertEquals(listOf("b", parent.id, "a"), listOf(list[1].user!!.nickname, list[1].parent!!.id, list[1].parent!!.user!!.nickname))
        // b praised only the parent, so the reply's isno is left null, not set to false.
        assertNull(list[1].isno)

        assertTrue(noticeCommentService.updatePraiseSum(reply.id, 1))
        // Praise on the reply does not touch the parent: the parent stays at 0 and the reply is at
        // 1.
        assertEquals(listOf(0, 1), listOf(parent.id, reply.id).map { noticeCommentService.selectByPrimaryKey(it).praiseSum })
        // Trace: 1 + 2 = 3, then 3 - 1 = 2.
        noticeCommentService.updatePraiseSum(reply.id, 2); noticeCommentService.updatePraiseSum(reply.id, -1)
        assertEquals(2, noticeCommentService.selectByPrimaryKey(reply.id).praiseSum)
        assertTrue(noticeCommentService.fillUser(emptyList(), b).isEmpty())
        // User id -7 matches no user, and fillUser leaves user null instead of failing.
        val gone = NoticeComment().apply { content = "无主"; userId = -7L; noticeId = 1 }.also { noticeCommentService.insert(it) }
        assertNull(noticeCommentService.fillUser(listOf(gone), b).single().user)
    }

    @Test
    fun enrollmentCounts() {
        val u1 = user(); val u2 = user(); val c1 = course(u1); val c2 = course(u1)
        // c1 has two enrollments (u1, u2) and c2 has one (u2), so both counting methods give 2 for
        // c1.
        enroll(u1, c1); enroll(u2, c1); enroll(u2, c2)
        assertEquals(listOf(2, 2, 1), listOf(enrollService.courseNumber(c1), enrollService.courseJoinNumber(c1), enrollService.courseJoinNumber(c2)))
        assertTrue(enrollService.isEnroll(u1, c1))
        assertFalse(enrollService.isEnroll(u1, c2))
        // One row per enrollment, ordered by course and then by enrollment, not one summed row per
        // course.
        assertEquals(listOf(c1 to u1, c1 to u2, c2 to u2), enrollService.selectUserEnrollSum(listOf(c1, c2)).map { it.liveCourseId to it.userId })
        assertTrue(enrollService.selectUserEnrollSum(emptyList()).isEmpty())
    }

    @Test
    fun liveCourseListsSignUpsAndShare() {
        val cls = GlobalClassify().apply { name = "数学" }.also { globalClassifyService.insertSelective(it) }.id
        val owner = user("主播"); val s1 = user(); val s2 = user()
        // A third course owned by s1 in the same category lets liveListMap hold two distinct
        // owners.
        val c1 = course(owner, cls); val c2 = course(owner, cls); course(s1, cls)
        enroll(owner, c1); enroll(s1, c1); enroll(s2, c1)

        val filled = liveCourseService.fillLiveCourseList(listOf(c1, c2).map { liveCourseService.selectByPrimaryKey(it) })
        // c1 has three sign-ups, counting its owner; c2 has none and gets null rather than 0.
        assertEquals(listOf("数学" to 3, "数学" to null), filled.map { it.classifyName to it.signUpNumber })
        // The owner's own enrollment is left out: three enrollments give [s1, s2].
        assertEquals(listOf(s1, s2), liveCourseService.allSignUp(c1).sorted())
        // The entry for this category carries the ids of the two users who own courses in it.
        assertEquals(setOf(owner, s1), liveCourseService.liveListMap()[cls]!!.map { it.id }.toSet())
        // Page 2 with size 1 returns c1, so the owner's courses come newest first (c2, c1).
        assertEquals(listOf(c1), liveCourseService.getCourseByUserId(owner, 2, 1).map { it.id })
        assertEquals(2, liveCourseService.countCourse(owner))
        // Both of the owner's courses are listed, c2 first, although the owner enrolled only in
        // c1.
        assertEquals(listOf(c2, c1), liveCourseService.enteredList(owner).map { it.id })

        val r = room("群一", owner, s1, s2)
        // The logged-in user is the sender named in the message text.
        login(owner)
        // Each member other than the sender gets one USER message: the course name as title, and
        // content naming sender and room.
        liveCourseService.pushShareVideo(r, c1)
        listOf(s1, s2).forEach { m ->
            assertEquals(listOf("课", "[主播]在群[群一]分享了一个视频", MsgType.USER), msgs(m).single().let { listOf(it.title, it.content, it.type) })
        }
        assertTrue(msgs(owner).isEmpty())
    }

    @Test
    fun liveRoomsCrudListsAndComments() {
        val host = user("主持"); val fan = user("粉丝")
        val rec = LiveCourses(userId = host, roomTitle = "早课", classifyId = 3, recommend = true).also { liveService.insert(it) }.id
        val other = LiveCourses(userId = host, roomTitle = "晚课", classifyId = 4, recommend = false).also { liveService.insert(it) }.id
        // A selective update writes only videoUrl; title and recommend keep their stored values.
        assertEquals(1, liveService.updateByPrimaryKeySelective(LiveCourses(videoUrl = "v").apply { id = other }))
        assertEquals(listOf("晚课", "v", false), liveService.selectByPrimaryKey(other).let { listOf(it.roomTitle, it.videoUrl, it.recommend) })
        // The enrollment row takes the LiveCourses id as liveCourseId, which is what regiNum
        // counts below.
        enroll(fan, rec)

        val recList = liveService.selectLiveCourses(1, 10, host, null)
        // Only rec comes back, with regiNum 1 from fan's enrollment and the host's nickname joined
        // in.
        assertEquals(listOf(Triple(rec, 1, "主持")), recList.map { Triple(it.id, it.regiNum, it.userNickName) })
        // Filtered to host's rows because other rows may also have classify 4.
        assertEquals(listOf(other), liveService.queryCourse(1, 10, null, 4).filter { it.userId == host }.map { it.id })
        val byUser = liveService.selectLiveCoursesByUserId(2, 1, host)
        // count is the total (2) while page 2 of size 1 holds rec, so rooms are ordered newest
        // first.
        assertEquals(2, byUser.count); assertEquals(listOf(rec to "主持"), byUser.data.map { it.id to it.userNickName })
        // An empty roomTitle matches both rooms; a fragment matches only titles containing it.
        assertEquals(listOf(other, rec), liveService.selectLive(LiveCourses(userId = host, roomTitle = "")).map { it.id })
        assertEquals(listOf(rec to 1), liveService.selectLiveByUn(LiveCourses(userId = host, roomTitle = "早")).map { it.id to it.regiNum })
        assertEquals(listOf(other, rec), liveService.selectLiveCoursesByUserId(host).map { it.id })
        assertEquals(listOf(rec), liveService.selectLiveCoursesIdByUserId(fan))
        assertEquals(listOf(rec), liveService.enteredList(fan).map { it.id })

        // Three comments c0..c2 are inserted in order.
        repeat(3) { i -> LiveCourseComment(content = "c$i", userId = fan, liveCourseId = rec, praiseSum = 0).also { courseCommentService.insert(it) } }
        val comments = liveService.findCommentByVideoId(2, 2, rec)
        // Page 2 of size 2 holds only c0, so comments come newest first, and count is still the
        // total of 3.
        assertEquals(3, comments.count); assertEquals(listOf("c0"), comments.data.map { it.content })
        // Each registrant row carries its user, here fan with its nickname.
        assertEquals(listOf(fan to "粉丝"), liveService.queryRsiInfo(rec, Paging(1, 10)).map { it.userId to it.user.nickname })

        liveService.deleteLive(other)
        assertNull(liveService.selectByPrimaryKey(other))
    }

    @Test
    fun noticesInsertListsAndShare() {
        val pub = user("发布"); info(pub, grade = 2); val m = user()
        // A videoSrc with no type makes the notice VIDEO, and insert resets shareSum and
        // playVolume to 0 even though shareSum 9 was passed.
        val video = Notice(title = "视频", publishUserId = pub, videoSrc = "a.mp4", shareSum = 9, sort = 2).also { noticeService.insert(it) }
        val img = Notice(title = "图片", publishUserId = pub, sort = 1).also { noticeService.insertSelective(it) }
        // An explicit IMG type is kept despite a videoSrc.
        val typed = Notice(title = "指定", publishUserId = pub, type = NoticeType.IMG, videoSrc = "b.mp4", sort = 2).also { noticeService.insert(it) }
        assertEquals(listOf(NoticeType.VIDEO, 0, 0), noticeService.selectId(video.id).let { listOf(it.type, it.shareSum, it.playVolume) })
        assertEquals(NoticeType.IMG, noticeService.selectId(img.id).type)
        assertEquals(NoticeType.IMG, noticeService.selectId(typed.id).type)

        val ids = listOf(video.id, img.id, typed.id)
        // sort() gives an ordered example; the id filter limits it to these three rows.
        val sorted = noticeService.sort().also { it.and().andIn("id", ids) }
        // Pushing video's upt_datetime back to the epoch decides its place among the notices that
        // share sort value 2.
        jdbc.update("UPDATE notice SET upt_datetime = ? WHERE id = ?", Date(0), video.id)
        // img (sort 1) comes first; typed and video both have sort 2, and the newer typed comes
        // before video.
        assertEquals(listOf(img.id, typed.id, video.id), noticeService.selectByExample(sorted).map { it.id })
        assertEquals(3, noticeService.noticeNumber(pub))
        // Rows come back in the order of the ids given.
        val info = noticeService.selectInfo(listOf(img.id, typed.id))
        assertEquals(listOf("图片", "指定"), info.map { it.title })
        // settUserInfo fills user, with grade from UserInfo, on the list it is given instead of
        // returning a new one.
        noticeService.settUserInfo(info)
        assertEquals(listOf("发布", 2), info[0].user!!.let { listOf(it.nickname, it.info.grade) })

        val r = room("群二", pub, m)
        login(pub)
        // The notice title becomes the message title, and the content uses the same wording as the
        // course share.
        noticeService.pushShareVideo(r, video.id)
        assertEquals(listOf("视频", "[发布]在群[群二]分享了一个视频"), msgs(m).single().let { listOf(it.title, it.content) })
        assertTrue(msgs(pub).isEmpty())
    }

    @Test
    fun piazzaFeedDetailAndCounters() {
        val key = word(); val a = user("甲"); val b = user()
        val topId = piazza(a, "$key 置顶", top = true)
        // The four posts get increasing gmt_datetime values, so posts[3] is the newest after the
        // top post.
        val posts = (1..4).map { i -> piazza(a, "$key $i").also { jdbc.update("UPDATE piazza SET gmt_datetime = ? WHERE id = ?", Date(1_000_000L * i), it) } }
        // One comment on posts[3] gives it commentNum 1.
        jdbc.update("INSERT INTO piazza_comment (content, user_id, piazza_id, gmt_datetime) VALUES ('好', ?, ?, NOW())", b, posts[3])

        // The service takes the user id as Int here.
        val all = piazzaService.selectPiazzaListByUserId(1, 10, a.toInt())
        // Five rows: the top post, then the others newest first.
        assertEquals(5, all.count); assertEquals(listOf(topId) + posts.reversed(), all.data.map { it.id })
        assertEquals(listOf("甲", 1), all.data[1].let { listOf(it.user!!.nickname, it.commentNum) })
        val feed = piazzaService.selectPiazzaList(1, 1)
        // The global feed has other rows, hence >= 5, but the top post comes first on a page of
        // size 1.
        assertTrue(feed.count >= 5); assertEquals(listOf(topId to "$key 置顶"), feed.data.map { it.id to it.title })

        // 置顶动态只在第 1 页首位出现一次
        val page1 = piazzaService.piazzaList(1, 3, a, key)
        assertEquals(5, page1.count)
        // Page 1 of size 3 holds the top post plus two others, and count is 5, so the top post
        // takes a slot rather than being added on top.
        assertEquals(listOf(topId, posts[3], posts[2]), page1.data.map { it.id })
        assertEquals(topId, page1.data[0].piazzaId)
        // Page 2 holds the remaining two, so posts[2] is not repeated and nothing is skipped.
        assertEquals(listOf(posts[1], posts[0]), piazzaService.piazzaList(2, 3, a, key).data.map { it.id })
        assertEquals(topId, piazzaService.queryPiazzaTop()[0].id)
        // 没有置顶动态时第 2 页不前移, 每条只出现一次
        piazzaService.updatePiazzaById(Piazza(top = false).apply { id = topId })
        assertEquals(listOf(topId, posts[3], posts[2]), piazzaService.piazzaList(1, 3, a, key).data.map { it.id })
        assertEquals(listOf(posts[1], posts[0]), piazzaService.piazzaList(2, 3, a, key).data.map { it.id })

        val detail = piazzaService.queryPiazzaDetail(posts[3])
        // The detail carries the author, the comment count and the comments themselves.
        assertEquals(listOf("甲", 1, "好"), listOf(detail.user!!.nickname, detail.commentNum, detail.comments!![0].content))

        // praise is what raises shareSum to 1, as read back below.
        assertEquals(1, piazzaService.praise(Piazza().apply { piazzaId = posts[0] }))
        // Only the title changes in this update.
        assertEquals(1, piazzaService.updatePiazzaById(Piazza(title = "新").apply { id = posts[0] }))
        assertEquals(listOf(1, "新"), piazzaService.selectPiazzaById(posts[0]).let { listOf(it.shareSum, it.title) })
        assertEquals(1, piazzaService.deletePiazzaById(posts[0].toInt()))
        assertNull(piazzaService.selectPiazzaById(posts[0]))
    }

    /** 同一时刻的送礼各自提交: 动态的 giveSum 与主人的礼物收入都一个不少 */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    fun rosesSentAtTheSameMomentAllCount() {
        // A grade mapping for uptGiveSum to read during the concurrent gifts.
        val grades = GlobalConfig(ConfigOpt.USER_GRADE_MAPPER, """{"FEMALE":{"10":"一级"}}""")
        // A mapping is added only when none exists, and only an added one is removed afterwards,
        // because these writes are not rolled back.
        val ownGrades = globalConfigService.selectCount(GlobalConfig(ConfigOpt.USER_GRADE_MAPPER)) == 0
        if (ownGrades) globalConfigService.insertSelective(grades)
        val owner = user("主"); val giver = user("小明"); info(owner)
        val p = piazza(owner, "花", give = 0)
        // Eight threads share 16 calls, so several gifts to the same post overlap.
        val pool = Executors.newFixedThreadPool(8)
        try {
            (1..16).map { pool.submit { piazzaService.uptGiveSum(p, giver, 1) } }.forEach { it.get() }
            // 0 + 16 × 1 = 16: one lost update would leave 15 or less.
            assertEquals(16, piazzaService.selectPiazzaById(p).giveSum)
            assertEquals(16, userInfoService.selectOne(UserInfo().apply { userId = owner }).getGiftSum)
        } finally {
            pool.shutdown()
            // Rows committed outside a transaction are deleted by hand, child tables first: gives
            // before the post, and messages and info before the users.
            jdbc.update("DELETE FROM piazza_give WHERE piazza_id = ?", p); jdbc.update("DELETE FROM piazza WHERE id = ?", p)
            jdbc.update("DELETE FROM user_system_msg WHERE user_id = ?", owner); jdbc.update("DELETE FROM user_info WHERE user_id = ?", owner)
            jdbc.update("DELETE FROM user WHERE id IN (?, ?)", owner, giver)
            if (ownGrades) jdbc.update("DELETE FROM global_config WHERE id = ?", grades.id)
        }
    }

    @Test
    fun giveRosesToPiazzaAndGiftLists() {
        // Grade mapping with two keys; the owner's gift total should reach the lower one.
        globalConfigService.insertSelective(GlobalConfig(ConfigOpt.USER_GRADE_MAPPER, """{"FEMALE":{"10":"一级","50":"二级"}}"""))
        val owner = user("主"); val giver = user("小明"); val other = user("小红"); info(owner); info(giver)
        val p = piazza(owner, "花", give = 5)
        // The logged-in user is the giver, but each message names the user passed to uptGiveSum.
        login(giver)
        piazzaService.uptGiveSum(p, giver, 10)
        piazzaService.uptGiveSum(p, other, 2)
        // 5 already on the post + 10 + 2 = 17.
        assertEquals(17, piazzaService.selectPiazzaById(p).giveSum)
        // One PiazzaGive row per giver, in gift order, holding that giver's count.
        assertEquals(listOf(giver to 10, other to 2), piazzaGiveService.select(PiazzaGive(piazzaId = p)).map { it.userId to it.sum })
        val ownerInfo = userInfoService.selectOne(UserInfo().apply { userId = owner })
        // getGiftSum counts only new gifts, 10 + 2 = 12, not the 5 already on the post; with 12
        // the owner's grade becomes 10.
        assertEquals(listOf(12, 10), listOf(ownerInfo.getGiftSum, ownerInfo.grade))
        // Giving raises nothing on the giver's side, so the giver's grade stays 0.
        assertEquals(0, userInfoService.selectOne(UserInfo().apply { userId = giver }).grade)
        assertEquals(setOf("萌友小明送了您10支玫瑰", "萌友小红送了您2支玫瑰"), msgs(owner).map { it.content }.toSet())

        // newsGive with 1 returns only the latest gift, the 2 roses.
        assertEquals(listOf(2 to "小红"), piazzaGiveService.newsGive(1, p).map { it.sum to it.user!!.nickname })
        // Gifts received across the owner's posts; the giver received none.
        assertEquals(setOf(10 to giver, 2 to other), piazzaGiveService.toMyGive(owner).map { it.sum to it.user!!.id }.toSet())
        assertTrue(piazzaGiveService.toMyGive(giver).isEmpty())
        assertEquals(2, piazzaGiveService.selectByExample(piazzaGiveService.example.apply { createCriteria().andEqualTo("piazzaId", p) }).size)
    }

    @Test
    fun piazzaFavourites() {
        val owner = user("作者"); val fan = user()
        val p = piazza(owner, "收藏我")
        val coll = PiazzaCollection(fan, p)
        // Adding a favourite raises the post's praise from 0 to 1.
        assertEquals(1, piazzaCollectionService.add(coll))
        assertEquals(1, piazzaService.selectPiazzaById(p).praise)
        // The lookup by user and post finds the row whose id add() wrote back onto coll.
        assertEquals(coll.id, piazzaCollectionService.queryPiazzaByUserIdAndPiazzaId(PiazzaCollection(fan, p)).id)

        val mine = piazzaCollectionService.queryMyPiazzaCollection(fan, 1, 10)
        assertEquals(JsonCodeEnum.SUCC, mine.code); assertEquals(1, mine.count)
        // Each result bundles the post (po), its author (p) and the collection row (coll).
        assertEquals(listOf(p, "作者", coll.id), mine.data.single().let { listOf(it.po.id, it.p.nickname, it.coll.id) })

        // del is given only the collection id and piazzaId, and lowers praise back to 0.
        assertEquals(1, piazzaCollectionService.del(PiazzaCollection(piazzaId = p).apply { id = coll.id }))
        assertEquals(0, piazzaService.selectPiazzaById(p).praise)
        assertNull(piazzaCollectionService.queryPiazzaByUserIdAndPiazzaId(PiazzaCollection(fan, p)))
        val empty = piazzaCollectionService.queryMyPiazzaCollection(fan, 1, 10)
        // An empty favourites list gives code EMPTY with a message and count 0, not SUCC with no
        // data.
        assertEquals(listOf(JsonCodeEnum.EMPTY, "您还没有收藏广场内容", 0), listOf(empty.code, empty.msg, empty.count))
    }

    @Test
    fun activitiesCrudListsAndFiles() {
        val key = word(); val u = user(); val now = System.currentTimeMillis(); val day = 86_400_000L
        // ended ran until a day ago; open started 5 days ago and ends a day from now.
        val ended = ActivityJava(key + " 旧", 1, "i", Date(now - 3 * day), Date(now - day))
        val open = ActivityJava(key + " 新", 1, "j", Date(now - 5 * day), Date(now + day))
        listOf(ended, open).forEach { assertEquals(1, activityJavaService.createActivity(it)) }
        // The detail content is stored apart from the activity row and updated and deleted with
        // its own calls.
        assertEquals(1, activityJavaService.createActivityDetail(ended.apply { content = "详情" }))
        assertEquals(1, activityJavaService.updateActivity(ActivityJava(title = "$key 旧改").apply { id = ended.id }))
        assertEquals(1, activityJavaService.updateActivityDetail(ActivityJava().apply { id = ended.id; content = "详情2" }))
        // The title and content changed, and imgUrl kept its original value.
        assertEquals(listOf("$key 旧改", "详情2", "i"), activityJavaService.queryActivityById(ended.id).let { listOf(it.title, it.content, it.imgUrl) })

        // The phone comes from the current time, so it is unlikely to match sign-up rows from
        // other runs.
        val phone = "139" + (now % 100_000_000)
        // u signs up for both activities, but only the ended one has this phone.
        jdbc.update("INSERT INTO activity_sign (user_id, activity_id, phone, name) VALUES (?, ?, ?, '张'), (?, ?, '1', '李')", u, ended.id, phone, u, open.id)
        // With 1 as the fourth argument only ended comes back; with null both come back, open
        // first.
        assertEquals(listOf(ended.id), activityJavaService.selectActivityList(1, 10, u, 1, null).map { it.id })
        assertEquals(listOf(open.id, ended.id), activityJavaService.selectActivityList(1, 10, u, null, null).map { it.id })
        val byKeys = activityJavaService.selectActivityByKeys(1, 10, null, null, null, key, 1, false)
        assertEquals(2, byKeys.count); assertEquals(listOf(ended.id, open.id), byKeys.data.map { it.id })
        assertEquals(listOf(ended.id), activityJavaService.selectActivityByKeys(1, 10, 1, null, null, key, null, false).data.map { it.id })
        assertEquals(listOf(open.id), activityJavaService.selectActivityByKeys(1, 10, 0, null, u, key, null, false).data.map { it.id })
        // Page 2 of size 1 for user u holds ended, so open comes first when filtered by that user.
        assertEquals(listOf(ended.id), activityJavaService.selectActivityByKeys(2, 1, null, null, u, key, null, false).data.map { it.id })
        assertEquals(listOf("张"), activityJavaService.selectActivityPeople(ended.id, 1, 10).map { it.name })
        // isAct matches on activity and phone together: the same phone on open finds nothing.
        assertEquals(listOf(u), activityJavaService.isAct(ended.id, phone).map { it.userId })
        assertTrue(activityJavaService.isAct(open.id, phone).isEmpty())

        // The detail is removed before the activity; each call reports one row.
        assertEquals(1, activityJavaService.delActivityDetail(ended.id))
        assertEquals(1, activityJavaService.delActivity(ended.id))
        assertNull(activityJavaService.queryActivityById(ended.id))

        cosOn9100()
        val dir = Files.createTempDirectory("act").toFile()
        try {
            LocalCosServer.put("music/a.mp3", byteArrayOf(1, 2, 3))
            // The object under key music/a.mp3 is written to the given local path, and that file
            // is returned.
            val got = activityJavaService.downloadFile(dir.path + "/a.mp3", "music/a.mp3")
            assertArrayEquals(byteArrayOf(1, 2, 3), got.readBytes())
            val src = File(dir, "v.mp4").apply { writeBytes(byteArrayOf(7, 8)) }
            // The returned URL is the local server's address followed by the key.
            assertEquals("http://localhost:9100/video/v.mp4", activityJavaService.uploadTenxun("video/v.mp4", src.path))
            assertArrayEquals(byteArrayOf(7, 8), LocalCosServer.get("video/v.mp4"))
            // A key with no object makes downloadFile throw FailException.
            assertThrows(FailException::class.java) { activityJavaService.downloadFile(dir.path + "/x", "none.mp3") }
        } finally {
            // The server is stopped and the temp directory removed even when an assertion fails.
            LocalCosServer.stop(); dir.deleteRecursively()
        }
    }

    @Test
    fun rulesAndErrorPaths() {
        // 不存在的评论、课程、广播、动态
        assertThrows(ParameterException::class.java) { courseCommentService.updatePraiseSum(-1, 1) }
        // Missing rows surface in three ways across these services: ParameterException,
        // FailException, or a null result.
        assertThrows(ParameterException::class.java) { noticeCommentService.updatePraiseSum(-1, 1) }
        assertThrows(FailException::class.java) { liveCourseService.allSignUp(-1) }
        assertThrows(FailException::class.java) { liveCourseService.pushShareVideo(-1, -1, 1) }
        assertThrows(FailException::class.java) { noticeService.selectId(-1) }
        assertThrows(ParameterException::class.java) { piazzaService.queryPiazzaDetail(-1) }
        assertNull(activityJavaService.queryActivityById(-1))

        // 第 1 页为空或不满时, 置顶动态在前且不丢行
        val b = user(); val topId = piazza(b, "置顶", top = true)
        // A fresh viewer with no posts still gets the top post, which is the only row.
        assertEquals(listOf(topId), piazzaService.piazzaList(1, 3, user(), null).data.map { it.id })
        val a = user(); val only = piazza(a, "一条")
        // An empty key behaves like no key: the top post from another user, then a's only post.
        assertEquals(listOf(topId, only), piazzaService.piazzaList(1, 3, a, "").data.map { it.id })

        // 自己是房主且自己报名时仍被移出; 没有报名时为空
        val owner = user(); val c = course(owner)
        // No enrollments give an empty list, not an exception.
        assertTrue(liveCourseService.allSignUp(c).isEmpty())
        enroll(owner, c)
        // The owner's own enrollment is left out, so the list stays empty.
        assertTrue(liveCourseService.allSignUp(c).isEmpty())
    }
}

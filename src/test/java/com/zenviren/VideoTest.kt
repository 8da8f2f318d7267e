/*
 * Exercises the video-side services: counters, listings and search, gifts and the grade and
 * messages they trigger, comments with masking and praise, the paged query endpoint, versions, and
 * recommend cards. Helpers insert rows directly and return their ids, and each test then checks
 * how the services read or change those rows inside the rolled-back test transaction. Pushes are
 * sent on another thread. pushedTo therefore commits a device row in a separate transaction so
 * that thread can see it, runs the action, and polls the recorded pushes for up to ten seconds
 * before cleaning up.
 */
package com.zenviren

import com.gexin.rp.sdk.http.IGtPush
import com.gexin.rp.sdk.template.TransmissionTemplate
import com.selderen.core.json.EmptyException
import com.selderen.core.json.FailException
import com.selderen.core.json.JsonCodeEnum
import com.selderen.core.json.ParameterException
import com.selderen.core.mybatis.mapper.Paging
import com.zenviren.entity.*
import com.zenviren.entity.enums.*
import com.zenviren.mapper.UserMapper
import com.zenviren.service.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.transaction.PlatformTransactionManager
import org.springframework.transaction.TransactionDefinition
import org.springframework.transaction.support.TransactionTemplate
import java.util.Date
import java.util.UUID

/** 视频、评论、送礼、点播列表、版本与推荐卡片 */
class VideoTest : ServiceTest() {
    @Autowired lateinit var videoService: VideoService
    @Autowired lateinit var videoCommentService: VideoCommentService
    @Autowired lateinit var videoCommentPraiseService: VideoCommentPraiseService
    @Autowired lateinit var videoGiveService: VideoGiveService
    @Autowired lateinit var videoqueryService: VideoqueryService
    @Autowired lateinit var versionService: VersionService
    @Autowired lateinit var recommendService: RecommendService
    @Autowired lateinit var liveCourseService: LiveCourseService
    @Autowired lateinit var userInfoService: UserInfoService
    @Autowired lateinit var userSystemMsgService: UserSystemMsgService
    @Autowired lateinit var globalConfigService: GlobalConfigService
    @Autowired lateinit var globalClassifyService: GlobalClassifyService
    @Autowired lateinit var sensitiveWordsService: SensitiveWordsService
    @Autowired lateinit var userMapper: UserMapper
    @Autowired lateinit var jdbc: JdbcTemplate
    @Autowired lateinit var txManager: PlatformTransactionManager

    /**
     * Writes a bare user row through the mapper, with no info row, and returns the generated id.
     */
    private fun user(nick: String = "u"): Long = User().apply { nickname = nick }.also { userMapper.insertSelective(it) }.id

    private fun info(uid: Long, gift: Int = 0, grade: Int = 0) =
        userInfoService.insertSelective(UserInfo().apply { userId = uid; getGiftSum = gift; this.grade = grade })

    /**
     * Defaults to an audited video with its counters at zero, so listing queries include it. give
     * may be null to test a video without a gift sum.
     */
    private fun video(uid: Long, classify: Long?, title: String = "t", status: VideoStatus = VideoStatus.AUDITED, give: Int? = 0, at: Date? = null) =
        Video().apply {
            userId = uid; classifyId = classify; this.title = title; this.status = status; giveSum = give
            previewImg = "p.jpg"; collectionSum = 0; shareSum = 0; praiseSum = 0; gmtDatetime = at
        }.also { videoService.insertSelective(it) }.id

    /**
     * Type 3 is the gift type that uptGiveSum is expected to record.
     */
    private fun gift(uid: Long, video: Long, sum: Int, at: Date? = null) =
        videoGiveService.insertSelective(VideoGive().apply { userId = uid; videoId = video; this.sum = sum; type = 3; gmtDatetime = at })

    private fun classify(name: String): Long = GlobalClassify().apply { this.name = name }.also { globalClassifyService.insertSelective(it) }.id

    /**
     * Only FEMALE thresholds are set, 10 and 50. The grade tests depend on these two values.
     */
    private fun grades() = globalConfigService.insertSelective(GlobalConfig(ConfigOpt.USER_GRADE_MAPPER, """{"FEMALE":{"10":"一级","50":"二级"}}"""))

    /**
     * Returns the id generated by the last insert on this connection. The test transaction keeps
     * one connection bound, so this is the row just inserted through jdbc.
     */
    private fun lastId(): Long = jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long::class.java)!!

    /** 提交一行 uid 的推送设备 (异步推送线程可见), 运行 block, 限时等待推到该设备的消息, 最后删去该行 */
    private fun pushedTo(uid: Long, block: () -> Unit): TransmissionTemplate {
        val cid = "cid-" + UUID.randomUUID()
        // REQUIRES_NEW commits the device row on its own. A row inside the test transaction would
        // be invisible to the push thread until the rollback, and then gone.
        val tx = TransactionTemplate(txManager).apply { propagationBehavior = TransactionDefinition.PROPAGATION_REQUIRES_NEW }
        tx.execute { jdbc.update("INSERT INTO user_push (user_id, client_id) VALUES (?, ?)", uid, cid) }
        try {
            block()
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                // The recorded pushes are read under the list's lock, since the push thread may
                // add to it at the same time. The first push aimed at this test's client id ends
                // the wait.
                synchronized(IGtPush.PUSHED) { IGtPush.PUSHED.firstOrNull { p -> p.targets.any { it.clientId == cid } } }
                    ?.let { return it.message.data as TransmissionTemplate }
                Thread.sleep(50)
            }
            throw AssertionError("no push reached user $uid")
        } finally {
            // The committed row is not covered by the test rollback, so it is deleted in its own
            // new transaction.
            tx.execute { jdbc.update("DELETE FROM user_push WHERE client_id = ?", cid) }
        }
    }

    @Test
    fun uptGiveSumCreditsOwnerAndAutoSumRecounts() {
        grades()
        val owner = user("owner"); val giver = user("小明"); info(owner)
        val v = video(owner, null, give = 5)
        // A third user is logged in, so the giver recorded must come from the explicit argument
        // and not from the current request.
        login(user("旁人"))
        val push = pushedTo(owner) { videoService.uptGiveSum(giver, v, 10) }
        // The video's gift sum grows from 5 by the 10 given, to 15.
        assertEquals(15, videoService.selectId(v).giveSum)
        val give = videoGiveService.select(VideoGive().apply { videoId = v }).single()
        assertEquals(listOf<Any>(giver, 10, 3), listOf(give.userId, give.sum, give.type))
        val ownerInfo = userInfoService.selectOne(UserInfo().apply { userId = owner })
        // The owner's gift total becomes 10, which reaches the 10 threshold but not 50, so the
        // grade is 10.
        assertEquals(listOf(10, 10), listOf(ownerInfo.getGiftSum, ownerInfo.grade))
        val msg = userSystemMsgService.select(UserSystemMsg(userId = owner)).single()
        assertEquals(listOf("萌友小明送了您10支玫瑰", MsgType.USER, false), listOf(msg.content, msg.type, msg.msgRead))
        // The pushed message repeats the text of the system message stored for the owner.
        assertEquals(msg.content, push.pushInfo["message"])

        video(owner, null, give = null); video(owner, null, give = 7)
        // The recount adds the owner's video gift sums: 15 + null + 7 gives 22, with null counted
        // as zero.
        videoService.autoUptGiveSumUser(owner)
        assertEquals(22, userInfoService.selectOne(UserInfo().apply { userId = owner }).getGiftSum)
    }

    @Test
    fun videoCounters() {
        // 模板合成的视频不带计数器插入, 从 0 起
        val u = user(); val v = Video().apply { userId = u }.also { videoService.insertSelective(it) }.id
        // Two additions and one removal leave the collection count at 1.
        videoService.addCollectionSum(v); videoService.addCollectionSum(v); videoService.reduceCollectionSum(v)
        videoService.updateShareSum(v); videoService.updatePraiseSum(v)
        val got = videoService.selectId(v)
        assertEquals(listOf(1, 1, 1), listOf(got.collectionSum, got.shareSum, got.praiseSum))
        video(u, null, status = VideoStatus.AUDIT)
        // The count includes the video still in AUDIT status, giving 2. A user with no videos gets
        // 0.
        assertEquals(2, videoService.videoNumber(u))
        assertEquals(0, videoService.videoNumber(user()))
    }

    @Test
    fun videoListsAndGiveSums() {
        // A random key in every title keeps searches from matching videos left by other tests.
        val c = classify("c"); val key = "k" + UUID.randomUUID().toString().take(8)
        val a = user(); val b = user(); val g1 = user("g1"); val g2 = user("g2")
        val a1 = video(a, c, "$key 猫", give = 3)
        val a2 = video(a, c, "$key 狗", VideoStatus.AUDIT)
        val b1 = video(b, c, "$key 猫", give = 9)
        val p = Paging(1, 10)
        val all = videoService.findListPage(c, null, null, p)
        // a2 is still in AUDIT, so the classify listing holds only the two audited videos.
        assertEquals(2L, all.total)
        assertEquals(setOf(a1, b1), all.list.map { it.id }.toSet())
        assertEquals(listOf(a1), videoService.findListPage(c, "猫", a, p).list.map { it.id })
        assertEquals(listOf(b1), videoService.findAll(key, a, p).list.map { it.id })
        // The owner's own listing also shows the video that has not passed audit.
        assertEquals(setOf(a1, a2), videoService.findMyListPage(c, null, a, p).list.map { it.id }.toSet())
        // b1 has a gift sum of 9 and a1 has 3, so b1 comes first.
        assertEquals(listOf(b1, a1), videoService.findPopularityListPage(key, p).list.map { it.id })
        assertEquals(setOf(a1, b1), videoService.keywordSearch(key).map { it.id }.toSet())
        assertTrue(videoService.selectRand(c).id in setOf(a1, b1))

        gift(g1, a1, 2); gift(g1, a1, 2); gift(g2, a1, 5); gift(g1, a2, 3); gift(g2, b1, 1)
        // Gifts to a1 are summed per giver, g1 with 2 + 2 = 4 and g2 with 5, and sorted by the
        // larger sum.
        assertEquals(listOf(g2 to 5, g1 to 4), videoService.selectGiveUserById(a1).map { it.user!!.id to it.sum })
        // Summed over all of a's videos: g1 with 2 + 2 + 3 = 7, g2 with 5. g2's gift to b1 is not
        // a's and does not count.
        assertEquals(listOf(g1 to 7, g2 to 5), videoService.selectGiveGetSum(a).map { it.user!!.id to it.sum })
        assertEquals("g1", videoService.selectGiveGetSum(a)[0].user!!.nickname)
    }

    @Test
    fun featuredVideos() {
        val c = classify("c"); val a = user(); val b = user()
        // a's gift total of two billion still fits in an Int and far exceeds b's total of 1.
        info(a, gift = 2_000_000_000); info(b, gift = 1)
        val a1 = video(a, c, give = 3, at = Date(System.currentTimeMillis() - 60_000))
        // This video has the largest gift sum, 50, but it is in AUDIT and must not be picked.
        video(a, c, status = VideoStatus.AUDIT, give = 50)
        val b1 = video(b, c, give = 9)
        // Among audited videos b1's 9 beats a1's 3.
        assertEquals(b1, videoService.selectPopularity(c).id)
        // a1 is dated a minute in the past, so b1 is the newest.
        assertEquals(b1, videoService.selectNewest(c).id)
        // The star pick follows the uploader's gift total, so a's video wins even though it has
        // fewer gifts itself.
        assertEquals(a1, videoService.selectStar(c).id)
    }

    @Test
    fun fillFetchAndSharePush() {
        val c = classify("风景"); val a = user("阿"); val b = user("贝")
        val list = listOf(video(a, c, "湖"), video(b, null)).map { videoService.selectId(it) }
        videoService.fillVideoList(list); videoService.fullVideoUser(list)
        // The second video has no classify, so its classify name stays null.
        assertEquals(listOf("风景", null), list.map { it.classifyName })
        assertEquals(listOf("阿", "贝"), list.map { it.user.nickname })
        login(a)
        val push = pushedTo(b) { videoService.videoSharePush(list[0].id, listOf(b)) }
        // The share push carries the video id as its transmission content and the video title as
        // its message.
        assertEquals(list[0].id.toString(), push.transmissionContent)
        assertEquals("湖", push.pushInfo["message"])
    }

    @Test
    fun commentsFilteredFilledAndPraised() {
        val a = user("甲"); val b = user("乙"); info(b, grade = 7)
        val v = video(a, null)
        val word = "敏" + UUID.randomUUID().toString().take(6)
        val sw = SensitiveWords(word).also { sensitiveWordsService.insert(it) }
        // The word exists only for this one insert and is removed through the service even if the
        // insert throws, so later comments are not masked by it.
        val c1 = try {
            VideoComment(content = "好$word", userId = a, videoId = v).also { videoCommentService.insert(it) }
        } finally {
            sensitiveWordsService.deleteByPrimaryKey(sw.id)
        }
        val saved = videoCommentService.selectByPrimaryKey(c1.id)
        // The saved comment is masked one asterisk per character and starts in AUDIT status.
        assertEquals(listOf("好" + "*".repeat(word.length), CommentStatus.AUDIT), listOf(saved.content, saved.status))
        val c2 = VideoComment(content = "回", userId = b, videoId = v, parentId = c1.id, praiseSum = 0).also { videoCommentService.insertSelective(it) }
        videoCommentPraiseService.insertSelective(VideoCommentPraise(c2.id, a))

        // Filled for viewer a, who praised the reply c2 but not c1.
        val filled = videoCommentService.fillUser(videoCommentService.select(VideoComment(videoId = v)).sortedBy { it.id }, a)
        assertEquals(listOf("甲", "乙"), filled.map { it.user!!.nickname })
        assertEquals(7, filled[1].user!!.grade)
        // Only c2, which the viewer praised, is marked true. c1 stays null and not false.
        assertEquals(listOf(null, true), filled.map { it.isno })
        assertEquals(listOf(null, c1.id), filled.map { it.parent?.id })
        // The parent comment gets its own author filled as well.
        assertEquals("甲", filled[1].parent!!.user!!.nickname)

        // Praise is added to the current count, starting from 0 for c1.
        assertTrue(videoCommentService.updatePraiseSum(c1.id, 2))
        assertEquals(2, videoCommentService.selectByPrimaryKey(c1.id).praiseSum)
        assertTrue(videoCommentService.fillUser(emptyList(), a).isEmpty())
        // 作者不在了的评论: 不出错, 作者留空
        val gone = (1..2).map { VideoComment(content = "无主", userId = -7L, videoId = v, praiseSum = 0).also { c -> videoCommentService.insert(c) } }
        assertEquals(listOf(null, null), videoCommentService.fillUser(gone, null).map { it.user })
    }

    @Test
    fun newsGiveAndToMyGive() {
        val a = user(); val g1 = user(); val g2 = user()
        val v = video(a, null); val w = video(a, null)
        // Truncated to whole seconds, so the stored times compare exactly after the round trip.
        val t = System.currentTimeMillis() / 1000 * 1000
        gift(g1, v, 1, Date(t - 3000)); gift(g2, v, 2, Date(t - 2000)); gift(g1, w, 4, Date(t - 1000))
        // A gift to another user's video, which must not appear in a's list.
        gift(g2, video(user(), null), 9)
        // Newest first: g2 at t-2000 before g1 at t-3000. A limit of 1 keeps only g2.
        assertEquals(listOf(g2 to 2, g1 to 1), videoGiveService.newsGive(5, v).map { it.user!!.id to it.sum })
        assertEquals(listOf(g2 to 2), videoGiveService.newsGive(1, v).map { it.user!!.id to it.sum })
        val mine = videoGiveService.toMyGive(a)
        // Summed per giver over a's videos: g1 with 1 + 4 = 5 ahead of g2 with 2.
        assertEquals(listOf(g1 to 5, g2 to 2), mine.map { it.user!!.id to it.sum })
        // Each giver's latest gift time is kept: t-1000 for g1 and t-2000 for g2.
        assertEquals(listOf(t - 1000, t - 2000), mine.map { it.lastDatetime!!.time })
    }

    @Test
    fun selectPageJsonPagesClassifyVideos() {
        val c = classify("q"); val a = user(); val b = user()
        val vs = (1..4).map { video(a, c) } + video(b, c)
        // Still in AUDIT, so it must appear in neither part.
        video(b, c, status = VideoStatus.AUDIT)
        videoCommentService.insert(VideoComment(content = "x", userId = b, videoId = vs[0], praiseSum = 0))
        val resp = videoqueryService.selectPageJson(1, 1000, listOf(c.toInt()))
        assertEquals(JsonCodeEnum.SUCC, resp.code)
        assertEquals(resp.data.list.size.toLong(), resp.data.total)
        // 前段为全部已审核视频 (每个上传者至多 3 条), 后段为所选分类的视频
        assertEquals(3 + 4, resp.data.list.count { it.userId == a })
        assertEquals(1 + 1, resp.data.list.count { it.userId == b })
        // Only vs[0] has a comment, so its commentNum is 1 and every other video of a and b has 0.
        assertTrue(resp.data.list.filter { it.userId == a || it.userId == b }.all { it.commentNum == (if (it.id == vs[0]) 1 else 0) })
        // An empty classify list gives a FAIL response and no page.
        assertEquals(JsonCodeEnum.FAIL, videoqueryService.selectPageJson(1, 10, emptyList()).code)
    }

    @Test
    fun versionReadAndUpdate() {
        jdbc.update("INSERT INTO version (gmt_datetime, version, path) VALUES ('2020-01-02 03:04:05', '1.0', '/a.apk')")
        val id = lastId()
        val v = versionService.getVersion(id.toInt())
        assertEquals(listOf(id, "1.0", "/a.apk"), listOf(v.id, v.version, v.path))
        // The deprecated Date constructor counts years from 1900 and months from 0, so this is
        // 2020-01-02 03:04:05, the inserted value.
        assertEquals(Date(120, 0, 2, 3, 4, 5), v.gmtDatetime)
        assertNull(v.uptDatetime)
        // Only the path is given. The version stays "1.0" and an update time is set.
        assertEquals(1, versionService.uptVersion(Version(path = "/b.apk").apply { this.id = id }))
        val got = versionService.getVersion(id.toInt())
        assertEquals(listOf("1.0", "/b.apk"), listOf(got.version, got.path)); assertNotNull(got.uptDatetime)
        assertNull(versionService.getVersion(-1))
        // Updating an id that does not exist changes 0 rows.
        assertEquals(0, versionService.uptVersion(Version().apply { this.id = -1 }))
    }

    @Test
    fun fillRecommendCards() {
        val v = video(user(), null).also { jdbc.update("UPDATE video SET preview_img = 'p.jpg-MINIMUM' WHERE id = ?", it) }
        // 直播课程与回看课程取相同 id: 两表的 id 可以相等
        val id = jdbc.queryForObject("SELECT GREATEST((SELECT IFNULL(MAX(id), 0) FROM live_courses), (SELECT IFNULL(MAX(id), 0) FROM live_course)) + 1000", Long::class.java)!!
        jdbc.update("INSERT INTO live_courses (id, room_title, preview_img) VALUES (?, '直播', 'q.jpg-MINIMUM')", id)
        jdbc.update("INSERT INTO activity_java (title, img_url) VALUES ('活动', 'i.jpg-MINIMUM')"); val act = lastId()
        liveCourseService.insertSelective(LiveCourse(name = "回看", classifyId = 2, previewImg = "r.jpg-MINIMUM", address = "addr").apply { this.id = id })
        // CURRICULUM reads the live_courses row and REVIEW reads the LiveCourse row with the same
        // id, and both end up in the liveCourses field.
        val recs = listOf(VideoType.VIDEO to v, VideoType.CURRICULUM to id, VideoType.ACTIVITY to act, VideoType.REVIEW to id)
            .map { Recommend(it.first, it.second) }
        recommendService.fillRecommend(recs)
        assertEquals(v, recs[0].video!!.id)
        assertEquals("直播", recs[1].liveCourses!!.roomTitle)
        assertEquals("活动", recs[2].activityJava!!.title)
        // For a review the course name fills roomTitle, its address fills videoUrl, and classifyId
        // is carried over.
        assertEquals(listOf("回看", "addr", 2), recs[3].liveCourses!!.let { listOf(it.roomTitle, it.videoUrl, it.classifyId) })
        // 卡片图去掉缩略图后缀
        assertEquals(listOf("p.jpg", "q.jpg", "i.jpg", "r.jpg"), listOf(recs[0].video!!.previewImg, recs[1].liveCourses!!.previewImg, recs[2].activityJava!!.imgUrl, recs[3].liveCourses!!.previewImg))
        // 没有图的视频、课程与活动照样填上
        jdbc.update("INSERT INTO live_courses (id, room_title) VALUES (?, '无图')", id + 1)
        jdbc.update("INSERT INTO activity_java (title) VALUES ('无图活动')"); val bareAct = lastId()
        // A video whose preview image is set to NULL, a course with no image and an activity with
        // no image.
        val bare = listOf(VideoType.VIDEO to video(user(), null).also { jdbc.update("UPDATE video SET preview_img = NULL WHERE id = ?", it) }, VideoType.CURRICULUM to id + 1, VideoType.ACTIVITY to bareAct).map { Recommend(it.first, it.second) }
        recommendService.fillRecommend(bare)
        assertEquals(listOf("无图", "无图活动"), listOf(bare[1].liveCourses!!.roomTitle, bare[2].activityJava!!.title))
        // A missing preview image stays null.
        assertNull(bare[0].video!!.previewImg)
    }

    @Test
    fun videoErrorPaths() {
        val missing = -1L
        // A null id is refused with the missing-parameter message before any lookup.
        assertEquals("参数缺失", assertThrows(ParameterException::class.java) { videoService.addCollectionSum(null) }.message)
        // An id with no row is refused as a bad parameter here, while selectId on the same id
        // throws FailException.
        assertThrows(ParameterException::class.java) { videoService.updateShareSum(missing) }
        assertThrows(FailException::class.java) { videoService.selectId(missing) }
        val empty = classify("empty")
        // A classify with no videos has no popular or newest pick.
        assertThrows(EmptyException::class.java) { videoService.selectPopularity(empty) }
        assertThrows(EmptyException::class.java) { videoService.selectNewest(empty) }
        // Praise updates on a missing comment are refused.
        assertThrows(ParameterException::class.java) { videoCommentService.updatePraiseSum(missing, 1) }
    }

    @Test
    fun gradeThresholdsAndPraiseFloor() {
        grades()
        val u = user(); info(u, grade = 7)
        video(u, null, give = 5)
        videoService.calculationUserGrade(u)
        // A gift total of 5 is below the lowest threshold of 10, and the existing grade 7 is kept,
        // not lowered.
        assertEquals(7, userInfoService.selectOne(UserInfo().apply { userId = u }).grade)
        video(u, null, give = 55)
        videoService.calculationUserGrade(u)
        // 5 + 55 gives 60, which reaches the 50 threshold, so the grade becomes 50.
        assertEquals(50, userInfoService.selectOne(UserInfo().apply { userId = u }).grade)

        // The video id is not checked against a video row for the comment to be saved.
        val c = VideoComment(content = "x", userId = u, videoId = 1, praiseSum = 3).also { videoCommentService.insert(it) }
        videoCommentService.updatePraiseSum(c.id, -5)
        // 3 - 5 would be -2, and the praise count stops at 0.
        assertEquals(0, videoCommentService.selectByPrimaryKey(c.id).praiseSum)
    }
}

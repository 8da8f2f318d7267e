/*
 * Handles videos by combining the generic entity operations inherited from the base service with
 * custom mapper queries and side effects on other services. Gift handling locks the video row,
 * raises its giveSum, records a gift row, adds to the owner's gift total, recomputes the owner's
 * grade and sends a system message, all in one transaction. Counter methods load a row and write
 * it back with one counter changed. Single-pick methods build an example ordered by one column and
 * take page 1 of size 1. List methods set up paging, run a mapper query and wrap the result in
 * PageInfo.
 */
package com.zenviren.service.impl

import com.zenviren.entity.Push
import com.zenviren.entity.User
import com.zenviren.entity.UserInfo
import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.Video
import com.zenviren.entity.VideoGive
import com.zenviren.entity.enums.MsgType
import com.zenviren.entity.enums.PushSource
import com.zenviren.entity.enums.VideoStatus
import com.zenviren.entity.po.GiveUser
import com.zenviren.mapper.VideoMapper
import com.zenviren.service.GlobalClassifyService
import com.zenviren.service.GlobalConfigService
import com.zenviren.service.PushService
import com.zenviren.service.UserInfoService
import com.zenviren.service.UserService
import com.zenviren.service.UserSystemMsgService
import com.zenviren.service.VideoGiveService
import com.zenviren.service.VideoService
import com.github.pagehelper.PageInfo
import com.selderen.core.json.EmptyException
import com.selderen.core.json.FailException
import com.selderen.core.json.ParameterException
import com.selderen.core.mybatis.mapper.Paging
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Transactional

@Service
open class VideoServiceImpl @Autowired
/**
 * The mapper m goes to the base class for the generic CRUD and example calls, and is also used
 * directly for the custom list and search queries.
 */
constructor(internal var m: VideoMapper) : BaseServiceImpl<Video>(m), VideoService {

    // The nullable injected services are dereferenced with !! at each use, and the lateinit ones
    // throw if read before injection, so every call needs a fully wired bean.
    @Autowired
    private val globalConfigService: GlobalConfigService? = null

    @Autowired
    private val userService: UserService? = null

    @Autowired
    private val globalClassifyService: GlobalClassifyService? = null

    @Autowired
    private val pushService: PushService? = null

    @Autowired
    lateinit var videoGiveService: VideoGiveService

    @Autowired
    lateinit var userInfoService: UserInfoService

    @Autowired
    lateinit var userSystemMsgService: UserSystemMsgService

    // The record must be non-null here, or the !! throws before anything is inserted;
    // insertSelective below does not go through insertInit.
    override fun insert(record: Video?): Int {
        insertInit(record!!)
        return super.insert(record)
    }

    override fun insertSelective(record: Video?): Int {
        return super.insertSelective(record)
    }

    private fun insertInit(record: Video) {
        record.getPreviewImg()
    }

    // Rebuilds the user's received-gift total from scratch rather than incrementing it. The
    // giveSum of every video of uid is summed with nulls skipped, so 5, null and 3 give 8, and the
    // result is written to getGiftSum of the UserInfo rows matching uid. A user with no videos
    // leaves UserInfo untouched.
    override fun autoUptGiveSumUser(uid: Long) {
        val video = Video()
        video.setUserId(uid)
        val vs = select(video)
        if (vs.size > 0) {
            val i = vs
                    .mapNotNull { v -> v.getGiveSum() }
                    .sum()
            val userInfo = UserInfo()

            userInfo.setUserId(uid)
            // upt holds the new value and userInfo the match condition, passed to update in that
            // order.
            val upt = UserInfo()
            upt.setGetGiftSum(i)
            userInfoService.update(upt, userInfo)
        }

    }

    @Transactional
    override fun uptGiveSum(uID: Long, id: Long, sum: Int) {
        // Loaded first because both the old giveSum and the owner's userId are needed below; a
        // missing video throws FailException before anything is written. The row stays locked
        // until commit, so gifts to the same video at the same time add up one after another.
        val video = selectByPrimaryKeyForUpdate(id) ?: throw FailException("视频已不存在")

        val upt = Video()
        // A null stored giveSum counts as 0, so a first gift of 5 stores 5.
        upt.setGiveSum((video.getGiveSum() ?: 0) + sum)
        upt.setId(id)

        updateByPrimaryKeySelective(upt)

        // Each gift is also kept as its own row holding giver, video and amount, tagged with type
        // 3.
        val give = VideoGive()
        give.setUserId(uID)
        give.setVideoId(id)
        give.setSum(sum)
        give.setType(3)

        videoGiveService.insert(give)

        // addGiftSum raises the owner's running total by this one gift, whereas autoUptGiveSumUser
        // rebuilds it from all videos.
        userInfoService.addGiftSum(video.getUserId(), sum)
        // The giver's nickname goes into the message text; a missing giver throws from the !! and
        // rolls back the writes above.
        val user = userService!!.selectByPrimaryKey(uID)
        val msg = UserSystemMsg()
        msg.title = "百乐萌"
        msg.content = "萌友" + user!!.getNickname() + "送了您" + sum + "支玫瑰"
        msg.userId = video.getUserId()
        msg.type = MsgType.USER

        // The owner's grade follows the giveSum of the owner's own videos.
        calculationUserGrade(video.getUserId())

        userSystemMsgService.insertByPush(msg)
    }

    override fun videoSharePush(shareId: Long, userId: List<Long>) {
        // selectId throws FailException when the shared video is gone, so no push is sent.
        val video = selectId(shareId)

        val push = Push<Any>()
        push.content = video.getTitle()
        // the sharer is the current user; the parameter holds the recipients
        push.title = "你的好友[" + (userService!!.selectByPrimaryKey(this.userId) as User).getNickname() + "]分享了一个视频"
        push.source = PushSource.VIDEO_SHARE
        // The video id travels as the push's transparent payload.
        push.transparent = video.getId()

        pushService!!.pushUsers(userId.toList(), push)
    }

    // Sent through push rather than pushUsers, with the failed video's id, which may be null, as
    // the payload.
    override fun parseErrPush(id: Long?) {
        val push = Push<Any>()
        push.content = "您的视频转码失败,请重新上传"
        push.title = "视频上传失败"
        push.source = PushSource.VIDEO_PARSE_ERROR
        push.transparent = id

        pushService!!.push(push)
    }

    // Counts the videos whose userId matches by loading them all through the example select; no
    // match gives 0.
    override fun videoNumber(userId: Long?): Int {
        val video = Video()
        video.setUserId(userId)
        val select = select(video)

        return if (select.isEmpty()) {
            0
        } else select.size

    }

    // Read-then-write increment, with the row locked until commit. A null id or missing video
    // throws ParameterException, and so does an update touching no rows. A null collectionSum
    // throws from the !!.
    @Transactional
    override fun addCollectionSum(id: Long?): Boolean {
        if (id == null) {
            throw ParameterException("参数缺失")
        }
        val v1 = selectByPrimaryKeyForUpdate(id) ?: throw ParameterException("网络错误，请重试")
        v1.setCollectionSum(v1.getCollectionSum()!! + 1)
        val i = updateByPrimaryKeySelective(v1)

        if (i <= 0) {
            throw ParameterException("失败，请重试")
        }
        return true
    }

    // Mirrors addCollectionSum with a decrement, under the same row lock and with the same
    // exceptions.
    @Transactional
    override fun reduceCollectionSum(id: Long?): Boolean {
        if (id == null) {
            throw ParameterException("参数缺失")
        }
        val v1 = selectByPrimaryKeyForUpdate(id) ?: throw ParameterException("网络错误，请重试")
        v1.setCollectionSum(v1.getCollectionSum()!! - 1)
        val i = updateByPrimaryKeySelective(v1)

        if (i <= 0) {
            throw ParameterException("失败，请重试")
        }
        return true
    }

    // Loads the row without a lock or transaction and writes back all its non-null fields with
    // shareSum raised by one. A null id, a missing row or an update touching no rows throws
    // ParameterException; a null shareSum throws from the !!.
    override fun updateShareSum(id: Long?): Boolean {
        if (id == null) {
            throw ParameterException("参数缺失")
        }
        val v1 = selectByPrimaryKey(id) ?: throw ParameterException("网络错误，请重试")
        v1.setShareSum(v1.getShareSum()!! + 1)
        val i = updateByPrimaryKeySelective(v1)

        if (i <= 0) {
            throw ParameterException("失败，请重试")
        }
        return true
    }

    // Same read-then-write pattern as updateShareSum, applied to praiseSum.
    override fun updatePraiseSum(id: Long?): Boolean {
        if (id == null) {
            throw ParameterException("参数缺失")
        }
        val v1 = selectByPrimaryKey(id) ?: throw ParameterException("网络错误，请重试")
        v1.setPraiseSum(v1.getPraiseSum()!! + 1)
        val i = updateByPrimaryKeySelective(v1)

        if (i <= 0) {
            throw ParameterException("失败，请重试")
        }
        return true
    }

    override fun findListPage(classifyId: Long?, title: String?, userId: Long?, paging: Paging): PageInfo<Video> {
        // startPage comes right before the query so the paging applies to that query; PageInfo
        // then carries page, size and total around the returned list.
        startPage(paging)
        return PageInfo(findListByClassify(classifyId, title, userId))
    }

    override fun findAll(title: String?, userId: Long?, paging: Paging): PageInfo<Video> {
        startPage(paging)
        // Resolves to the two-argument overload below, which goes straight to the mapper.
        return PageInfo(findAll(title, userId))
    }

    override fun findAll(title: String?, userId: Long?): List<Video> {
        return m.findAll(title, userId)
    }

    override fun findList(classifyId: Long?, title: String?, userId: Long?): List<Video> {
        return m.findList(classifyId, title, userId)
    }

    override fun findListByClassify(classifyId: Long?, title: String?, userId: Long?): List<Video> {
        return m.findListByClassify(classifyId, title, userId)
    }

    override fun findMyListPage(classifyId: Long?, title: String?, userId: Long?, paging: Paging): PageInfo<Video> {
        startPage(paging)
        return PageInfo(findMyListByClassify(classifyId, title, userId))
    }

    override fun findPopularityListPage(title: String?, paging: Paging): PageInfo<Video> {
        startPage(paging)
        return PageInfo(findPopularityList(title))
    }

    // Picks the video with the highest giveSum by fetching page 1 with size 1. The classify and
    // AUDITED status filters apply only when classifyId is given, so with null, videos of any
    // status compete. No row throws EmptyException.
    override fun selectPopularity(classifyId: Long?): Video {
        val example = getExample()

        example.orderBy("giveSum").desc()
        if (classifyId != null) {
            example.createCriteria().andCondition("classify_id=", classifyId)
                    .andCondition("status=", VideoStatus.AUDITED)
        }

        val page = selectPage(example, Paging(1, 1))
        if (!page.list.isEmpty()) {
            return page.list[0]
        }
        throw EmptyException("没有找到视频")
    }

    // Same single-row pick as selectPopularity, ordered by gmtDatetime so the latest video wins.
    override fun selectNewest(classifyId: Long?): Video {
        val example = getExample()

        example.orderBy("gmtDatetime").desc()
        if (classifyId != null) {
            example.createCriteria().andCondition("classify_id=", classifyId)
                    .andCondition("status=", VideoStatus.AUDITED)
        }

        val page = selectPage(example, Paging(1, 1))
        if (!page.list.isEmpty()) {
            return page.list[0]
        }
        throw EmptyException("没有找到视频")
    }

    // Works in two steps: the UserInfo with the highest getGiftSum is taken, then that user's
    // newest audited video, limited to classifyId when given. Only that one user is tried, so if
    // none of their videos match, EmptyException is thrown rather than moving on to the next user.
    override fun selectStar(classifyId: Long?): Video {
        val example = userInfoService.example

        example.orderBy("getGiftSum").desc()
        val page = userInfoService.selectPage(example, Paging(1, 1))
        if (!page.list.isEmpty()) {
            val userInfo = page.list[0]
            if (userInfo != null) {
                val e = getExample()
                val criteria = e.createCriteria()

                e.orderBy("gmtDatetime").desc()
                if (classifyId != null) {
                    criteria.andCondition("classify_id=", classifyId)
                }

                criteria.andCondition("user_id=", userInfo.userId)
                        .andCondition("status=", VideoStatus.AUDITED)

                val videoPage = selectPage(e, Paging(1, 1))

                if (!videoPage.list.isEmpty()) {
                    return videoPage.list[0]
                } else {
                    throw EmptyException("没有找到视频")
                }
            } else {
                throw EmptyException("没有找到视频")
            }
        }

        throw EmptyException("没有找到视频")
    }

    // Sets classifyName on each video in place from a single load of all classifies and returns
    // the same list. Kotlin == compares the ids by value, so boxed Longs match, and a video whose
    // classifyId matches no classify keeps its classifyName.
    override fun fillVideoList(videos: List<Video>): List<Video> {

        val res = globalClassifyService!!.selectAll()
        for (u in videos) {
            if (res.isNotEmpty()) {
                for (r in res) {
                    if (r.getId() == u.getClassifyId()) {
                        u.setClassifyName(r.getName())
                        break
                    }
                }
            }
        }

        return videos
    }

    // Attaches each video's user from one batch load by userId, with duplicate ids kept in the
    // list; a video with no matching user keeps its user field. An empty list makes no call.
    override fun fullVideoUser(list: List<Video>) {
        if (!list.isEmpty()) {
            val ids = list
                    .map { it.userId }
            val users = userService!!.selectsByIds(ids)
            for (c in list) {
                for (u in users) {
                    if (u.getId() == c.userId) {
                        c.user = u
                        break
                    }
                }
            }
        }
    }

    // Recomputes the grade from the giveSum total of the user's videos, with nulls skipped. The
    // threshold list depends on the user's gender and is scanned in the order returned: with 100,
    // 50, 10 and a sum of 70, 100 is skipped and 50 is stored as the grade. No videos, or no
    // threshold reached, leaves the grade unchanged.
    override fun calculationUserGrade(userId: Long?) {
        val v = Video()
        v.userId = userId
        val videos = select(v)

        if (!videos.isEmpty()) {

            val sum = videos
                    .mapNotNull { v -> v.getGiveSum() }
                    .sum()

            // the first grade threshold reached by the sum is taken
            val list = globalConfigService!!.userGradeSort(userService!!.getUserGender(userId))
            for (i in list) {
                if (sum >= i) {
                    val info = UserInfo()
                    info.setGrade(i)
                    val u = UserInfo()
                    u.setUserId(userId)
                    userInfoService.update(info, u)
                    break
                }
            }
        }
    }

    // Works like selectByPrimaryKey, but a missing video throws FailException instead of returning
    // null.
    override fun selectId(id: Long): Video {
        val video = selectByPrimaryKey(id)
        if (video != null) {
            return video
        } else {
            throw FailException("视频已不存在")
        }
    }

    // From here on, each method passes its arguments straight to the mapper query of the same
    // name.
    override fun findMyList(classifyId: Long?, title: String?, userId: Long?): List<Video> {
        return m.findMyList(classifyId, title, userId)
    }

    override fun findMyListByClassify(classifyId: Long?, title: String?, userId: Long?): List<Video> {
        return m.findMyListByClassify(classifyId, title, userId)
    }

    override fun findPopularityList(title: String?): List<Video> {
        return m.findPopularityList(title)
    }

    override fun selectRand(classifyId: Long?): Video {
        return m.selectRand(classifyId)
    }

    override fun selectGiveUserById(id: Long?): List<GiveUser> {
        return m.selectGiveUserById(id)
    }

    override fun selectGiveGetSum(userId: Long?): List<GiveUser> {
        return m.selectGiveGetSum(userId)
    }

    override fun keywordSearch(keyword: String): List<Video> {
        return m.keywordSearch(keyword)
    }

}

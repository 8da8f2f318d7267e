/*
 * Integration tests for chat rooms, room membership, message deletion, system messages and device
 * pushes, run against the ServiceTest application context. Most data is inserted inside the test's
 * own transaction, so it is never seen outside the test. Pushes are sent from another thread, so
 * any rows that thread reads are committed in a separate transaction and deleted again by cleanUp.
 * Sent pushes are recorded in IGtPush.PUSHED, which is cleared before each test and polled by
 * pushedTo.
 */
package com.zenviren

import com.alibaba.fastjson.JSON
import com.com.getui.GTService
import com.gexin.rp.sdk.base.IPushResult
import com.gexin.rp.sdk.http.IGtPush
import com.gexin.rp.sdk.template.NotificationTemplate
import com.gexin.rp.sdk.template.TransmissionTemplate
import com.selderen.core.json.EmptyException
import com.selderen.core.json.FailException
import com.selderen.core.json.ParameterException
import com.taobao.im.ImService
import com.zenviren.entity.*
import com.zenviren.entity.enums.MsgType
import com.zenviren.entity.enums.OperateType
import com.zenviren.entity.enums.PushSource
import com.zenviren.entity.enums.RoomDynamicStatus
import com.zenviren.mapper.UserMapper
import com.zenviren.service.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.beans.factory.annotation.Qualifier
import org.springframework.transaction.PlatformTransactionManager
import org.springframework.transaction.TransactionDefinition
import org.springframework.test.context.transaction.AfterTransaction
import org.springframework.transaction.support.TransactionTemplate
import java.util.UUID

/** Chat rooms, system messages and push (issue 8): jobs 1-9, then the rules they rest on. */
class ChatRoomTest : ServiceTest() {
    @Autowired lateinit var roomService: UserChatRoomService
    @Autowired lateinit var staffService: UserChatRoomStaffService
    @Autowired lateinit var dynamicService: UserChatRoomDynamicService
    @Autowired lateinit var readService: UserChatRoomReadService
    @Autowired lateinit var roomDelService: RoomInstantMsgDelService
    @Autowired lateinit var userDelService: UserInstantMsgDelService
    @Autowired lateinit var sysMsgService: UserSystemMsgService
    @Autowired lateinit var sysReadService: UserSystemMsgReadService
    @Autowired lateinit var sysDelService: UserSystemMsgDelService
    @Autowired lateinit var pushService: PushService
    @Autowired lateinit var userPushService: UserPushService
    @Autowired lateinit var gtService: GTService
    @Autowired lateinit var imService: ImService
    @Autowired lateinit var videoService: VideoService
    @Autowired lateinit var roomMsgService: RoomInstantMsgService
    /**
     * The qualifier picks the bean named userMapper, in case more than one UserMapper bean exists.
     */
    @Autowired @Qualifier("userMapper") lateinit var userMapper: UserMapper
    /**
     * This manager drives the separate REQUIRES_NEW transactions used by committed.
     */
    @Autowired lateinit var txManager: PlatformTransactionManager

    /** Rows committed for the push thread, deleted once the test's own transaction has ended. */
    private val cleanups = mutableListOf<() -> Unit>()

    @BeforeEach
    fun clearPushes() {
        // Clearing the list stops a push left over from an earlier test from satisfying pushedTo.
        IGtPush.PUSHED.clear()
    }

    @AfterTransaction
    fun cleanUp() {
        // This runs after the test transaction has ended. The committed rows would survive its
        // rollback, so they are deleted in a new transaction.
        committed { cleanups.forEach { it() } }
    }

    /**
     * REQUIRES_NEW suspends the test transaction and commits body on its own. execute can return
     * null, hence the nullable result.
     */
    private fun <T> committed(body: () -> T): T? =
        TransactionTemplate(txManager).apply { propagationBehavior = TransactionDefinition.PROPAGATION_REQUIRES_NEW }.execute { body() }

    /**
     * The insert fills in the id. The row stays inside the test transaction, so the push thread
     * cannot see it.
     */
    private fun user(nickname: String = "u"): Long = User().apply { this.nickname = nickname }.also { userMapper.insert(it) }.id

    /** A committed user, visible to the push thread. */
    private fun committedUser(): Long = committed { user() }!!.also { id -> cleanups += { userMapper.deleteByPrimaryKey(id) } }

    /** A committed UserPush row for uid (the push thread reads it); returns its clientId. */
    private fun device(uid: Long, token: String? = null): String {
        // A random clientId means pushedTo only matches this test's own device.
        val row = UserPush(uid, "cid-" + UUID.randomUUID(), token)
        committed { userPushService.insert(row) }
        // The cleanup is registered right after the commit, so cleanUp also removes rows from
        // tests that fail later.
        cleanups += { userPushService.deleteByPrimaryKey(row.id) }
        return row.clientId!!
    }

    private fun room(owner: Long, vararg staff: Long, lat: Float? = null, lng: Float? = null, tribeId: Long? = null): UserChatRoom {
        // The owner is stored on the room but is not added as staff automatically. Callers pass
        // the owner in staff when it should count as a member.
        val r = UserChatRoom(owner, "room", tribeId, latitude = lat, longitude = lng).also { roomService.insert(it) }
        staff.forEach { staffService.insert(UserChatRoomStaff(r.id, it)) }
        return r
    }

    /** Waits (bounded) for the push that the async push thread sends to clientId. */
    private fun pushedTo(cid: String): IGtPush.Pushed {
        // Polling is bounded at ten seconds in 50 ms steps. The list is read under its own lock
        // because the push thread appends to it.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            synchronized(IGtPush.PUSHED) { IGtPush.PUSHED.firstOrNull { p -> p.targets.any { it.clientId == cid } } }?.let { return it }
            Thread.sleep(50)
        }
        return fail("no push to $cid")
    }

    /**
     * iOS pushes carry a TransmissionTemplate and Android pushes a NotificationTemplate. Which one
     * is sent depends on the device token, as the push path test shows.
     */
    private val IGtPush.Pushed.ios get() = message.data as TransmissionTemplate
    private val IGtPush.Pushed.android get() = message.data as NotificationTemplate

    @Test
    fun job1_chatRoomListData() {
        val (a, b) = user() to user()
        val near = room(a, a, b, lat = 30f, lng = 120f)
        val far = room(b, b, lat = 40f, lng = 100f)
        val mine = setOf(near.id, far.id)

        val filled = roomService.fillUserChatRoom(listOf(near, far))
        // Owners come back in input order, and userNumber counts staff rows: near has a and b, far
        // has only b.
        assertEquals(listOf(a, b), filled.map { it.user?.id })
        assertEquals(listOf(2, 1), filled.map { it.userNumber })
        login(a)
        // a is a member of near only. A room the user has not joined keeps null rather than false.
        assertEquals(listOf(true, null), roomService.booleanChatRoom(listOf(near, far)).map { it.joinRoom })
        login(b)
        // joinRoom is reset first, so the second check shows b's own result and not values left
        // from a.
        assertEquals(listOf(true, true), roomService.booleanChatRoom(listOf(near, far).onEach { it.joinRoom = null }).map { it.joinRoom })
        assertEquals(1, roomService.userChatRoomNumber(a))
        assertEquals(mapOf(near.id to 2, far.id to 1), roomService.selectRoomSum(listOf(near.id, far.id)))
        // An empty id list gives an empty map instead of failing.
        assertEquals(emptyMap<Long, Int>(), roomService.selectRoomSum(emptyList()))
        assertEquals(listOf(near.id, far.id), roomService.selectJoin(b).map { it.id })
        // (39,101) is nearer to far at (40,100) than to near at (30,120). The result is filtered
        // to this test's rooms, because other rooms may already exist.
        assertEquals(listOf(far.id, near.id), roomService.distanceSort(UserChatRoom(latitude = 39f, longitude = 101f)).map { it.id }.filter { it in mine })
        assertEquals(listOf(near.id, far.id), roomService.distanceSort(UserChatRoom(latitude = 31f, longitude = 119f)).map { it.id }.filter { it in mine })
        assertEquals("room", roomService.findById(near.id).name)
    }

    @Test
    fun job2_shareVideoIntoRoom() {
        val (a, b, c) = Triple(user("ann"), user(), user())
        // Only b gets a device, and it has no token, so its push arrives as an iOS transmission.
        val cid = device(b)
        val r = room(a, a, b, c)
        val video = Video().apply { title = "clip"; userId = a }.also { videoService.insert(it) }
        login(a)
        roomService.pushShareVideo(r.id, video.id)

        val msgs = sysMsgService.select(UserSystemMsg(title = "clip"))
        // The sharer a receives no message; every other member gets one.
        assertEquals(setOf(b, c), msgs.filter { it.userId in setOf(a, b, c) }.map { it.userId }.toSet())
        msgs.filter { it.userId == b }.single().run {
            // The text uses the sharer's nickname and the room name.
            assertEquals("[ann]在群[room]分享了一个视频", content)
            assertEquals(MsgType.USER, type)
            assertEquals(false, msgRead)
        }
        pushedTo(cid).ios.run {
            // The transmission payload is the shared video's id as text.
            assertEquals(video.id.toString(), transmissionContent)
            assertEquals("[ann]在群[room]分享了一个视频", pushInfo["message"])
        }
    }

    @Test
    fun job3_roomMembers() {
        val (a, b, c, d) = listOf(user(), user(), user(), user())
        val r = room(a, a, b, c)
        // With true, filterUid returns the ids that are not in the room, in input order. Here that
        // is only d.
        assertEquals(listOf(d), staffService.filterUid(r.id, listOf(b, d, c), true))
        assertEquals(listOf(d), staffService.filterNotUid(r.id, listOf(b, d, c)))
        // filterExistUid keeps the members, in input order.
        assertEquals(listOf(b, c), staffService.filterExistUid(r.id, listOf(b, d, c)))
        staffService.findAllUser(r.id, true).run {
            assertEquals(listOf(a, b, c), map { it.userId })
            assertEquals(listOf(a, b, c), map { it.user?.id })
        }
        // The owner a is left out; the flag on allUserId below includes or excludes the owner in
        // the same way.
        assertEquals(listOf(b, c), staffService.findAllUserNotMaster(r.id).map { it.userId })
        assertEquals(listOf(b, c), staffService.findAllUserIdNotMaster(r.id))
        assertEquals(listOf(a, b, c), staffService.allUserId(r.id))
        assertEquals(listOf(a, b, c), staffService.allUserId(r.id, true))
        assertEquals(listOf(b, c), staffService.allUserId(r.id, false))
    }

    @Test
    fun job4_tribeJoin() {
        val tribe = imService.createTribe("room")
        val r = room(user(), tribeId = tribe.tribeId)
        // User 77 is added to the IM tribe linked to the room, and tribe members are stored as
        // strings.
        staffService.tribeJoin(77L, r.id)
        assertEquals(setOf("77"), imService.client.getTribeMembers(tribe.tribeId))
    }

    @Test
    fun job5_roomActivityLog() {
        val (a, b, c) = Triple(user(), user(), user())
        val r = room(a, a)
        // A kick recorded directly is stored as already agreed. The invitations below, made by the
        // logged-in user, are stored as waiting.
        dynamicService.insertUserChatRoomDynamic(a, OperateType.TIREN, b, r.id)
        login(a)
        dynamicService.insertsByInvite(r.id, listOf(b, c))

        // Rows are sorted by id so they can be compared in insertion order.
        val rows = dynamicService.select(UserChatRoomDynamic(roomId = r.id)).sortedBy { it.id }
        assertEquals(listOf(a, a, a), rows.map { it.operateUserId })
        assertEquals(listOf(b, b, c), rows.map { it.targetUserId })
        assertEquals(listOf(OperateType.TIREN, OperateType.INVITATION, OperateType.INVITATION), rows.map { it.operate })
        assertEquals(listOf(RoomDynamicStatus.AGREE, RoomDynamicStatus.WAIT, RoomDynamicStatus.WAIT), rows.map { it.status })
    }

    @Test
    fun job6_markUnread() {
        val (a, b) = user() to user()
        val r = room(a, a, b)
        readService.markUnread(r.id, listOf(a, b))
        readService.markUnread(r.id, listOf(a))
        // Each markUnread adds one per listed user, so a, listed twice, has 2 and b has 1.
        assertEquals(mapOf(a to 2, b to 1), readService.select(UserChatRoomRead(roomId = r.id)).associate { it.userId to it.unreadSum })
    }

    @Test
    fun job7_messageDeletionLookups() {
        val (a, b, c, d) = listOf(user(), user(), user(), user())
        listOf(b, c).forEach { userDelService.insert(UserInstantMsgDel().apply { userId = a; targetId = it }) }
        // a has deleted chats with b and c. Of the candidates b and d, only b matches.
        assertEquals(listOf(b), userDelService.selectContain(a, listOf(b, d)).map { it.id })
        assertEquals(emptyList<User>(), userDelService.selectContain(a, emptyList()))

        val (talked, quiet, kept) = Triple(room(b), room(b), room(b))
        val msgs = listOf("hi", "last").map { RoomInstantMsg(talked.id, b, it).also { m -> roomMsgService.insert(m) } }
        listOf(talked, quiet).forEach { roomDelService.insert(RoomInstantMsgDel().apply { userId = a; targetId = it.id }) }
        roomMsgService.insert(RoomInstantMsg(kept.id, b, "other room"))

        val lately = roomDelService.selectContain(a)
        // Only rooms that a has deleted appear, so kept is absent even though it has a message.
        assertEquals(listOf(talked.id, quiet.id), lately.map { it.room?.id })
        assertEquals(b, lately[0].room?.userId)
        // A room's latest message is attached, which is "last" and not "hi".
        assertEquals(msgs[1].id, lately[0].msg?.id)
        assertEquals("last", lately[0].msg?.content)
        assertEquals(talked.id, lately[0].msg?.roomId)
        // A deleted room without messages is still listed, with msg left null.
        assertNull(lately[1].msg)
    }

    @Test
    fun job8_storeSystemMessageAndPush() {
        // Users and devices are committed because the push thread reads them.
        val (u, v) = committedUser() to committedUser()
        // The 64-character token sends u's pushes as iOS transmissions, while "android-token"
        // sends v's as Android notifications.
        val (cu, cv) = device(u, "t".repeat(64)) to device(v, "android-token")

        sysMsgService.insertByPush(UserSystemMsg("hello", "body", u))
        val stored = sysMsgService.select(UserSystemMsg(userId = u)).single()
        assertEquals(MsgType.USER, stored.type)
        assertEquals(false, stored.msgRead)
        // The iOS payload is JSON containing the stored message's id.
        assertEquals(stored.id, JSON.parseObject(pushedTo(cu).ios.transmissionContent).getLong("id"))

        // The list is cleared between steps, so pushedTo cannot match an earlier push to the same
        // device.
        IGtPush.PUSHED.clear()
        sysMsgService.insertTransparent(UserSystemMsg("t2", "c2", v).apply { push = Push(transparent = "payload") })
        assertEquals(1, sysMsgService.selectCount(UserSystemMsg(title = "t2", userId = v)))
        pushedTo(cv).android.run { assertEquals("t2", title); assertEquals("c2", text) }

        IGtPush.PUSHED.clear()
        sysMsgService.insertByPushUsers(listOf(u, v), UserSystemMsg("t3", "c3"), PushSource.NOTICE_SHARE, 9L)
        assertEquals(2, sysMsgService.select(UserSystemMsg(title = "t3")).count { it.userId in setOf(u, v) && it.type == MsgType.USER })
        // For insertByPushUsers, the iOS payload is the id argument 9 and not the message.
        assertEquals("9", pushedTo(cu).ios.transmissionContent)
        assertEquals("t3", pushedTo(cv).android.title)
    }

    @Test
    fun job9_pushToUserDevices() {
        val u = committedUser()
        val cid = device(u, "android-token")
        // The push goes to the device registered for the given user id.
        pushService.pushUser(u, Push(PushSource.SYSTEM_NOTICE, "one", 1L, "to one"))
        assertEquals("to one", pushedTo(cid).android.text)

        IGtPush.PUSHED.clear()
        pushService.pushUserAll(Push(PushSource.SYSTEM_NOTICE, "all", 1L, "to all"))
        // pushUserAll reaches every registered device, including this one.
        assertEquals("all", pushedTo(cid).android.title)

        IGtPush.PUSHED.clear()
        // push() targets the session user, so a login is needed first.
        login(u)
        pushService.push(Push(PushSource.VIDEO_PARSE_ERROR, "mine", 1L, "to session user"))
        assertEquals("mine", pushedTo(cid).android.title)

        assertEquals(cid, userPushService[u].clientId)
        assertEquals(cid, userPushService.getCID(u))
        val (a, b) = user() to user()
        userPushService.insert(UserPush(a, "old-cid-$a", "tok-a"))
        userPushService.insert(UserPush(b, "cid-b-$b", "old-tok-$a"))
        // cleanExt removes rows matching either field: a's row by clientId and b's row by
        // deviceToken. The total is therefore zero.
        userPushService.cleanExt(UserPush(clientId = "old-cid-$a", deviceToken = "old-tok-$a"))
        assertEquals(0, userPushService.selectCount(UserPush(userId = a)) + userPushService.selectCount(UserPush(userId = b)))
    }

    @Test
    fun pushPathFollowsDeviceTokenAndSkipsUsersWithoutDevice() {
        val (android, ios, noToken, noDevice) = listOf(user(), user(), user(), user())
        val ca = device(android, "android-token")
        val ci = device(ios, "f".repeat(64))
        val cn = device(noToken)
        // The user without a device is listed first, yet the others still receive pushes, so that
        // user is skipped without failing.
        pushService.pushUsers(listOf(noDevice, android, ios, noToken), Push(PushSource.CHAT_ROOM_MSG, "t", mapOf("k" to 1), "c"))

        assertEquals("c", pushedTo(ca).android.text)
        // For iOS, the data map is sent as its JSON text.
        assertEquals("{\"k\":1}", pushedTo(ci).ios.transmissionContent)
        // A device without a token also gets the iOS transmission, and the content is in
        // pushInfo["message"].
        assertEquals("c", pushedTo(cn).ios.pushInfo["message"])
        assertThrows(FailException::class.java) { userPushService[noDevice] }
        // A UserPush row without a clientId still makes getCID throw.
        assertThrows(FailException::class.java) { userPushService.getCID(user().also { userPushService.insert(UserPush(it)) }) }

        gtService.APNSPush("t", "c", "apns-token", "p")
        assertTrue(IGtPush.PUSHED.any { it.deviceToken == "apns-token" })
        // A blank device token is rejected and nothing is recorded.
        assertThrows(FailException::class.java) { gtService.APNSPush("t", "c", " ", "p") }
        // A push result whose response is null counts as a failure.
        assertThrows(FailException::class.java) { gtService.judgeReqSuccess(IPushResult { null }) }
    }

    @Test
    fun readStateIsPerUser() {
        val (a, b) = user() to user()
        val own = UserSystemMsg("own", "c", a).also { sysMsgService.insert(it) }
        // A message without a userId is addressed to everyone; other goes only to b.
        val all = UserSystemMsg("all", "c").also { sysMsgService.insert(it) }
        val other = UserSystemMsg("other", "c", b).also { sysMsgService.insert(it) }
        // The count is taken as a baseline, because existing messages may also be unread for a.
        val before = sysMsgService.userSysMsgUnread(a)
        assertTrue(sysMsgService.userSysMsgUnreadHas(a))
        sysReadService.insert(UserSystemMsgRead(all.id, b))
        // b reading the shared message does not change a's count, so read state is kept per user.
        assertEquals(before, sysMsgService.userSysMsgUnread(a))
        sysReadService.insert(UserSystemMsgRead(own.id, a))
        assertEquals(before - 1, sysMsgService.userSysMsgUnread(a))
        // Deleting a message also removes it from the unread count, even though a never read it.
        sysDelService.insert(UserSystemMsgDel(a, all.id))
        assertEquals(before - 2, sysMsgService.userSysMsgUnread(a))

        val list = listOf(own, all, other)
        login(a)
        sysMsgService.setReadInfo(list)
        // read is filled only for messages the session user has read: own for a, all for b.
        assertEquals(listOf(a, null, null), list.map { it.read?.userId })
        login(b)
        sysMsgService.setReadInfo(list.onEach { it.read = null })
        assertEquals(listOf(null, b, null), list.map { it.read?.userId })
        // With no session user, nothing is filled in.
        login(null)
        sysMsgService.setReadInfo(list.onEach { it.read = null })
        assertEquals(listOf(null, null, null), list.map { it.read })
    }

    @Test
    fun roomRulesAndErrors() {
        val a = user()
        val alone = room(a, a)
        assertThrows(FailException::class.java) { roomService.findById(-1L) }
        // Joining the tribe of a room that does not exist fails.
        assertThrows(FailException::class.java) { staffService.tribeJoin(1L, -1L) }
        assertThrows(ParameterException::class.java) { roomService.distanceSort(UserChatRoom(longitude = 1f)) }
        assertThrows(ParameterException::class.java) { roomService.distanceSort(UserChatRoom(latitude = 1f)) }
        assertThrows(ParameterException::class.java) { staffService.findAllUser(-1L, true) }
        // A room whose only member is the owner has no other members, which raises EmptyException.
        assertThrows(EmptyException::class.java) { staffService.findAllUserNotMaster(alone.id) }
        assertThrows(ParameterException::class.java) { dynamicService.insertUserChatRoomDynamic(a, OperateType.TIREN, null, alone.id) }
        // For a room that does not exist, allUserId returns an empty list instead of throwing.
        assertEquals(emptyList<Long>(), staffService.allUserId(-1L))
    }
}

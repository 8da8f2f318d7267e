/*
 * Sends push messages to users through the gexin SDK, with the client id and device token taken
 * from UserPushService. pushUsers, pushUserAll and push(push) all go through pushUser, which looks
 * up the stored push record and calls push(uid, token, sh). That method picks a route by token
 * shape: pushAnrdMessage sends a notification template to a one-target list, and pushIOSMessage
 * sends a transmission template with push info as a single push. Each send builds a new IGtPush
 * from GTSer's apiHost and gTConfig credentials, then prints the server response.
 */
package com.zenviren.service.impl

import com.alibaba.fastjson.JSON
import com.com.getui.GTService
import com.zenviren.entity.Push
import com.zenviren.service.PushService
import com.zenviren.service.UserPushService
import com.zenviren.service.UserService
import com.gexin.rp.sdk.base.impl.ListMessage
import com.gexin.rp.sdk.base.impl.SingleMessage
import com.gexin.rp.sdk.base.impl.Target
import com.gexin.rp.sdk.http.IGtPush
import com.gexin.rp.sdk.template.NotificationTemplate
import com.gexin.rp.sdk.template.TransmissionTemplate
import com.selderen.utils.blank
import com.selderen.utils.log
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class PushServiceImpl : PushService {
    @Autowired lateinit var GTSer: GTService
    @Autowired lateinit var userService: UserService
    @Autowired lateinit var userPushService: UserPushService

    /**
     * Ids are pushed in list order, and an empty list sends nothing; an exception for one id is
     * logged and the loop moves on to the next.
     */
    override fun <TR> pushUsers(uid: List<Long>, sh: Push<TR>) {
        for (id in uid)
            try {
                pushUser(id, sh)
            } catch(e: Exception) { log.error("推送失败", e) }
    }

    override fun  <TR>pushUserAll(sh: Push<TR>) {
        // Loops over every primary key userService returns, with the same per-user error handling
        // as pushUsers.
        for (id in userService.allPrimaryKey())
            try {
                pushUser(id, sh)
            } catch(e: Exception) {
                log.error("推送失败", e)

            }
    }

    override fun <TR>pushUser(uid: Long, sh: Push<TR>) {
        val push = userPushService[uid]
        // A null clientId throws here; in the batch methods that exception is caught and logged.
        push(push.clientId!!, push.deviceToken, sh)
    }

    override fun  <TR>push(push: Push<TR>) {
        // Sends to whichever id userService.userId returns.
        pushUser(userService.userId, push)
    }
    /**
     * 推送消息
     * @param uid
     * @param sh
     */
    override fun  <TR> push(uid: String, token: String?, sh: Push<TR>) {

        var message = SingleMessage()
        message.setOffline(true)
        message.setOfflineExpireTime((24 * 3600 * 1000).toLong()) // 离线有效时间，单位为毫秒，可选
        var transmissionContent = JSON.toJSONString(sh)
        // 透传消息设置，收到消息是否立即启动应用：1为立即启动，2则广播等待客户端自启动
        var template = transmissionTemplate(GTSer.gTConfig.appId, GTSer.gTConfig.appKey, transmissionContent)

        // 可选，1为wifi，0为不限制网络环境。根据手机处于的网络情况，决定是否下发
        message.setData(template)
        message.setPushNetWorkType(0)
        // 设置接收者
        var target = Target()
        target.setAppId(GTSer.gTConfig.appId)
        target.setClientId(uid)
        // Example: a null or blank token, or one of exactly 64 characters, goes to pushIOSMessage;
        // a token such as "abc" (length 3) goes to pushAnrdMessage. Each branch throws if a field
        // it needs is null.
        if (!token.blank && token!!.length != 64) {
            this.pushAnrdMessage(sh.title!!, sh.content!!, sh.transparent!!, uid)
        } else {
            // transparent and content must be non-null.
            pushIOSMessage(uid, sh.transparent!!, sh.content!!)
        }

    }

    /**
     * Used only by push(uid, token, sh).
     */
    fun transmissionTemplate(appId: String, appKey: String, transmissionContent: String): TransmissionTemplate {
        var template = TransmissionTemplate()
        template.setAppId(appId)
        template.setAppkey(appKey)
        template.setTransmissionType(2)
        template.setTransmissionContent(transmissionContent)
        return template
    }

    @Throws(Exception::class)
    fun transmissionTemplateDemo(appId: String, appKey: String, transmissionContent: String, content: String): TransmissionTemplate {
        var template = TransmissionTemplate()
        template.setAppId(appId)
        template.setAppkey(appKey)
        template.setTransmissionType(2)
        template.setTransmissionContent(transmissionContent)
        // Only content changes between calls; every other pushInfo argument is a fixed literal.
        template.setPushInfo("actionLocKey", 0, content, "sound", "payload", "locKey", "locArgs", "launchImage")
        return template
    }

    fun pushAnrdMessage(tittle: String, content: String, transmissionContent: Any?, clientId: String) {
        // System.setProperty changes a property for the whole JVM, not only this call, so later
        // IGtPush clients see it too.
        System.setProperty("gexin.rp.sdk.pushlist.needDetails", "true")
        var push = IGtPush(GTSer.apiHost, GTSer.gTConfig.appKey, GTSer.gTConfig.masterSecret)
        // 实例化消息模板
        // 通知模板
        var template = NotificationTemplate()
        template.setTitle(tittle)
        template.setText(content)
        template.setAppId(GTSer.gTConfig.appId)
        template.setAppkey(GTSer.gTConfig.appKey)
        template.setLogo("icon.png") // 通知栏图标
        template.setIsRing(true)
        template.setIsVibrate(true)
        template.setIsClearable(true)
        // The Android route uses only title and content; its transmissionContent parameter is not
        // read.
        template.setTransmissionType(1) // 是否自动启动应用 ，是否立即显示 ，0:立即显示 1:启动APP 2:客户端收到消息后需要自行处理 3:将通知传透给第三方应用

        var message = ListMessage() // 实例化列表消息内容
        message.setData(template)
        message.setOffline(false)
        message.setOfflineExpireTime((1000 * 3600 * 24).toLong())

        var targets = ArrayList<Target>()

        // 实例化target
        var target = Target()
        target.setAppId(GTSer.gTConfig.appId)
        target.setClientId(clientId)

        targets.add(target)

        // 通过list执行方式获取taskID
        var taskId = push.getContentId(message)
        var ret = push.pushMessageToList(taskId, targets)
        var s1 = ret.getResponse().toString()
        // The response goes to standard output, not to the log.
        System.out.println(s1)
    }

    /**
     * A String transmissionContent is sent as is; any other type is sent as its JSON.
     */
    @Throws(Exception::class)
    fun pushIOSMessage(clientId: String, transmissionContent: Any, content: String) {
        System.setProperty("gexin_pushList_needDetails", "true")
        var push = IGtPush(GTSer.apiHost, GTSer.gTConfig.appKey, GTSer.gTConfig.masterSecret)
        // 实例化消息模板
        var template = transmissionTemplateDemo(GTSer.gTConfig.appId, GTSer.gTConfig.appKey, transmissionContent as? String ?: JSON.toJSONString(transmissionContent), content)

        // 实例化单独消息内容
        var message = SingleMessage()
        message.setData(template)
        message.setOffline(true)
        message.setOfflineExpireTime((24 * 3600 * 1000).toLong())

        // 实例化Target 设置需要推送的用户的clientID，appid
        var target2 = Target()
        target2.setAppId(GTSer.gTConfig.appId)
        target2.setClientId(clientId)

        // 实例化单推，设置需要推送的单个用户信息，appid，clientid，消息内容
        var msg = push.pushMessageToSingle(message, target2)

        var s1 = msg.getResponse().toString()
        System.out.println(s1)
    }

}

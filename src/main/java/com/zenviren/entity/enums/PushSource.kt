/*
 * Kinds of push notification, from live-course start reminders and friend or group requests to
 * chat messages, shares, transcoding failures and comment alerts.
 */
package com.zenviren.entity.enums

enum class PushSource(val explain: String) {
    COURSE_LIVE_BEGIN("直播课程开播提醒"),
    BUDDY_ADD_REQUEST("好友添加请求"),
    SYSTEM_NOTICE("系统通知"),
    ROOM_JOIN_REQUEST("群加入请求"),
    CHAR_SI_MSG("单聊消息"),
    CHAT_ROOM_MSG("群聊消息"),
    VIDEO_SHARE("视频分享"),
    NOTICE_SHARE("广播分享"),
    VIDEO_PARSE_ERROR("视频转码失败"),
    LIVE_COURSE_SHARE("课程分享"),
    COVER_VIDEO_COMMENT("视频被评论"),
    COVER_LIVE_COMMENT("直播课程被评论"),
    COVER_NOTICE_COMMENT("广播被评论");
}

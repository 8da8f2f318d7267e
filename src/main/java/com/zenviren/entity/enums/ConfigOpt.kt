/*
 * Configuration option keys, each paired with a Chinese explain label that describes the setting
 * it names; the enum carries only these labels, not the setting values.
 */
package com.zenviren.entity.enums

enum class ConfigOpt(val explain: String) {
    EDUCATION("学历"),
    WORK_CLASS("工作经历"),
    FRIEND_INDEX("好友列表快速查找索引"),
    FRIEND_INDEX_OR("好友列表快速查找的其他索引"),
    NOTICE_CLASS("公告分类"),
    NOTICE_CLASS_USER_USE("公告分类用户添加可使用"),
    NOTICE_CLASS_IS_VIDEO("公告分类可以使用视频的"),
    CLASS_LIKE_HAS_CUSTOM("爱好分类是否可以自定义"),
    /**
     * Each REFUSE_SUM key is labelled as a count of further request chances after a refusal, and
     * each REFUSE_MINUTE key as a waiting interval.
     */
    ADD_FRIEND_REFUSE_SUM("添加好友被拒可再次请求机会次数"),
    ADD_FRIEND_REFUSE_MINUTE("添加好友被拒可再次请求相隔时间"),
    VIDEO_LABEL("视频标签"),
    ROOM_JOIN_APPLE_REFUSE_SUM("申请加入群被拒可再次请求机会次数"),
    ROOM_JOIN_APPLE_REFUSE_MINUTE("添加好友被拒可再次请求相隔时间"),
    USER_DEF_HEAD_PORTRAIT("用户默认头像"),
    USER_GRADE_MAPPER("用户等级数字映射"),
    MENG_USER_ID("指定小萌姐用户主键"),
    /**
     * OPEN_GIVE_VIDEO_PRICE is labelled as an on/off switch, and GIVE_VIDEO_PRICE as the flower
     * price it governs.
     */
    OPEN_GIVE_VIDEO_PRICE("是否开启视频鲜花支付"),
    GIVE_VIDEO_PRICE("视频鲜花支付价格"),
    LIVE_HAS_PAY("课程是否需要付费"),
    ONE_DAY_FLOP_TIMES("一天中翻牌次数")

}

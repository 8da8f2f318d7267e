/*
 * Sources a friend request can come from, each with a Chinese explain label.
 */
package com.zenviren.entity.enums

enum class FriendsValidateSource(val explain: String) {
    SEARCH("已同意"),
    MY_WORK("萌友作品页"),
    MY_INFO("萌友资料"),
    OR("其他来源"),
    ROOM("群邀请"),
    RECOMMEND("系统推荐");

}

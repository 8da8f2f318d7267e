/*
 * States of a friend request: agreed, refused, or still awaiting action.
 */
package com.zenviren.entity.enums

enum class FriendsValidateStatus(val explain: String) {
    AGREE("已同意"),
    REFUSE("已拒绝"),
    WAIT("等待操作");

}

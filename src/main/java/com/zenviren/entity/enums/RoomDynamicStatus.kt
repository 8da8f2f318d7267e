/*
 * States of a group request: agreed, refused, waiting, or invalid, with labels.
 */
package com.zenviren.entity.enums

enum class RoomDynamicStatus(val explain: String) {
    AGREE("已同意"),
    REFUSE("已拒绝"),
    WAIT("等待操作"),
    INVALID("无效");

}

/*
 * Kind of conversation an instant-message deletion targets: a friend or a group.
 */
package com.zenviren.entity.enums

enum class InstantMsgDelType(val explain: String) {
    USER("好友"),
    ROOM("群组");

}

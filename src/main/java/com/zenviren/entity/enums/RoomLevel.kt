/*
 * Member roles within a group, with Chinese labels.
 */
package com.zenviren.entity.enums

enum class RoomLevel(val explain: String) {
    THE_MAIN_GROUP("群主"),
    ADMIN("管理员"),
    MEMVER("成员");

    companion object {

        /**
         * HIGH is the THE_MAIN_GROUP instance itself, not a fourth role.
         */
        val HIGH = THE_MAIN_GROUP
    }
}

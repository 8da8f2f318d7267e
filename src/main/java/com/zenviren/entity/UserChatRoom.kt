/*
 * Group chat entity with owner, name, tribe, category, city and a stored latitude/longitude
 * position.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 群聊 */
data class UserChatRoom(var userId: Long? = null,
                        var name: String? = null,
                        var tribeId: Long? = null,
                        var classifyId: Long? = null,
                        var cityId: Long? = null,
                        var latitude: Float? = null,
                        var longitude: Float? = null) : Base() {
    /** 以下非列: 群主、成员数、城市名、分类名、当前用户是否已加入 */
    @Transient
    var user: User? = null
    @Transient
    var userNumber: Int? = null
    @Transient
    var cityName: String? = null
    @Transient
    var classifyName: String? = null
    /**
     * Depends on the viewing user rather than the room, so the same room can carry different
     * values for different callers; null means not checked.
     */
    @Transient
    var joinRoom: Boolean? = null
}

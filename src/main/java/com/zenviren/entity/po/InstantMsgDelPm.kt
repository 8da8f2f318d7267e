/*
 * Pairs an InstantMsgDel record with its InstantMsgDelType; both fields are mutable and default to
 * null.
 */
package com.zenviren.entity.po

import com.zenviren.entity.InstantMsgDel
import com.zenviren.entity.enums.InstantMsgDelType

data class InstantMsgDelPm(var del: InstantMsgDel? = null, var type: InstantMsgDelType? = null) {
}

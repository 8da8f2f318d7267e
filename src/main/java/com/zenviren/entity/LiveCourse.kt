/*
 * Live course entity holding the host, category, preview image, address and stream addresses; the
 * two @Transient fields are ignored by the persistence mapping and carry values added to a loaded
 * course for display.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 直播课程 */
data class LiveCourse(var name: String? = null,
                      var userId: Long? = null,
                      var classifyId: Long? = null,
                      var previewImg: String? = null,
                      var pullUrl: String? = null,
                      var pullRtmpUrl: String? = null,
                      var pushUrl: String? = null,
                      var address: String? = null) : Base() {
    /** 以下非列: 分类名、报名人数 */
    @Transient
    var classifyName: String? = null
    @Transient
    var signUpNumber: Int? = null
}

/*
 * Entity with a single name field, extending Base.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

data class VideoBackImgClass (
        var name:String? = null
):Base()

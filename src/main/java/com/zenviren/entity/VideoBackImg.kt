/*
 * Background image entity with a name, a class id, and full and preview image URLs.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

import javax.persistence.Transient

data class VideoBackImg (
        var name:String? = null,
        var classId:Long? = null,
        var imgUrl:String? = null,
        var previewImgUrl:String? = null//预览图片
):Base(){

    /**
     * Not persisted; carries the owning class's name.
     */
    @Transient
    var className:String? = null    //额外属性-所属
}

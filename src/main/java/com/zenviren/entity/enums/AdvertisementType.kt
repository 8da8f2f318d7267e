/*
 * Two kinds of advertisement entry, each with display text.
 */
package com.zenviren.entity.enums

enum class AdvertisementType(val explain:String){
    ADVERTISEMENT("广告"),
    CURRICULUM("课程")
}

/*
 * Holds the recommendation and advertisement lists together as one immutable value.
 */
package com.zenviren.entity.po

import com.zenviren.entity.Advertisement
import com.zenviren.entity.Recommend

data class IndexData(val recommends: List<Recommend>, val advertisements: List<Advertisement>) {
}

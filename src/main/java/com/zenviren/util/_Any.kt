package com.zenviren.util

import org.springframework.beans.BeanUtils

/**
 * 复制属性
 * @param obj Any
 */
fun Any.copyAttr(obj: Any) {
    // Copies matching properties from this receiver into obj, not the reverse.
    BeanUtils.copyProperties(this, obj)
}

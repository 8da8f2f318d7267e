package com.zenviren.util

import org.springframework.beans.BeanUtils

/**
 * 复制属性
 * @param target Any
 */
fun Any.copyAttr(target: Any) {
    // Copies matching properties from this receiver into target, not the reverse.
    BeanUtils.copyProperties(this, target)
}

/*
 * Holds mutable, nullable phone and name strings, both null by default.
 */
package com.zenviren.entity.po

data class PhoneMath(
    var phone: String? = null,
    var name: String? = null
)

/*
 * Marital status values, married or single, each with a Chinese explain label.
 */
package com.zenviren.entity.enums

enum class MaritalStatus(val explain: String) {
    MARRIED("已婚"),
    SINGLE("单身");

}

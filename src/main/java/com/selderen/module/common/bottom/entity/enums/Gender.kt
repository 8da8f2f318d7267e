/*
 * Two genders, each carrying a display label in explain.
 */
package com.selderen.module.common.bottom.entity.enums

/** 性别 */
enum class Gender(val explain: String) {
    MALE("男"), FEMALE("女")
}

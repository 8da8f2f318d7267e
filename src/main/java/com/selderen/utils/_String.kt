/*
 * Null, empty and whitespace-only strings all count as blank.
 */
package com.selderen.utils

/**
 * 是否为空（null、空串或全空白）
 */
fun String?.getBlank(): Boolean = isNullOrBlank()

/**
 * 是否为空（同 getBlank）；JVM 名另取，避免与 getBlank() 冲突
 */
val String?.blank: Boolean
    @JvmName("blankValue") get() = getBlank()

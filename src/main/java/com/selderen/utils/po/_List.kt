package com.selderen.utils.po

/**
 * 去重（按 equals，保留首次出现的顺序）
 */
fun <T> List<T>.removeDuplicate(): List<T> = distinct()

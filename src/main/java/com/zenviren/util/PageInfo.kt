/*
 * Pairs a page's rows with a caller-supplied total, replacing the count the parent derives.
 */
package com.zenviren.util

/**
 * 分页信息
 */
open class PageInfo<T>(list: List<T>,total: Long) : com.github.pagehelper.PageInfo<T>(list) {
    init {
        this.total = total
    }
}

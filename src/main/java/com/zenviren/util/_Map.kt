/*
 * Builds a query-style string from a string map, optionally sorted by key and URL-encoded as a
 * whole.
 */
package com.zenviren.util

/**
 * 字典排序
 */
fun Map<String, String>.dictSort(): Map<String, String> {
    //将对象key排序
    val sortedKey = keys.sorted()
    //新建一个有序的map
    val sortMap = mutableMapOf<String, String>()
    // mutableMapOf keeps insertion order, so filling it in sortedKey order yields a sorted map.
    for (k in sortedKey) {//普通的map转有序map
        val value = this[k]
        if (value != null) {
            sortMap[k] = value
        } else {
            throw NullPointerException()
        }
    }
    return sortMap
}

/**
 * 转成URL中的Param
 */
fun Map<String, String>.getToUrlParam(): String {
    //拼接url参数
    var param = ""
    if (this.isNotEmpty()) {
        forEach { (k, v) ->
            param = "$param&$k=$v"
        }
        // Drops the leading &: {a=1,b=2} builds "&a=1&b=2", which becomes "a=1&b=2"; an empty map
        // gives "".
        param = param.substring(1, param.length)
    }
    return param
}

fun Map<String, String>.getDictSortToUrlParam(): String = dictSort().getToUrlParam()
/**
 * Encodes the joined string, so & and = become %26 and %3D.
 */
fun Map<String, String>.getDictSortToUrlParamLastEncoder(): String = getDictSortToUrlParam().URLEncoder()
